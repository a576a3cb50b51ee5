package drawing

import android.graphics.Paint
import b1.h_2
import b1.i
import b1.j0_2
import b1.k0_2
import b1.n_2
import b1.q_2
import b1.v_2
import h7.g0_2
import o2.k_2

/**
 * One fill paint and one stroke paint are created lazily and shared by every draw call, so each
 * call must reset whatever an earlier call may have left on them.
 */
class CanvasDrawScope() : DrawScope {
    var fillPaint: b1.i? = null
    var strokePaint: b1.i? = null
    val drawParams: DrawParams = DrawParams().apply {
        this.density = DrawDefaults.density
        this.layoutDirection = k_2.Ltr
        this.canvas = DrawCanvas()
        this.size = 0L
    }
    @JvmField
    val drawContext: DrawContext = DrawContext(this)

    override fun getDrawContext(): DrawContext {
        return this.drawContext
    }

    override val layoutDirection: k_2
        get() {
            return this.drawParams.layoutDirection!!
        }

    override fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        style: DrawStyle
    ) {
        // Far edges are start plus extent; a start of 10 with an extent of 30 ends at 40.
        this.drawParams.canvas!!.h(
            a1.c_2.d(topLeft),
            a1.c_2.e(topLeft),
            a1.c_2.d(topLeft) + a1.f_2.d(size),
            a1.c_2.e(topLeft) + a1.f_2.b(size),
            startAngle,
            sweepAngle,
            this.applyPaint(color = color, style = style, blendMode = 3)
        )
    }

    override fun drawCircle(color: Long, radius: Float, center: Long, style: DrawStyle) {
        this.drawParams.canvas!!.o(
            radius,
            center,
            this.applyPaint(color = color, style = style, blendMode = 3)
        )
    }

    override val density: Float
        get() {
            return this.drawParams.density!!.a()
        }

    override fun drawImage(
        image: h_2,
        topLeft: Long,
        srcSize: Long,
        dstSize: Long,
        alpha: Float,
        colorFilter: n_2?,
        filterQuality: Int
    ) {
        this.drawParams.canvas!!.r(
            image,
            topLeft,
            srcSize,
            dstSize,
            this.configurePaint(
                brush = null,
                style = Fill,
                alpha = alpha,
                colorFilter = colorFilter,
                blendMode = 3,
                filterQuality = filterQuality
            )
        )
    }

    /**
     * Uses the stroke paint directly rather than through selectPaint, so it sets miter 4 and join
     * 0 itself; a later selectPaint(Stroke) puts the stroke settings back.
     */
    override fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int) {
        var paint = this.strokePaint
        if (paint == null) {
            paint = k0_2.g()
            paint.l(1)
            this.strokePaint = paint
        }
        // Throws ClassCastException if the wrapped object is not an android Paint.
        val internalPaint = paint.b as Paint
        // Each property is written only when it differs from the paint's current value.
        if (!v_2.c(k0_2.c(internalPaint.color), color)) {
            paint.e(color)
        }
        if (paint.c != null) {
            paint.h(null)
        }
        // paint.d can be left over from configurePaint's colorFilter, so it is cleared to keep it
        // off this line.
        if (paint.d != null) {
            paint.f(null)
        }
        if (paint.a != 3) {
            paint.d(3)
        }
        if (internalPaint.strokeWidth != strokeWidth) {
            paint.k(strokeWidth)
        }
        if (internalPaint.strokeMiter != 4.0F) {
            internalPaint.strokeMiter = 4.0F
        }
        if (paint.a() != cap) {
            paint.i(cap)
        }
        if (paint.b() != 0) {
            paint.j(0)
        }
        // Bitmap filtering is always switched on here.
        if (!internalPaint.isFilterBitmap) {
            paint.g(1)
        }
        this.drawParams.canvas!!.b(start, end, paint)
    }

    override fun drawRect(color: Long, topLeft: Long, size: Long, blendMode: Int) {
        this.drawParams.canvas!!.m(
            a1.c_2.d(topLeft),
            a1.c_2.e(topLeft),
            a1.c_2.d(topLeft) + a1.f_2.d(size),
            a1.c_2.e(topLeft) + a1.f_2.b(size),
            this.applyPaint(color = color, style = Fill, blendMode = blendMode)
        )
    }

    override fun drawRoundRect(color: Long, topLeft: Long, size: Long, cornerRadius: Long) {
        this.drawParams.canvas!!.f(
            a1.c_2.d(topLeft),
            a1.c_2.e(topLeft),
            a1.c_2.d(topLeft) + a1.f_2.d(size),
            a1.c_2.e(topLeft) + a1.f_2.b(size),
            a1.a_2.b(cornerRadius),
            a1.a_2.c(cornerRadius),
            this.applyPaint(color = color, style = Fill, blendMode = 3)
        )
    }

    override fun fillPath(path: j0_2, color: Long, style: DrawStyle) {
        this.drawParams.canvas!!.d(
            path,
            this.applyPaint(color = color, style = style, blendMode = 3)
        )
    }

    override fun drawPath(
        path: j0_2,
        brush: q_2?,
        alpha: Float,
        style: DrawStyle,
        blendMode: Int
    ) {
        this.drawParams.canvas!!.d(
            path,
            this.configurePaint(
                brush = brush,
                style = style,
                alpha = alpha,
                colorFilter = null,
                blendMode = blendMode,
                filterQuality = 1
            )
        )
    }

    override val fontScale: Float
        get() {
            return this.drawParams.density!!.o()
        }

    /**
     * Solid-colour path; it leaves stroke settings alone, since selectPaint has already applied
     * them.
     */
    fun applyPaint(color: Long, style: DrawStyle, blendMode: Int): i {
        val paint: i = this.selectPaint(style = style)
        val internalPaint = paint.b as Paint
        if (!v_2.c(k0_2.c(internalPaint.color), color)) {
            paint.e(color)
        }
        if (paint.c != null) {
            paint.h(null)
        }
        if (paint.d != null) {
            paint.f(null)
        }
        if (paint.a != blendMode) {
            paint.d(blendMode)
        }
        // Returns early when filtering is already on; otherwise it turns filtering on first.
        if (internalPaint.isFilterBitmap) {
            return paint
        }
        paint.g(1)
        return paint
    }

    fun configurePaint(
        brush: q_2?,
        style: DrawStyle,
        alpha: Float,
        colorFilter: n_2?,
        blendMode: Int,
        filterQuality: Int
    ): i {
        val paint: i = this.selectPaint(style = style)
        val internalPaint = paint.b as Paint
        // With a brush, the brush applies colour and alpha itself; the colour and alpha writes
        // below are skipped.
        if (brush != null) {
            brush.a(alpha, size, paint)
        } else {
            if (paint.c != null) {
                paint.h(null)
            }
            val currentColor = k0_2.c(internalPaint.color)
            val black = v_2.b
            if (!v_2.c(currentColor, black)) {
                paint.e(black)
            }
            // The Paint's 0–255 alpha is scaled to 0–1. 128 gives about 0.502, so a requested 0.5
            // never matches exactly and is rewritten on every call.
            if (internalPaint.alpha / 255.0F != alpha) {
                paint.c(alpha)
            }
        }

        if (paint.d != colorFilter) {
            paint.f(colorFilter)
        }
        if (paint.a != blendMode) {
            paint.d(blendMode)
        }
        // Only filterQuality 0 or 1 can match the current flag; any other value always calls g.
        if ((if (internalPaint.isFilterBitmap) 1 else 0) == filterQuality) {
            return paint
        }
        paint.g(filterQuality)
        return paint
    }

    /**
     * Fixed settings: no brush, full alpha, blend mode 3, filter quality 1.
     */
    fun drawImageSimple(image: h_2, colorFilter: n_2?) {
        val paint: i = this.configurePaint(
            brush = null,
            style = Fill,
            alpha = 1.0F,
            colorFilter = colorFilter,
            blendMode = 3,
            filterQuality = 1
        )
        this.drawParams.canvas!!.p(image, paint)
    }

    /**
     * Only Fill and Stroke get a paint; any other style goes to g0_2.c(), and if that returns, the
     * null cast throws.
     */
    fun selectPaint(style: DrawStyle): b1.i {
        if (style == Fill) {
            var paint = this.fillPaint
            if (paint == null) {
                paint = k0_2.g()
                paint.l(0)
                this.fillPaint = paint
            }
            return paint
        }
        if (style is Stroke) {
            var paint = this.strokePaint
            if (paint == null) {
                paint = k0_2.g()
                paint.l(1)
                this.strokePaint = paint
            }
            // Bring the shared stroke paint in line with the requested stroke settings
            val internalPaint = paint.b as Paint
            // Only width, cap, miter and join are aligned here; colour, filter and blend mode are
            // left to the caller.
            val currentWidth: Float = internalPaint.strokeWidth
            val stroke: Stroke = style
            if (currentWidth != stroke.width) {
                paint.k(stroke.width)
            }
            if (paint.a() != stroke.cap) {
                paint.i(stroke.cap)
            }
            if (internalPaint.strokeMiter != stroke.miter) {
                internalPaint.strokeMiter = stroke.miter
            }
            if (paint.b() != stroke.join) {
                paint.j(stroke.join)
            }
            return paint
        }
        g0_2.c()
        return null as b1.i
    }
}
