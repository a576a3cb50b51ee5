package app.setup

import androidx.compose.runtime.MutableState

/** onValueChange of the profile cards' fields: the typed text into its state (kind tells the fields apart). */
class TextChangeHandler(
    private val state: MutableState<*>,
    private val kind: Int,
) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        (state as MutableState<String?>).value = text
    }
}
