package app.coroutine

import app.editing.CommitTextCommand
import app.editing.EditCommand
import app.editing.FieldValue
import app.editing.FinishComposingCommand
import app.errors.Errors
import app.navigation.Navigator
import app.options.InputOptions
import app.packing.AppIcons
import app.packing.RangePacking
import app.placement.Placeable
import app.placement.PlacementScope
import app.runtime.EffectScope
import app.runtime.ObservableState
import app.styledtext.StyledText
import app.textfield.TextFieldController
import app.unit.PackedOffset
import app.util.FlowUtils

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
                val flowControlIterator = NavListener(flag, flow, remember)
                remember.listeners.add(flowControlIterator)
                DisposeAction(0, remember, flowControlIterator)
            }

            1 -> {
                val params = p1 as PlacementScope
                val halfPixel = ((target as ObservableState).value as Number).toFloat()
                // When flag is set, 5 is added to the observed value before placing.
                val alignment = if (flag) 5f else 0f
                val horizontalBias = (halfPixel + alignment)
                val state = extra as Placeable

                val wildcardData = AppIcons.packOffset(0, 0)
                val actual = PlacementScope.prepare(params, state)
                state.placeAt(PackedOffset.plus(wildcardData, state.offset), horizontalBias, null)
                Unit
            }

            else -> {
                val text = p1 as StyledText
                val spec = target as TextFieldController
                if (flag) {
                    val textInputService = spec.inputSession

                    val savedVisualTransformation = spec.onValueChange
                    val current = textInputService?.let {
                        val annotatedString = spec.editProcessor.apply(
                            FlowUtils.listOf(arrayOf<EditCommand>(FinishComposingCommand(), CommitTextCommand(text, 1)))
                        )
                        it.updateState(null, annotatedString)
                        savedVisualTransformation.invoke(annotatedString)
                        Unit
                    }

                    if (current == null) {
                        val state = extra as FieldValue
                        val mask = state.text
                        // selection packs start in the high 32 bits and end in the low 32 bits.
                        val transformedOffset = state.selection
                        val transformedText = mask.text

                        val start = (transformedOffset shr 32).toInt()
                        val end = (transformedOffset and 0xffffffffL).toInt()

                        // A reversed selection is reported and makes invoke return null instead of
                        // true or false.
                        if (end < start) {
                            Errors.reportRange("End index (", end, ") is less than start index (", start, ").")
                            return null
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
                        val newOffset = RangePacking.pack(cursorPosition, cursorPosition)

                        savedVisualTransformation.invoke(
                            FieldValue(
                                newText,
                                4,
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
