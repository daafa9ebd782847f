/*
 * A Glide transformation that draws the source into a pooled ARGB_8888 bitmap of the target size,
 * then erases one half with a CLEAR paint. The FillSide value picks which half stays. equals,
 * hashCode and the disk cache key all depend only on that side, so Glide treats two instances with
 * the same side as the same transformation.
 */
package app.ui.kit

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

import java.nio.charset.Charset
import java.security.MessageDigest

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/**
 * Transforms the image to always fill either its left or right side of the available space
 * by clearing the opposite half.
 */
class FillSpaceTransformation(private val direction: FillSide) : BitmapTransformation() {
    enum class FillSide {
        LEFT,
        RIGHT
    }

    private val cacheKey = "com.bumptech.glide.transformations.FillSpace." + direction.name
    private val cacheKeyBytes = cacheKey.toByteArray(Charset.forName("UTF-8"))

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)

        val paint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        // Despite their names, startX is the left half and startY is the right half. With a width
        // of 101, 101 / 2 = 50, so the left rect covers x 0 to 49 and the right rect covers 50 to
        // 100, because Rect's right edge is exclusive.
        val (startX, startY) = Pair(Rect(0, 0, result.width / 2, result.height), Rect(result.width / 2, 0, result.width, result.height))

        // LEFT erases the right half so the image keeps its left side. RIGHT erases the left half.
        val rect = when (direction) {
            FillSide.LEFT -> startY
            FillSide.RIGHT -> startX
        }

        Canvas(result).apply {
            // The source is drawn at the origin without scaling, so any part beyond outWidth by
            // outHeight is cut off on the right and bottom.
            drawBitmap(toTransform, 0f, 0f, null)
            drawRect(rect, paint)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Only the UTF-8 bytes of the key, which names the side, go into the digest.
        messageDigest.update(cacheKeyBytes)
    }

    override fun equals(other: Any?): Boolean {
        return other is FillSpaceTransformation && other.direction == direction
    }

    /**
     * Equal instances share a direction and therefore a cacheKey, so their hash codes match.
     */
    override fun hashCode(): Int {
        return cacheKey.hashCode()
    }
}
