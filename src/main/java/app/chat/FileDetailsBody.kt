/*
 * Adapts a plain Function2 to the details dialog's composable body. invoke casts a composable
 * lambda to its (Composer, Int) form and calls it with the composer it is handed. Body reads only
 * the constructor's fixed values, so new details or a new loading flag need a new instance.
 */
package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velvirex.app.data.model.FileDetails
import format.SizeFormat

/**
 * Kind 1: the body of the file details dialog (showFileDetails): a progress indicator while
 * loading, else one label/value line (showLabeledText) per known field; fileId is the id the
 * details were asked for.
 */
class FileDetailsBody(
    private val kind: Int,
    private val fileDetails: FileDetails?,
    private val fileId: String,
    private val isLoading: Boolean,
) : Function2<Any?, Any?, Any?> {
    /**
     * The changed argument is ignored; the body is always called with 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable { Body() } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }

    @Composable
    private fun Body() {
        val details = fileDetails
        // The spinner wins while isLoading is true, even if details are already present.
        if (isLoading || details == null) {
            CircularProgressIndicator()
            return
        }
        Column {
            // A size of "2048" is parsed and passed to formatBytes as 2048L. A non-numeric size
            // gives null and its line is dropped. File ID falls back to the requested fileId.
            val lines = listOf(
                "Name" to (details.name ?: details.title),
                "Size" to details.size?.toLongOrNull()?.let { SizeFormat.formatBytes(it) },
                "Type" to details.fileType,
                "Category" to details.category,
                "File ID" to (details.id ?: fileId),
            )
            for ((label, value) in lines) {
                // A null or empty value skips both the line and its spacer.
                if (value.isNullOrEmpty()) continue
                FileListUiKt.showLabeledText(label, value, currentComposer, 0)
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}
