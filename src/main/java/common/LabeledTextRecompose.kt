/*
 * Re-runs showLabeledText with the label and value it was built with, ignoring its own Int
 * argument and setting bit 0 of the saved flags before passing them on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.chat.FileListUiKt

/**
 * Restart lambda of FileListUiKt.showLabeledText.
 */
class LabeledTextRecompose(private val changed: Int, private val label: String, private val value: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        FileListUiKt.showLabeledText(label, value, composer, updateChangedFlags(changed or 1))
    }
}
