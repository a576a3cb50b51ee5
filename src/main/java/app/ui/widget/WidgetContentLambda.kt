@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SelectableChipColors
import kotlin.jvm.internal.Lambda

/**
 * Lambda(2) declares arity two, matching invoke's parameters.
 *
 * material3's SelectableChip content lambda (ChipKt$SelectableChip$2, with enabled true and no
 * icons). WidgetContent.render is material3's private ChipContent, rebuilt from public API and
 * called with this composer by JVM name.
 */
class WidgetContentLambda(
    val label: androidx.compose.runtime.internal.ComposableLambda,
    val labelTextStyle: androidx.compose.ui.text.TextStyle,
    val labelColor: Long,
    val colors: SelectableChipColors,
    val selected: Boolean,
    val minHeight: Float,
    val paddingValues: PaddingValues
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override operator fun invoke(composer: Any?, changed: Any?): Any {
        val composer = composer as androidx.compose.runtime.Composer
        // Nothing changed and the composer may skip: jump to the end of the group
        if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The leading and trailing icon colours both follow selected, so they always come from
            // the same side of colors.
            val leadingIconColor = colors.leadingIconContentColor(true, selected).value.toLong()
            val trailingIconColor = colors.trailingIconContentColor(true, selected).value.toLong()
            app.compose.JvmCalls.callByJvmName(WidgetContent::class.java, "render", WidgetContent, label, labelTextStyle, labelColor, leadingIconColor, trailingIconColor, minHeight, paddingValues, composer, 24576)
        }
        return Unit
    }
}
