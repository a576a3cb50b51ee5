@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.text

import android.text.TextPaint

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.style.TextDecoration

// Kotlin, not Java: Paragraph.paint takes value classes, so Java cannot call it.
object TextLayoutDraw {
    @JvmField
    val noHighlight = ConstantState(false)

    @JvmStatic
    fun drawParagraphs(layout: MultiParagraph, canvas: Canvas, brush: Brush, alpha: Float, shadow: Shadow?, decoration: TextDecoration?, drawStyle: DrawStyle?) {
        val infos = layout.paragraphInfoList
        val size = infos.size
        for (index in 0 until size) {
            val info = infos.get(index)
            info.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle)
            // Each paragraph is drawn at the current origin. The canvas is then shifted by (0,
            // info.paragraph.height) before the next paragraph.
            canvas.translate(0.0f, info.paragraph.height)
        }
    }

    @JvmStatic
    fun setPaintAlpha(textPaint: TextPaint, alpha: Float) {
        var alpha = alpha
        // NaN leaves the paint's alpha unchanged.
        if (alpha.isNaN()) {
            return
        }
        if (alpha < 0.0f) {
            alpha = 0.0f
        }
        if (alpha > 1.0f) {
            alpha = 1.0f
        }
        // Clamped to 0..1, then scaled to 0..255. For example, 0.5 becomes round(127.5) = 128.
        textPaint.setAlpha(Math.round(alpha * 255))
    }
}
