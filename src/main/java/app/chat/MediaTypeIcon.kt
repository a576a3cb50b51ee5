package app.chat

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.channel.ChannelSource

/**
 * Kind 0: the file card's type chip label, the category's display name.
 */
class MediaTypeIcon(private val mediaType: ChannelSource, private val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable { Text(mediaType.displayName) } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
