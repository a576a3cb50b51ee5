/*
 * Draws arcs, circles, rects, lines, paths and images onto the Compose Canvas held in drawParams.
 * Each shape method works out its bounds from topLeft and size. It then gets a paint from
 * applyPaint for a solid color or from configurePaint for a brush, alpha or color filter. Both of
 * those go through selectPaint to choose the fill or stroke paint, and they write only the
 * properties that differ. drawLine prepares the stroke paint on its own. drawParams starts with an
 * EmptyCanvas and zero size, so callers point drawContext at a real canvas and size before
 * drawing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package drawing

import android.graphics.Paint
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint as ComposePaint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DefaultDensity
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.EmptyCanvas
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * A trimmed copy of ui-graphics' CanvasDrawScope: its methods do not have DrawScope's full
 * signatures, so it does not implement DrawScope.
 *
 * One fill paint and one stroke paint are created lazily and shared by every draw call, so each
 * call must reset whatever an earlier call may have left on them.
 */
class CanvasDrawScope() {
    /**
     * Paint used for the Fill style, created by selectPaint the first time a fill is drawn and
     * null until then; because it is a public var, anything assigned here becomes the starting
     * state for later fills.
     */
    var fillPaint: ComposePaint? = null
    /**
     * Shared by selectPaint's Stroke branch and by drawLine; each of them sets width, cap, miter
     * and join on every call, because the other may have left different values.
     */
    var strokePaint: ComposePaint? = null
    /**
     * Every field gets a value here, so the non-null assertions in density, fontScale and
     * layoutDirection hold unless someone later assigns null.
     */
    val drawParams: DrawParams = DrawParams().apply {
        this.density = DefaultDensity
        this.layoutDirection = LayoutDirection.Ltr
        this.canvas = EmptyCanvas()
        this.size = Size.Zero
    }
    /**
     * A live view over drawParams: setting size or canvas here changes what every draw method in
     * this class uses.
     */
    @JvmField
    val drawContext: DrawContext = object : DrawContext {
        override var size: Size
            get() = drawParams.size
            set(value) { drawParams.size = value }
        override var canvas: Canvas
            get() = drawParams.canvas!!
            set(value) { drawParams.canvas = value }
        // ui-graphics builds this with its private DrawContext.asDrawTransform(); its public
        // CanvasDrawScope gives that transform over a context pointed at this canvas and size.
        override val transform: DrawTransform
            get() = androidx.compose.ui.graphics.drawscope.CanvasDrawScope().drawContext.also {
                // Canvas and size are copied at the moment transform is read, so a later change to
                // this scope's size does not reach a transform that was already fetched.
                it.canvas = canvas
                it.size = size
            }.transform
    }

    fun getDrawContext(): DrawContext {
        return this.drawContext
    }

    val layoutDirection: LayoutDirection
        get() {
            return this.drawParams.layoutDirection!!
        }

    /**
     * The arc is fitted to the box from topLeft to topLeft + size; for example, topLeft (10, 20)
     * with size 100×50 gives the box (10, 20)–(110, 70). Passing false for useCenter leaves the
     * arc open instead of drawing a wedge to the center.
     */
    fun drawArc(
        color: Color,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Offset,
        size: Size,
        style: DrawStyle
    ) {
        this.drawParams.canvas!!.drawArc(
            topLeft.x,
            topLeft.y,
            topLeft.x + size.width,
            topLeft.y + size.height,
            startAngle,
            sweepAngle,
            false,
            this.applyPaint(color = color, style = style, blendMode = BlendMode.SrcOver)
        )
    }

    fun drawCircle(color: Color, radius: Float, center: Offset, style: DrawStyle) {
        this.drawParams.canvas!!.drawCircle(
            center,
            radius,
            this.applyPaint(color = color, style = style, blendMode = BlendMode.SrcOver)
        )
    }

    val density: Float
        get() {
            return this.drawParams.density!!.density
        }

    /**
     * The source always starts at the image's origin and covers srcSize, and it is scaled into
     * dstSize at topLeft; a 50×50 source with a 100×100 destination is drawn at twice its size.
     * Because brush is null, configurePaint paints black at the given alpha.
     */
    fun drawImage(
        image: ImageBitmap,
        topLeft: IntOffset,
        srcSize: IntSize,
        dstSize: IntSize,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: FilterQuality
    ) {
        this.drawParams.canvas!!.drawImageRect(
            image,
            IntOffset.Zero,
            srcSize,
            topLeft,
            dstSize,
            this.configurePaint(
                brush = null,
                style = Fill,
                alpha = alpha,
                colorFilter = colorFilter,
                blendMode = BlendMode.SrcOver,
                filterQuality = filterQuality
            )
        )
    }

    /**
     * Unlike the other shapes, this method fixes the miter at 4 and the join at Miter. The stroke
     * paint keeps those values until selectPaint applies the settings of a Stroke style.
     */
    fun drawLine(color: Color, start: Offset, end: Offset, strokeWidth: Float, cap: StrokeCap) {
        var paint = this.strokePaint
        if (paint == null) {
            paint = ComposePaint()
            paint.style = PaintingStyle.Stroke
            this.strokePaint = paint
        }
        val internalPaint = paint.asFrameworkPaint()
        // The framework paint stores an ARGB int, so it is wrapped in Color before being compared
        // with the Compose color.
        if (Color(internalPaint.color) != color) {
            paint.color = color
        }
        if (paint.shader != null) {
            paint.shader = null
        }
        // paint.colorFilter can be left over from configurePaint's colorFilter, so it is cleared to keep it
        // off this line.
        if (paint.colorFilter != null) {
            paint.colorFilter = null
        }
        if (paint.blendMode != BlendMode.SrcOver) {
            paint.blendMode = BlendMode.SrcOver
        }
        if (internalPaint.strokeWidth != strokeWidth) {
            paint.strokeWidth = strokeWidth
        }
        if (internalPaint.strokeMiter != 4.0F) {
            internalPaint.strokeMiter = 4.0F
        }
        if (paint.strokeCap != cap) {
            paint.strokeCap = cap
        }
        if (paint.strokeJoin != StrokeJoin.Miter) {
            paint.strokeJoin = StrokeJoin.Miter
        }
        // FilterQuality.Low switches bitmap filtering on; once filtering is on, the paint is left
        // as it is, even if configurePaint earlier set a higher quality.
        if (!internalPaint.isFilterBitmap) {
            paint.filterQuality = FilterQuality.Low
        }
        this.drawParams.canvas!!.drawLine(start, end, paint)
    }

    /**
     * This is the only solid-color method here that takes a blend mode from the caller; it always
     * fills.
     */
    fun drawRect(color: Color, topLeft: Offset, size: Size, blendMode: BlendMode) {
        this.drawParams.canvas!!.drawRect(
            topLeft.x,
            topLeft.y,
            topLeft.x + size.width,
            topLeft.y + size.height,
            this.applyPaint(color = color, style = Fill, blendMode = blendMode)
        )
    }

    /**
     * The x and y of cornerRadius are passed as separate horizontal and vertical radii.
     */
    fun drawRoundRect(color: Color, topLeft: Offset, size: Size, cornerRadius: CornerRadius) {
        this.drawParams.canvas!!.drawRoundRect(
            topLeft.x,
            topLeft.y,
            topLeft.x + size.width,
            topLeft.y + size.height,
            cornerRadius.x,
            cornerRadius.y,
            this.applyPaint(color = color, style = Fill, blendMode = BlendMode.SrcOver)
        )
    }

    /**
     * The style picks the fill or the stroke paint, so a Stroke style outlines the path.
     */
    fun fillPath(path: Path, color: Color, style: DrawStyle) {
        this.drawParams.canvas!!.drawPath(
            path,
            this.applyPaint(color = color, style = style, blendMode = BlendMode.SrcOver)
        )
    }

    /**
     * With a null brush the path is black at the given alpha; filter quality is always Low here.
     */
    fun drawPath(
        path: Path,
        brush: Brush?,
        alpha: Float,
        style: DrawStyle,
        blendMode: BlendMode
    ) {
        this.drawParams.canvas!!.drawPath(
            path,
            this.configurePaint(
                brush = brush,
                style = style,
                alpha = alpha,
                colorFilter = null,
                blendMode = blendMode,
                filterQuality = FilterQuality.Low
            )
        )
    }

    val fontScale: Float
        get() {
            return this.drawParams.density!!.fontScale
        }

    /**
     * Clears any shader and color filter left by configurePaint, so a solid-color draw shows
     * exactly color, with its alpha taken from color itself.
     */
    fun applyPaint(color: Color, style: DrawStyle, blendMode: BlendMode): ComposePaint {
        val paint: ComposePaint = this.selectPaint(style = style)
        val internalPaint = paint.asFrameworkPaint()
        if (Color(internalPaint.color) != color) {
            paint.color = color
        }
        if (paint.shader != null) {
            paint.shader = null
        }
        if (paint.colorFilter != null) {
            paint.colorFilter = null
        }
        if (paint.blendMode != blendMode) {
            paint.blendMode = blendMode
        }
        if (internalPaint.isFilterBitmap) {
            return paint
        }
        paint.filterQuality = FilterQuality.Low
        return paint
    }

    fun configurePaint(
        brush: Brush?,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
        filterQuality: FilterQuality
    ): ComposePaint {
        val paint: ComposePaint = this.selectPaint(style = style)
        val internalPaint = paint.asFrameworkPaint()
        if (brush != null) {
            // The brush is laid out over the whole scope size in drawParams, not over the bounds
            // of the shape being drawn.
            brush.applyTo(this.drawParams.size, paint, alpha)
        } else {
            if (paint.shader != null) {
                paint.shader = null
            }
            // The color is set before the alpha, because assigning a color also replaces the
            // paint's alpha with that color's alpha.
            val black = Color.Black
            if (Color(internalPaint.color) != black) {
                paint.color = black
            }
            // The framework alpha is a whole number from 0 to 255, so only multiples of 1/255 can
            // match. Alpha 0.5 is stored as 128, and 128/255 is about 0.502, so it is written
            // again on every call.
            if (internalPaint.alpha / 255.0F != alpha) {
                paint.alpha = alpha
            }
        }

        // A null colorFilter clears any filter left by an earlier call.
        if (paint.colorFilter != colorFilter) {
            paint.colorFilter = colorFilter
        }
        if (paint.blendMode != blendMode) {
            paint.blendMode = blendMode
        }
        // Only filterQuality 0 or 1 can match the current flag; any other value is always set.
        if ((if (internalPaint.isFilterBitmap) 1 else 0) == filterQuality.value) {
            return paint
        }
        paint.filterQuality = filterQuality
        return paint
    }

    /**
     * Draws the image at the origin at its own size, fully opaque, with Low filtering.
     */
    fun drawImageSimple(image: ImageBitmap, colorFilter: ColorFilter?) {
        val paint: ComposePaint = this.configurePaint(
            brush = null,
            style = Fill,
            alpha = 1.0F,
            colorFilter = colorFilter,
            blendMode = BlendMode.SrcOver,
            filterQuality = FilterQuality.Low
        )
        this.drawParams.canvas!!.drawImage(image, Offset.Zero, paint)
    }

    /**
     * Only Fill and Stroke get a paint; any other style throws NoWhenBranchMatchedException.
     */
    fun selectPaint(style: DrawStyle): ComposePaint {
        // Fill is a single object, so it is compared by equality; Stroke carries per-call
        // settings, so it is matched by type.
        if (style == Fill) {
            var paint = this.fillPaint
            if (paint == null) {
                paint = ComposePaint()
                paint.style = PaintingStyle.Fill
                this.fillPaint = paint
            }
            return paint
        }
        if (style is Stroke) {
            var paint = this.strokePaint
            if (paint == null) {
                paint = ComposePaint()
                paint.style = PaintingStyle.Stroke
                this.strokePaint = paint
            }
            // Bring the shared stroke paint in line with the requested stroke settings
            val internalPaint = paint.asFrameworkPaint()
            val stroke: Stroke = style
            if (internalPaint.strokeWidth != stroke.width) {
                paint.strokeWidth = stroke.width
            }
            if (paint.strokeCap != stroke.cap) {
                paint.strokeCap = stroke.cap
            }
            if (internalPaint.strokeMiter != stroke.miter) {
                internalPaint.strokeMiter = stroke.miter
            }
            if (paint.strokeJoin != stroke.join) {
                paint.strokeJoin = stroke.join
            }
            return paint
        }
        throw NoWhenBranchMatchedException()
    }
}
