/*
 * Renders a string as a square QR code bitmap. ZXing encodes the text into a bit matrix at the
 * requested size, and each cell becomes a black or white pixel in a row-major array. That array is
 * then copied into an ARGB_8888 bitmap. Any exception prints a stack trace and yields null instead
 * of a bitmap.
 */
package app.utils

import android.graphics.Bitmap
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

@Throws(WriterException::class)
fun String.createQrBitmap(
    size: Int,
    errorCorrectionLevel: ErrorCorrectionLevel = ErrorCorrectionLevel.H
): Bitmap? {
    return try {

        val bitMatrix = MultiFormatWriter().encode(
            this,
            BarcodeFormat.QR_CODE,
            size, size,
            HashMap<EncodeHintType, Any>().apply {
                // The error correction hint is passed as the level's name string, and the default
                // level is H.
                put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel.name)
            }
        )

        // Dimensions are read from the matrix rather than taken from size, so the bitmap matches
        // what the encoder produced.
        val width = bitMatrix.width
        val height = bitMatrix.height

        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            // Row-major layout puts pixel (x, y) at y * width + x, so (2, 1) in a width-5 matrix
            // lands at index 7.
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (bitMatrix[x, y]) BLACK else WHITE
            }
        }

        Bitmap.createBitmap(
            width, height, Bitmap.Config.ARGB_8888
        ).apply {
            // The stride argument is the matrix width, matching how the pixels array was
            // filled.
            setPixels(
                pixels, 0,
                width,
                0, 0, width, height
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
