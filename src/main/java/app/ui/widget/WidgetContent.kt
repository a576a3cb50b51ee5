package app.ui.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * material3's ChipContent (private in ChipKt) as SelectableChip calls it with no icons, rebuilt
 * from public API: the label in the label colour and text style, centred, at least minHeight tall,
 * inside the chip's padding. The icon colours are taken but unused, as there are no icons.
 */
object WidgetContent {
    @Composable
    fun render(
        label: @Composable () -> Unit,
        labelTextStyle: TextStyle,
        labelColor: Long,
        leadingIconColor: Long,
        trailingIconColor: Long,
        minHeight: Float,
        paddingValues: PaddingValues,
    ) {
        CompositionLocalProvider(LocalContentColor provides Color(labelColor.toULong()), LocalTextStyle provides labelTextStyle) {
            Box(Modifier.defaultMinSize(minHeight = Dp(minHeight)).padding(paddingValues), contentAlignment = Alignment.Center) { label() }
        }
    }
}
