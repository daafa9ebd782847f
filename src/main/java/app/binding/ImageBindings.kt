/*
 * Extension helpers that put images into image views. Most of them go through Glide, which loads
 * from a resource id or URL asynchronously and is tied to the view's lifecycle. The three URL
 * loaders use one placeholder drawable for both the loading and the error states, and let Glide
 * choose the disk caching. setImage instead sets the resource directly and at once.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Callers can pass extra RequestOptions; the default is an empty set, which changes nothing.
 */
fun ImageView.loadImageResource(res: Int, options: RequestOptions = RequestOptions()) {
    Glide.with(this)
        .load(res)
        .apply(options)
        .into(this)
}

fun AppCompatImageView.setImage(image: Int) {
    this.setImageResource(image)
}

/**
 * A null url makes Glide show the error drawable, which here is the same placeholder.
 */
fun AppCompatImageView.loadImage(url: String?, placeholder: Drawable?) {
    Glide.with(this)
        .load(url)
        .apply(
            RequestOptions().placeholder(placeholder).error(placeholder).clone()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        )
        .into(this)
}

/**
 * The radius goes to Glide's RoundedCorners, which treats it as pixels, not dp.
 */
fun AppCompatImageView.loadRoundedImage(url: String?, placeholder: Drawable?, radius: Int) {
    Glide.with(this)
        .load(url)
        .apply(
            RequestOptions().placeholder(placeholder).error(placeholder)
                .transform(RoundedCorners(radius)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        )
        .into(this)
}

fun AppCompatImageView.loadImageWithPlaceholder(url: String?, placeholder: Drawable?) {
    Glide.with(this)
        .load(url)
        .apply(
            RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        )
        .into(this)
}
