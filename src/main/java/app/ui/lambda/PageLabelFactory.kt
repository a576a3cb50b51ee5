package app.ui.lambda

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Text labels of the file list (FileListUiKt's singletons), as button content (RowScope, Composer,
 * changed). Kind 4: the details dialog's confirm button; kind 5 (pageLabel5, read by nothing in the
 * tree): the same label.
 */
class PageLabelFactory(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable { Text("Close") } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
