/*
 * Adds a Compose modifier that paints a coloured, optionally blurred rounded rectangle behind the
 * content as a shadow. The rectangle is the content bounds grown by spread on every side, with the
 * offsets applied to its left and top edges. It is drawn through the framework paint so a
 * BlurMaskFilter can soften it.
 */
package ui.shadow

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.coloredShadow(
    color: Color = Color.Black,
    cornerRadius: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Float = 0f,
    modifier: Modifier = Modifier
) = this.then(
    modifier.drawBehind {

        this.drawIntoCanvas {
            val spreadPixel = spread.dp.toPx()
            // Offsets move only left and top: spread 4 and offsetX 2 at density 2 give left -8+4 =
            // -4px, while right stays width+8px.
            val leftPixel = (0f - spreadPixel) + offsetX.toPx()
            val topPixel = (0f - spreadPixel) + offsetY.toPx()
            val rightPixel = this.size.width + spreadPixel
            val bottomPixel = this.size.height + spreadPixel

            val paint = Paint().apply {
                this.asFrameworkPaint().apply {
                    // A zero blur radius leaves the paint without a mask filter, so the shadow has
                    // hard edges.
                    if (blurRadius != 0.dp) {
                        this.maskFilter = (BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL))
                    }
                    this.color = color.toArgb()
                }
            }

            it.drawRoundRect(
                left = leftPixel,
                top = topPixel,
                right = rightPixel,
                bottom = bottomPixel,
                radiusX = cornerRadius.toPx(),
                radiusY = cornerRadius.toPx(),
                paint
            )
        }
    }
)
