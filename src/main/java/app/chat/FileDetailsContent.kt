/*
 * Draws the details card for one file inside a column: its name, a row with the formatted size and
 * a media type chip, then a row of action buttons. Every input arrives through the constructor,
 * and invoke turns them into layout nodes and remembered callbacks, rebuilding each callback when
 * the values it was built from change. The MutableState flags are passed to the action objects and
 * are also read here to set each button's enabled state and content. Nodes opened with
 * startReusableNode close with endNode in reverse order, and the optional save button lives in its
 * own replace group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.chat

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import api.ApiService
import kotlinx.coroutines.CoroutineScope
import callbacks.IndexedCallback
import com.velvirex.app.data.model.FileItem
import components.ProgressContent
import components.StateContent
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.text.font.FontWeight
import format.SizeFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.material3.IconButton
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import app.channel.ChannelSource
import androidx.compose.ui.node.ComposeUiNode
import data.ChannelRepository
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp

/**
 * Invoked with a ColumnScope receiver, a Composer and change flags. fileItem and mediaType feed
 * the texts and the chip, while fileId, context, coroutineScope, settings and api go into the
 * action callbacks.
 */
class FileDetailsContent(
    val fileItem: FileItem,
    val mediaType: ChannelSource,
    val showActions: Boolean,
    val fileId: String?,
    val context: Context,
    val coroutineScope: CoroutineScope,
    val settings: ChannelRepository,
    val api: ApiService,
    val fileType: String,
    channelId: State<String?>,
    downloadApp: State<String>,
    val onItemClick: Function2<*, *, *>,
    val isSaving: MutableState<Boolean>,
    val hasSaved: MutableState<Boolean>,
    val isSending: MutableState<Boolean>,
    val isCopyingLink: MutableState<Boolean>,
    val isGettingLink: MutableState<Boolean>
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Exposed as State. The sendChanged and linkChanged checks compare these holders,
     * not their current values.
     */
    val channelId: State<String?> = channelId
    val downloadApp: State<String> = downloadApp

    /**
     * The scope is only cast and not otherwise used; a scope that is not a ColumnScope fails here
     * with ClassCastException.
     */
    override fun invoke(scope: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        scope as ColumnScope
        val composer = composerArg as Composer
        val flags = flagsArg as Int
        // Skips only when flags masked with 0x11 equal 16, bit 0 clear and bit 4 set, and the
        // composer allows skipping; flags 17 always recomposes.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Only the outer column gets the 16 dp padding; the inner rows use the bare Modifier
            // or fillMaxWidth.
            val paddedModifier = modifier.padding(16.dp)

            // Outer column node
            val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
            // The key hash and locals are captured before the node opens, so they describe this
            // position and are written into the column node.
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(paddedModifier)
            val factory = ComposeUiNode.Constructor
            // Each startReusableNode here is matched by a composer.endNode(): the info row closes
            // after the type chip, the actions row and this column at the end.
            composer.startReusableNode()
            // A new node is built only while inserting; on recomposition the existing node is
            // reused and just the changed properties are pushed.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The last applied key hash lives in a remembered slot and is sent to the node only on
            // insert or when it differs.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

            val item = fileItem
            // The shown name falls back from name to title to "Unnamed File"; an item with a null
            // name but a title of "Clip" shows "Clip".
            val fileName = item.name ?: item.title ?: "Unnamed File"
            val typographyLocal = LocalTypography
            val titleStyle = composer.consume(typographyLocal).titleSmall
            (@Composable { Text(fileName, fontWeight = FontWeight.SemiBold, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, maxLines = 2, style = titleStyle) } as (Composer, Int) -> Unit)(composer, 0)
            (@Composable { Spacer(modifier.height(4.dp)) } as (Composer, Int) -> Unit)(composer, 0)

            // Size and type icon row
            val centerVertically = Alignment.CenterVertically
            // Size text and chip are spaced 8 dp apart and vertically centered.
            val infoPolicy = (@Composable { rowMeasurePolicy(Arrangement.spacedBy(8.dp), centerVertically) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
            val infoKeyHash = composer.compoundKeyHash
            val infoLocals = composer.currentCompositionLocalMap
            val infoModifier = composer.materialize(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(infoPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(infoLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != infoKeyHash) {
                composer.updateRememberedValue(infoKeyHash); composer.apply(infoKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(infoModifier, setModifier)
            // item.size is parsed as a number of bytes, and text that is not a valid Long, such as
            // an empty string, is formatted as 0.
            val sizeText = SizeFormat.formatBytes(item.size.toLongOrNull() ?: 0L)
            val sizeStyle = composer.consume(typographyLocal).bodySmall
            (@Composable { Text(sizeText, color = composer.consume(LocalColorScheme).onSurfaceVariant, style = sizeStyle) } as (Composer, Int) -> Unit)(composer, 0)
            // No input is compared, so this click callback is created on the first composition and
            // reused afterwards.
            var iconClick = composer.rememberedValue()
            val empty = Composer.Empty
            if (iconClick === empty) {
                iconClick = IndexedCallback(28)
                composer.updateRememberedValue(iconClick)
            }
            // The chip gets false in the enabled position, so it does not react to presses, and
            // its label is a keyed composable lambda built from mediaType.
            @Suppress("UNCHECKED_CAST")
            (@Composable { SuggestionChip(
                iconClick as () -> Unit,
                composableLambda(composer, -246703711, true, MediaTypeIcon(mediaType, 0)) as @Composable () -> Unit,
                modifier.height(24.dp), false
            ) } as (Composer, Int) -> Unit)(composer, 0)
            // Closes the size and chip row, so the spacer and action row that follow belong to the
            // outer column.
            composer.endNode()
            (@Composable { Spacer(modifier.height(12.dp)) } as (Composer, Int) -> Unit)(composer, 0)

            // Action buttons row
            val fillWidth: Modifier = Modifier.fillMaxWidth()
            // SpaceBetween spreads the buttons across the full width, so hiding the save button
            // widens the gaps between the others.
            val actionsPolicy = (@Composable { rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
            val actionsKeyHash = composer.compoundKeyHash
            val actionsLocals = composer.currentCompositionLocalMap
            val actionsModifier = composer.materialize(fillWidth)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(actionsPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(actionsLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != actionsKeyHash) {
                composer.updateRememberedValue(actionsKeyHash); composer.apply(actionsKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(actionsModifier, setModifier)

            // Both branches open a replace group, each with its own key, and the single endReplaceGroup()
            // after the if closes whichever one was opened. Removing either start would leave the groups
            // unbalanced.
            if (showActions) {
                // The save callback's slot lives inside this group, so toggling showActions
                // replaces the group instead of shifting the slots of the callbacks after it.
                composer.startReplaceGroup(706489917)
                // The save action is rebuilt when any value it captures changes; item and the
                // object arguments are compared by instance, while fileId and fileType use
                // changed.
                val saveChanged = composer.changed(fileId) or composer.changedInstance(context) or
                    composer.changedInstance(coroutineScope) or composer.changedInstance(settings) or
                    composer.changedInstance(api) or composer.changed(fileType) or composer.changedInstance(item)
                var saveAction = composer.rememberedValue()
                if (saveChanged || saveAction === empty) {
                    saveAction = DownloadAction(fileId, context, coroutineScope, settings, api, fileType, item, isSaving, hasSaved)
                    composer.updateRememberedValue(saveAction)
                }
                // The button is enabled only while isSaving and hasSaved are both false, so once
                // hasSaved becomes true it stays disabled while that state holds.
                @Suppress("UNCHECKED_CAST")
                (@Composable { IconButton(
                    saveAction as () -> Unit, enabled = !isSaving.value && !hasSaved.value, content =
                    composableLambda(composer, 1276306386, true, ProgressContent(isSaving, hasSaved, 3)) as @Composable () -> Unit
                ) } as (Composer, Int) -> Unit)(composer, 0)
            } else {
                composer.startReplaceGroup(701441288)
            }
            composer.endReplaceGroup()

            // channelId is compared as a holder, so a new value inside the same State does not
            // rebuild the action; the action receives the holder itself.
            val sendChanged = composer.changed(fileId) or composer.changedInstance(context) or
                composer.changed(channelId) or composer.changedInstance(coroutineScope) or
                // mediaType is compared by its ordinal, so switching to any other ChannelSource
                // constant rebuilds the action.
                composer.changed(mediaType.ordinal) or composer.changedInstance(api)
            var sendAction = composer.rememberedValue()
            if (sendChanged || sendAction === empty) {
                sendAction = OpenFileAction(fileId, context, coroutineScope, mediaType, channelId, api, isSending)
                composer.updateRememberedValue(sendAction)
            }
            // Enabled whenever isSending is false; the button content is built from isSending and
            // channelId.
            @Suppress("UNCHECKED_CAST")
            (@Composable { IconButton(
                sendAction as () -> Unit, enabled = !isSending.value, content =
                composableLambda(composer, -1324043209, true, ProgressContent(isSending, channelId, 1)) as @Composable () -> Unit
            ) } as (Composer, Int) -> Unit)(composer, 0)

            // The copy link action does not depend on item or downloadApp, so those changes leave
            // it remembered as it is.
            val copyLinkChanged = composer.changed(fileId) or composer.changedInstance(context) or
                composer.changedInstance(coroutineScope) or composer.changedInstance(api) or
                composer.changed(mediaType.ordinal)
            var copyLinkAction = composer.rememberedValue()
            if (copyLinkChanged || copyLinkAction === empty) {
                copyLinkAction = FileActionLauncher(fileId, context, coroutineScope, api, mediaType, isCopyingLink)
                composer.updateRememberedValue(copyLinkAction)
            }
            @Suppress("UNCHECKED_CAST")
            (@Composable { IconButton(
                copyLinkAction as () -> Unit, enabled = !isCopyingLink.value, content =
                composableLambda(composer, -1905201490, true, StateContent(isCopyingLink, 1)) as @Composable () -> Unit
            ) } as (Composer, Int) -> Unit)(composer, 0)

            // The link action also depends on item and on the downloadApp holder, which it
            // receives so it can read the chosen app when it runs.
            val linkChanged = composer.changed(fileId) or composer.changedInstance(context) or
                composer.changedInstance(coroutineScope) or composer.changedInstance(api) or
                composer.changed(mediaType.ordinal) or composer.changedInstance(item) or composer.changed(downloadApp)
            var linkAction = composer.rememberedValue()
            if (linkChanged || linkAction === empty) {
                linkAction = FileDownloadAction(fileId, context, coroutineScope, api, mediaType, item, isGettingLink, downloadApp)
                composer.updateRememberedValue(linkAction)
            }
            // Enabled while isGettingLink is false, with the same flag driving the button content.
            @Suppress("UNCHECKED_CAST")
            (@Composable { IconButton(
                linkAction as () -> Unit, enabled = !isGettingLink.value, content =
                composableLambda(composer, 1324798575, true, StateContent(isGettingLink, 2)) as @Composable () -> Unit
            ) } as (Composer, Int) -> Unit)(composer, 0)

            // The details callback is rebuilt when fileId, context, onItemClick or fileType
            // changes, with onItemClick compared by equality.
            val detailsChanged = composer.changed(fileId) or composer.changedInstance(context) or
                composer.changed(onItemClick) or composer.changed(fileType)
            var detailsAction = composer.rememberedValue()
            if (detailsChanged || detailsAction === empty) {
                detailsAction = FileSearchAction(fileId, context, onItemClick, fileType)
                composer.updateRememberedValue(detailsAction)
            }
            // Unlike the other buttons, this one takes no progress flag and is always enabled.
            @Suppress("UNCHECKED_CAST")
            (@Composable { IconButton(detailsAction as () -> Unit, content = FileListUiKt.detailsIconContent as @Composable () -> Unit) } as (Composer, Int) -> Unit)(composer, 0)
            // Closes the actions row. The next end closes the outer column.
            composer.endNode()
            // Closes the outer column, ending the last node opened in this pass.
            composer.endNode()
        }
        return Unit
    }
}
