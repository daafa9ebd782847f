/*
 * Loads the left and right images of a half-and-half pizza item into two PizzaImageViews, one
 * Glide request per side. Image URLs are chosen by the item's concrete type. Each side's options
 * pair a FillSpaceTransformation for that side with a cache signature made from the URL and the
 * side name. Each load skips the disk and memory caches. On success, a copy of the decoded bitmap
 * is set on the matching view on the main dispatcher, and then the request target is cleared. On
 * failure, only the target is cleared.
 */
package app.adapter

import android.content.Context
import android.graphics.Bitmap
import app.ui.kit.FillSpaceTransformation
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object HalfImageLoader {
fun loadHalfImage(
    context: Context,
    pizzaHnH: Item,
    leftPizzaImageView: PizzaImageView,
    rightPizzaImageView: PizzaImageView
) {
    // PizzaHnH halves supply their selected topping image and RecentOrderPizzaHnH halves supply
    // imageUrl, with a null from either replaced by "". Any other Item type gives "" for both
    // sides. For example, a recent order whose left imageUrl is null yields ("", rightUrl).
    val (leftImage, rightImage) = when (pizzaHnH) {
        is PizzaHnH -> {
            (pizzaHnH.leftPizza.selectedToppingImageOrNull ?: "") to (pizzaHnH.rightPizza.selectedToppingImageOrNull ?: "")
        }
        is RecentOrderPizzaHnH -> {
            (pizzaHnH.leftPizza.imageUrl ?: "") to (pizzaHnH.rightPizza.imageUrl ?: "")
        }
        else -> "" to ""
    }


    // The side is added to the signature so that two halves with the same URL still get separate
    // keys, for example "x.png left" and "x.png right".
    val leftOption: BaseRequestOptions<*> = RequestOptions()
        .transform(
            FillSpaceTransformation(
                FillSpaceTransformation.FillSide.LEFT
            )
        ).placeholder(R.drawable.sample_pizza_crop)
        .signature(ObjectKey("$leftImage left"))

    // submit() loads into no view, so the bitmap reaches leftPizzaImageView only through this
    // listener.
    Glide.with(context)
        .asBitmap()
        .load(leftImage)
        .apply(leftOption)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .listener(object : RequestListener<Bitmap> {
            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                resource?.let {
                    // Set the decoded half on the main dispatcher
                    GlobalScope.launch {
                        withContext(Dispatchers.Main) {
                            // The bitmap is copied before clear(target) so the view keeps its own
                            // bitmap after Glide releases the one it loaded.
                            leftPizzaImageView.setImageBitmap(it.copy(it.config, false))
                            Glide.with(context.applicationContext).clear(target)
                        }
                    }
                }
                // Returning false leaves the request marked unhandled, so Glide still notifies the
                // target.
                return false
            }
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                // No bitmap is set here, so the view keeps whatever it was already showing.
                GlobalScope.launch(Dispatchers.Main) {
                    Glide.with(context.applicationContext).clear(target)
                }
                return false
            }
        })
        .submit()


    // This request mirrors the left one, using the RIGHT fill side and the "right" signature
    // suffix.
    val rightOption: BaseRequestOptions<*> = RequestOptions()
        .transform(
            FillSpaceTransformation(
                FillSpaceTransformation.FillSide.RIGHT
            )
        )
        .placeholder(R.drawable.sample_pizza_crop)
        .signature(ObjectKey("$rightImage right"))

    Glide.with(context)
        .asBitmap()
        .load(rightImage)
        .apply(rightOption)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .listener(object : RequestListener<Bitmap> {
            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                resource?.let {
                    GlobalScope.launch {
                        withContext(Dispatchers.Main) {
                            // The same copy-then-clear order as the left side applies here.
                            rightPizzaImageView.setImageBitmap(it.copy(it.config, false))
                            Glide.with(context.applicationContext).clear(target)
                        }
                    }
                }
                return false
            }
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                GlobalScope.launch(Dispatchers.Main) {
                    Glide.with(context.applicationContext).clear(target)
                }
                return false
            }
        })
        .submit()
}
}
