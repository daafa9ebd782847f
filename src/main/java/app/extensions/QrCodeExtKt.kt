package app.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * This text as a square QR code of size pixels, its modules in the given colour on white, with the
 * logo (if any) drawn in the middle; the highest error correction keeps it readable under the logo.
 */
fun String.toQrCodeBitmap(size: Int, logoBitmap: Bitmap?, qrCodeForegroundColor: Int): Bitmap {
    val hints = mapOf(EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H, EncodeHintType.MARGIN to 0)
    val matrix = QRCodeWriter().encode(this, BarcodeFormat.QR_CODE, size, size, hints)
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    for (x in 0 until size) {
        for (y in 0 until size) {
            bitmap.setPixel(x, y, if (matrix[x, y]) qrCodeForegroundColor else Color.WHITE)
        }
    }
    logoBitmap?.let { Canvas(bitmap).drawBitmap(it, (size - it.width) / 2f, (size - it.height) / 2f, null) }
    return bitmap
}
