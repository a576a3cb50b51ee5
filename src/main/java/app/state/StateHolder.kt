@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.input.InputMode

// Kotlin, not Java: InputMode is a value class, which Java cannot construct. The library's
// InputModeManager members (inputMode, requestInputMode) were dropped by R8, so it is not implemented.
class StateHolder(mode: Int) {
    @JvmField
    val state: MutableState<InputMode>

    /**
     * The mode is stored only inside the state built here. No field keeps it.
     */
    init {
        state = mutableStateOf(InputMode(mode), structuralEqualityPolicy())
    }
}
