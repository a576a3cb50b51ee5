@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.coroutine

import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.TextFieldValue as FieldValue
import androidx.compose.ui.text.input.FinishComposingTextCommand as FinishComposingCommand
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry as Navigator
import androidx.compose.ui.text.input.ImeOptions as InputOptions
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.layout.Placeable
import androidx.compose.runtime.DisposableEffectScope as EffectScope
import androidx.compose.runtime.State as ObservableState
import androidx.compose.ui.text.AnnotatedString as StyledText
import androidx.compose.foundation.text.LegacyTextFieldState as TextFieldController

/**
 * Single-argument function whose behavior is chosen by kind. target and extra are cast per branch,
 * and flag changes the result in each branch.
 */
class FlaggedLambda(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
    val flag: Boolean,
) : (Any?) -> Any? {

    /**
     * options is not stored. This constructor always selects kind 2 with value as extra.
     */
    constructor(
        flag: Boolean,
        controller: TextFieldController,
        options: InputOptions,
        value: FieldValue,
    ) : this(2, controller, value, flag)

    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            // Registers a NavListener on the navigator and returns a DisposeAction built from the
            // same navigator and listener.
            0 -> {
                val effectScope = p1 as EffectScope
                val flow = extra as List<*>
                val remember = target as Navigator
                // navigation-compose PopulateVisibleList: flag is isInspecting, flow the visible entries.
                val flowControlIterator = LifecycleEventObserver { _, event ->
                    val visible = flow as MutableList<Navigator>
                    if (flag && !visible.contains(remember)) visible.add(remember)
                    if (event == Lifecycle.Event.ON_START && !visible.contains(remember)) visible.add(remember)
                    if (event == Lifecycle.Event.ON_STOP) visible.remove(remember)
                }
                remember.lifecycle.addObserver(flowControlIterator)
                effectScope.onDispose { remember.lifecycle.removeObserver(flowControlIterator) }
            }

            1 -> {
                val params = p1 as Placeable.PlacementScope
                val halfPixel = ((target as ObservableState<*>).value as Number).toFloat()
                // When flag is set, 5 is added to the observed value before placing.
                val alignment = if (flag) 5f else 0f
                val horizontalBias = (halfPixel + alignment)
                val state = extra as Placeable

                val wildcardData = IntOffset(0, 0)
                // placeAt is protected: PlacementScope.place runs the same placement.
                with(params) { state.place(wildcardData, horizontalBias) }
                Unit
            }

            else -> {
                val text = p1 as StyledText
                val spec = target as TextFieldController
                if (flag) {
                    val textInputService = spec.inputSession

                    val savedVisualTransformation = spec.onValueChange
                    val current = textInputService?.let {
                        val annotatedString = spec.processor.apply(
                            listOf<EditCommand>(FinishComposingCommand(), CommitTextCommand(text, 1))
                        )
                        it.updateState(null, annotatedString)
                        savedVisualTransformation.invoke(annotatedString)
                        Unit
                    }

                    if (current == null) {
                        val state = extra as FieldValue
                        val mask = state.annotatedString
                        // selection is a TextRange: start and end of the selected text.
                        val transformedOffset = state.selection
                        val transformedText = mask.text

                        val start = transformedOffset.start
                        val end = transformedOffset.end

                        // A reversed selection throws, as replaceRange does.
                        if (end < start) {
                            throw IndexOutOfBoundsException("End index ($end) is less than start index ($start).")
                        }

                        // The new text replaces the selection. For "abcdefg" with start 2, end 5
                        // and text "XY", the result is "abXYfg".
                        val sb = StringBuilder()
                        sb.append(transformedText, 0, start)
                        sb.append(text)
                        sb.append(transformedText, end, transformedText.length)
                        val newText = sb.toString()

                        // The cursor collapses just after the inserted text, which is position 4
                        // in the example above.
                        val cursorPosition = (text.text.length + start)
                        val newOffset = TextRange(cursorPosition, cursorPosition)

                        savedVisualTransformation.invoke(
                            FieldValue(
                                newText,
                                newOffset
                            )
                        )
                    }

                    true

                }else{
                    // false means nothing was inserted because flag was unset.
                    false
                }
            }
        }
    }
}
