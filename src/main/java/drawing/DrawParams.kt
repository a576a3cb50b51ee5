/*
 * Holds the density, layout direction, canvas and size that CanvasDrawScope reads while drawing.
 * It is mutable and uses value-style equality, hashing and printing.
 */
package drawing

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class DrawParams {
    /**
     * Density, layoutDirection and canvas start as null until they are assigned.
     */
    var density: Density? = null
    var layoutDirection: LayoutDirection? = null
    var canvas: Canvas? = null
    var size: Size = Size.Zero

    /**
     * Equal only when all four fields match; size is compared as a Size value.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is DrawParams) {
            return false
        } else if (this.density != other.density) {
            return false
        } else if (this.layoutDirection != other.layoutDirection) {
            return false
        } else if (!(this.canvas == other.canvas)) {
            return false
        } else {
            if (this.size != other.size) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Unlike equals, hashCode asserts that density, layoutDirection and canvas are non-null,
        // so hashing a DrawParams that still has any of them null throws. The result is
        // ((density·31 + direction)·31 + canvas)·31 + size.
        var result: Int = this.density!!.hashCode()
        result = (result * 31 + this.layoutDirection!!.hashCode()) * 31 + this.canvas!!.hashCode()
        return result * 31 + this.size.hashCode()
    }

    override fun toString(): String {
        return "DrawParams(density=${this.density}, layoutDirection=${this.layoutDirection}, canvas=${this.canvas}, size=${this.size})"
    }
}
