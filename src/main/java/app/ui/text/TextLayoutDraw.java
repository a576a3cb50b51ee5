package app.ui.text;

import android.text.TextPaint;

import b1.n0_2;
import b1.q_2;
import b1.s_2;

import c2.n_2;

import java.util.ArrayList;

public abstract class TextLayoutDraw {
    public static final ConstantState noHighlight = new ConstantState(false);

    public static final void drawLines(n_2 layout, s_2 canvas, q_2 brush, float alpha, n0_2 shadow, n2.j_2 decoration, d1.f_2 drawStyle) {
        ArrayList infos = layout.h;
        int size = infos.size();
        for (int index = 0; index < size; index++) {
            c2.q_2 info = (c2.q_2) infos.get(index);
            info.a.g(canvas, brush, alpha, shadow, decoration, drawStyle);
            // Each line is drawn at the current origin. The canvas is then shifted by (0,
            // info.a.b()) before the next line.
            canvas.i(0.0f, info.a.b());
        }
    }

    public static final void setPaintAlpha(TextPaint textPaint, float alpha) {
        // NaN leaves the paint's alpha unchanged.
        if (Float.isNaN(alpha)) {
            return;
        }
        if (alpha < 0.0f) {
            alpha = 0.0f;
        }
        if (alpha > 1.0f) {
            alpha = 1.0f;
        }
        // Clamped to 0..1, then scaled to 0..255. For example, 0.5 becomes round(127.5) = 128.
        textPaint.setAlpha(Math.round(alpha * 255));
    }
}
