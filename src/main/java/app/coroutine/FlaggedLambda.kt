/*
 * Runs one of three one-argument bodies chosen by kind, using target, extra and flag in each. Kind
 * 0 registers a lifecycle observer that keeps a visible-entry list in step with an entry's start
 * and stop events, kind 1 places a child with a z-index raised by a state value and by flag, and
 * the remaining kind commits text into a legacy text field. The four-argument constructor selects
 * that text branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.coroutine

import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.layout.Placeable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.text.LegacyTextFieldState

class FlaggedLambda(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
    val flag: Boolean,
) : (Any?) -> Any? {

    /**
     * options is accepted and unused.
     */
    constructor(
        flag: Boolean,
        state: LegacyTextFieldState,
        options: ImeOptions,
        value: TextFieldValue,
    ) : this(2, state, value, flag)

    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            // Adds a lifecycle observer to the entry and removes it on dispose.
            0 -> {
                val effectScope = p1 as DisposableEffectScope
                val visibleEntries = extra as List<*>
                val entry = target as NavBackStackEntry
                // navigation-compose PopulateVisibleList: flag is isInspecting.
                val observer = LifecycleEventObserver { _, event ->
                    val visible = visibleEntries as MutableList<NavBackStackEntry>
                    // With flag set, every event first adds the entry if absent, though ON_STOP
                    // still removes it right after; without flag only ON_START adds and ON_STOP
                    // removes. The contains checks keep the entry from appearing twice.
                    if (flag && !visible.contains(entry)) visible.add(entry)
                    if (event == Lifecycle.Event.ON_START && !visible.contains(entry)) visible.add(entry)
                    if (event == Lifecycle.Event.ON_STOP) visible.remove(entry)
                }
                entry.lifecycle.addObserver(observer)
                // Disposing removes only the observer; the entry stays in the list if it was
                // there.
                effectScope.onDispose { entry.lifecycle.removeObserver(observer) }
            }

            1 -> {
                val scope = p1 as Placeable.PlacementScope
                val interactionCount = ((target as State<*>).value as Number).toFloat()
                val checkedZIndex = if (flag) 5f else 0f
                // The state value plus 5 when flag is set: a value of 2 places at zIndex 7 with
                // flag and at 2 without.
                val zIndex = (interactionCount + checkedZIndex)
                val placeable = extra as Placeable

                val position = IntOffset(0, 0)
                // placeAt is protected: PlacementScope.place runs the same placement.
                with(scope) { placeable.place(position, zIndex) }
                Unit
            }

            else -> {
                // Returns false and changes nothing when flag is unset; otherwise returns true
                // after one of two paths.
                val text = p1 as AnnotatedString
                val state = target as LegacyTextFieldState
                if (flag) {
                    val session = state.inputSession

                    val onValueChange = state.onValueChange
                    // session?.let yields Unit when a session exists, so the fallback below runs
                    // only without a session. The processor finishes composing and commits text
                    // with the cursor after it, then the session and onValueChange receive the new
                    // value.
                    val current = session?.let {
                        val newValue = state.processor.apply(
                            listOf<EditCommand>(FinishComposingTextCommand(), CommitTextCommand(text, 1))
                        )
                        it.updateState(null, newValue)
                        onValueChange.invoke(newValue)
                        Unit
                    }

                    if (current == null) {
                        val value = extra as TextFieldValue
                        val annotatedString = value.annotatedString
                        // selection is a TextRange: start and end of the selected text.
                        val selection = value.selection
                        val currentText = annotatedString.text

                        val start = selection.start
                        val end = selection.end

                        // A reversed selection throws, as replaceRange does.
                        if (end < start) {
                            throw IndexOutOfBoundsException("End index ($end) is less than start index ($start).")
                        }

                        // Replaces the selected range with text and puts the cursor after it:
                        // "hello" with selection 1 to 3 and text "XY" gives "hXYlo" with the
                        // cursor at 3.
                        val sb = StringBuilder()
                        sb.append(currentText, 0, start)
                        sb.append(text)
                        sb.append(currentText, end, currentText.length)
                        val newText = sb.toString()

                        val cursorPosition = (text.text.length + start)
                        val newSelection = TextRange(cursorPosition, cursorPosition)

                        onValueChange.invoke(
                            TextFieldValue(
                                newText,
                                newSelection
                            )
                        )
                    }

                    true

                }else{
                    false
                }
            }
        }
    }
}
