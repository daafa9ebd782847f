/*
 * Glide extensions that load images into an ImageView. They build RequestOptions from optional
 * arguments and start a request bound to the given or view context. Each helper relies on the
 * RequestOptions builder methods changing the same options object, because their return values
 * inside also/apply are discarded.
 */
package app.ui.ext

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey

/**
 * A null url returns before any request, so whatever the view already shows stays. CenterCrop is
 * applied before the custom transformation, and only when a transformation is given. A signature
 * string changes the cache key, so a new value forces a reload of the same url.
 */
@SuppressLint("CheckResult")
fun ImageView.loadBitmap(context: Context, url: String?, transformation: Transformation<Bitmap>?,
                         placeholder: Drawable?, signature: String?, onLoaded: (Bitmap) -> Unit) {
    if (url == null) return
    val transformations = RequestOptions()
            .also {
                if (transformation != null)
                    it.transforms(CenterCrop(), transformation)
            }
            .also {
                if (placeholder != null) {
                    it.placeholder(placeholder)
                }
            }
            .also {
                if (signature != null) {
                    it.signature(ObjectKey(signature))
                }
            }

    Glide.with(context)
            .asBitmap()
            .load(url)
            .apply(transformations)
            .listener(object: RequestListener<Bitmap> {
                // Returning false lets Glide handle the failure and show any placeholder.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                    return false
                }

                override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // Returning false afterwards means Glide still sets the bitmap into the view,
                    // after onLoaded has run.
                    resource?.run(onLoaded)
                    return false
                }

            })
            .into(this)
}

/**
 * The drawable is resolved first, and Glide then loads that Drawable object.
 */
fun ImageView.loadResource(@DrawableRes resId: Int) {
    Glide.with(context)
            .load(ContextCompat.getDrawable(context, resId))
            .into(this)
}

/**
 * The memory cache is always skipped, so each load comes from the chosen disk cache strategy or
 * the network. The placeholder, error drawable and animation setting are added only when given.
 */
fun ImageView.loadImage(
        url: String?,
        placeholder: Drawable? = null,
        @DrawableRes error: Int? = null,
        strategy: DiskCacheStrategy = DiskCacheStrategy.ALL,
        dontAnimate: Boolean = false
) {
    val options = RequestOptions()
            .diskCacheStrategy(strategy)
            .skipMemoryCache(true)
            .apply {
                if (dontAnimate) {
                    dontAnimate()
                }
            }
            .apply {
                if (placeholder != null) {
                    this.placeholder(placeholder)
                }
            }
            .apply {
                if (error != null) {
                    this.error(error)
                }
            }
    Glide.with(context)
            .load(url)
            .apply(options)
            .into(this)
}

/**
 * The request starts only at the view's next layout pass, so the view's size is known when Glide
 * starts.
 */
fun ImageView.loadImageWithCache(url: String) {
    val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
    doOnNextLayout {
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(this)
    }
}
