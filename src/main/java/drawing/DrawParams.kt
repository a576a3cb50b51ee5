package drawing

import b1.s_2
import o2.k_2

class DrawParams {
    var density: o2.b_2? = null
    var layoutDirection: k_2? = null
    var canvas: s_2? = null
    var size: Long = 0L

    /**
     * Equal only when all four fields match; size is compared through a1.f_2.a rather than plain
     * Long equality.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is DrawParams) {
            return false
        } else if (this.density != (other as DrawParams).density) {
            return false
        } else if (this.layoutDirection != (other as DrawParams).layoutDirection) {
            return false
        } else if (!(this.canvas == (other as DrawParams).canvas)) {
            return false
        } else {
            if (!a1.f_2.a(this.size, (other as DrawParams).size)) {
                return false
            }
        }
        return true
    }

    /**
     * Throws if density, layoutDirection or canvas is null, even though equals accepts nulls.
     */
    override fun hashCode(): Int {
        var result: Int = this.density!!.hashCode()
        result = (result * 31 + this.layoutDirection!!.hashCode()) * 31 + this.canvas!!.hashCode()
        return result * 31 + this.size.hashCode()
    }

    override fun toString(): String {
        return "DrawParams(density=${this.density}, layoutDirection=${this.layoutDirection}, canvas=${this.canvas}, size=${a1.f_2.f(this.size)})"
    }
}
