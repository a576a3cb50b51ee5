/*
 * Looks up Throwable.addSuppressed(Throwable) reflectively once, when the object initializes.
 */
package app.reflect

import java.lang.reflect.Method

object ThrowableSuppression {
    /**
     * Null if no public method has that name and a single Throwable parameter.
     */
    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods.find { m ->
        m.name == "addSuppressed" && m.parameterTypes.size == 1 && m.parameterTypes[0] == Throwable::class.java
    }

    // Looked up but never used.
    @Suppress("unused")
    private val getSuppressedMethod = Throwable::class.java.methods.find { it.name == "getSuppressed" }
}
