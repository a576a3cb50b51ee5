package app.ui.widget

import kotlin.jvm.internal.Lambda

/**
 * Lambda(2) declares arity two, matching invoke's parameters.
 */
class WidgetContentLambda(
    val state: androidx.compose.runtime.internal.ComposableLambdaImpl,
    val modifier: androidx.compose.ui.text.TextStyle,
    val origin: Long,
    val style: WidgetColors,
    val selected: Boolean,
    val elevation: Float,
    val interactionSource: r.j0_2
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override operator fun invoke(composer: Any?, changed: Any?): Any {
        val composer = composer as androidx.compose.runtime.Composer
        // Nothing changed and the composer may skip: jump to the end of the group
        if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Text and secondary color both follow selected, so they always come from the same
            // side of the style.
            val textColor = if (selected) style.selectedTextColor else style.unselectedTextColor
            val secondaryColor = if (selected) style.selectedSecondaryColor else style.unselectedSecondaryColor
            WidgetContent.render(state, modifier, origin, textColor, secondaryColor, elevation, interactionSource, composer, 24576)
        }
        return Unit
    }
}
