package app.chat

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.datastore.preferences.protobuf.m0_2
import api.ApiService
import bot.BotState
import callbacks.IndexedCallback
import com.velvirex.app.data.model.FileItem
import components.ProgressContent
import components.StateContent
import composition.ComposableLambdas
import core.Unit
import font.FontWeights
import format.SizeFormat
import functions.Callback
import functions.ContentFn3
import functions.SuspendFunction2
import layout.Arrangements
import layout.ColumnContentScope
import layout.ColumnPolicies
import layout.RowPolicies
import layout.SpacedArrangement
import layout.Spacers
import app.ui.widget.AppColorScheme
import app.ui.widget.AppText
import material.AppTypography
import material.Buttons
import material.ClickableIcon
import app.ui.widget.LocalColors
import material.LocalTextStyles
import media.MediaType
import node.UiNodeCompanion
import data.ChannelRepository
import runtime.BooleanState
import runtime.Composables
import app.account.Composer
import runtime.ComposerConstants
import app.account.MutableState
import stdlib.Extensions
import ui.Alignments
import ui.EmptyModifier
import ui.Modifiers

/**
 * Column body for one file: title, then size and type icon, then a row of actions. Each action
 * callback is remembered and rebuilt only when the inputs it captures change.
 */
class FileDetailsContent(
    val fileItem: FileItem,
    val mediaType: MediaType,
    val showActions: Boolean,
    val filePath: String?,
    val context: Context,
    val listener: BotState,
    val settings: ChannelRepository,
    val appState: ApiService,
    val mimeType: String,
    isDownloading: MutableState<Boolean>,
    showDetails: MutableState<Boolean>,
    val onDelete: SuspendFunction2<*, *, *>,
    val musicSelected: MutableState<Boolean>,
    val mixSelected: MutableState<Boolean>,
    val playing: MutableState<Boolean>,
    val expanded: MutableState<Boolean>,
    val visible: MutableState<Boolean>
) : ContentFn3<Any?, Any?, Any?, Any?> {
    /**
     * Exposed as BooleanState. The playChanged and detailsChanged checks compare these holders,
     * not their current values.
     */
    val isDownloading: BooleanState<Boolean> = isDownloading
    val showDetails: BooleanState<Boolean> = showDetails

    override fun invoke(scope: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        scope as ColumnContentScope
        val composer = composerArg as Composer
        val flags = flagsArg as Int
        // When the flag test matches and the composer reports skipping, nothing below runs and the
        // earlier output stays as it was.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = EmptyModifier.instance
            val paddedModifier = androidx.compose.foundation.layout.a_2.h(modifier, 16f)

            // Outer column node
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val columnKeyHash = composer.compositeKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = Modifiers.materialize(composer, paddedModifier)
            val factory = UiNodeCompanion.nodeFactory
            // Each startReusableNode here is matched by a composer.end(true): the info row closes
            // at 142, the actions row at 239 and this column at 240.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeCompanion.setMeasurePolicy
            Composables.setValue(composer, setMeasurePolicy, columnPolicy)
            val setLocals = UiNodeCompanion.setLocals
            Composables.setValue(composer, setLocals, columnLocals)
            val setKeyHash = UiNodeCompanion.setKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // one, so an unchanged node is not updated again.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                m0_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = UiNodeCompanion.setModifier
            Composables.setValue(composer, setModifier, columnModifier)

            val item = fileItem
            // Uses name first, then title. If both are null, the fixed label is shown.
            val fileName = item.name ?: item.title ?: "Unnamed File"
            val typographyLocal = LocalTextStyles.typography
            val titleStyle = (composer.consume(typographyLocal) as AppTypography).titleSmall
            AppText.show(fileName, null, 0L, 0L, FontWeights.semiBold, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer, 196608, 3120, 55262)
            Spacers.spacer(composer, androidx.compose.foundation.layout.b_2.b(modifier, 4f))

            // Size and type icon row
            val centerVertically = Alignments.centerVertically
            val infoPolicy = RowPolicies.measurePolicy(SpacedArrangement(8f), centerVertically, composer, 54)
            val infoKeyHash = composer.compositeKeyHash
            val infoLocals = composer.currentCompositionLocalMap
            val infoModifier = Modifiers.materialize(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Composables.setValue(composer, setMeasurePolicy, infoPolicy)
            Composables.setValue(composer, setLocals, infoLocals)
            if (composer.inserting || composer.rememberedValue() != infoKeyHash) {
                m0_2.v(infoKeyHash, composer, infoKeyHash, setKeyHash)
            }
            Composables.setValue(composer, setModifier, infoModifier)
            // A missing or non-numeric size becomes 0 before formatting, so the size text is
            // always present.
            val sizeBytes = Extensions.toLongOrNull(item.size)
            val sizeText = SizeFormat.formatBytes(sizeBytes ?: 0L)
            val sizeStyle = (composer.consume(typographyLocal) as AppTypography).bodySmall
            AppText.show(sizeText, null, (composer.consume(LocalColors.colorScheme) as AppColorScheme).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, sizeStyle, composer, 0, 0, 65530)
            // Remembered values are read back in call order, so the sequence of rememberedValue
            // calls below must stay the same from one composition to the next. This callback has
            // no inputs, so it is built once and never rebuilt.
            var iconClick = composer.rememberedValue()
            val empty = ComposerConstants.empty
            if (iconClick === empty) {
                iconClick = IndexedCallback(28)
                composer.updateRememberedValue(iconClick)
            }
            @Suppress("UNCHECKED_CAST")
            ClickableIcon.show(
                iconClick as Callback<Unit>,
                ComposableLambdas.composableLambda(-246703711, MediaTypeIcon(mediaType, 0), composer),
                androidx.compose.foundation.layout.b_2.b(modifier, 24f), false, null, null, null, null, composer, 438
            )
            composer.end(true)
            Spacers.spacer(composer, androidx.compose.foundation.layout.b_2.b(modifier, 12f))

            // Action buttons row
            val fillWidth: FillElement = androidx.compose.foundation.layout.b_2.a
            val actionsPolicy = RowPolicies.measurePolicy(Arrangements.spaceBetween, centerVertically, composer, 54)
            val actionsKeyHash = composer.compositeKeyHash
            val actionsLocals = composer.currentCompositionLocalMap
            val actionsModifier = Modifiers.materialize(composer, fillWidth)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Composables.setValue(composer, setMeasurePolicy, actionsPolicy)
            Composables.setValue(composer, setLocals, actionsLocals)
            if (composer.inserting || composer.rememberedValue() != actionsKeyHash) {
                m0_2.v(actionsKeyHash, composer, actionsKeyHash, setKeyHash)
            }
            Composables.setValue(composer, setModifier, actionsModifier)

            // Both branches open a replace group, each with its own key, and the single end(false)
            // at 183 closes whichever one was opened. Removing either start would leave the groups
            // unbalanced.
            if (showActions) {
                composer.startReplaceGroup(706489917)
                // The remembered DownloadAction is replaced only when one of these inputs changes.
                // Otherwise the existing instance is reused.
                val downloadChanged = composer.changed(filePath) or composer.changedInstance(context) or
                    composer.changedInstance(listener) or composer.changedInstance(settings) or
                    composer.changedInstance(appState) or composer.changed(mimeType) or composer.changedInstance(item)
                var downloadAction = composer.rememberedValue()
                if (downloadChanged || downloadAction === empty) {
                    downloadAction = DownloadAction(filePath, context, listener, settings, appState, mimeType, item, musicSelected, mixSelected)
                    composer.updateRememberedValue(downloadAction)
                }
                @Suppress("UNCHECKED_CAST")
                Buttons.textButton(
                    downloadAction as Callback<Unit>, null, !musicSelected.value && !mixSelected.value, null,
                    ComposableLambdas.composableLambda(1276306386, ProgressContent(musicSelected, mixSelected, 3), composer),
                    composer, 196608, 26
                )
            } else {
                composer.startReplaceGroup(701441288)
            }
            composer.end(false)

            val playChanged = composer.changed(filePath) or composer.changedInstance(context) or
                composer.changed(isDownloading) or composer.changedInstance(listener) or
                // mediaType is compared by its ordinal, so switching to any other MediaType
                // constant rebuilds the action.
                composer.changed(mediaType.ordinal) or composer.changedInstance(appState)
            var playAction = composer.rememberedValue()
            if (playChanged || playAction === empty) {
                playAction = PlayAction(filePath, context, listener, mediaType, isDownloading, appState, playing)
                composer.updateRememberedValue(playAction)
            }
            @Suppress("UNCHECKED_CAST")
            Buttons.textButton(
                playAction as Callback<Unit>, null, !playing.value, null,
                ComposableLambdas.composableLambda(-1324043209, ProgressContent(playing, isDownloading, 1), composer),
                composer, 196608, 26
            )

            val expandChanged = composer.changed(filePath) or composer.changedInstance(context) or
                composer.changedInstance(listener) or composer.changedInstance(appState) or
                composer.changed(mediaType.ordinal)
            var expandAction = composer.rememberedValue()
            if (expandChanged || expandAction === empty) {
                expandAction = ExpandAction(filePath, context, listener, appState, mediaType, expanded)
                composer.updateRememberedValue(expandAction)
            }
            @Suppress("UNCHECKED_CAST")
            Buttons.textButton(
                expandAction as Callback<Unit>, null, !expanded.value, null,
                ComposableLambdas.composableLambda(-1905201490, StateContent(expanded, 1), composer),
                composer, 196608, 26
            )

            val detailsChanged = composer.changed(filePath) or composer.changedInstance(context) or
                composer.changedInstance(listener) or composer.changedInstance(appState) or
                composer.changed(mediaType.ordinal) or composer.changedInstance(item) or composer.changed(showDetails)
            var detailsAction = composer.rememberedValue()
            if (detailsChanged || detailsAction === empty) {
                detailsAction = DetailsAction(filePath, context, listener, appState, mediaType, item, visible, showDetails)
                composer.updateRememberedValue(detailsAction)
            }
            @Suppress("UNCHECKED_CAST")
            Buttons.textButton(
                detailsAction as Callback<Unit>, null, !visible.value, null,
                ComposableLambdas.composableLambda(1324798575, StateContent(visible, 2), composer),
                composer, 196608, 26
            )

            val deleteChanged = composer.changed(filePath) or composer.changedInstance(context) or
                composer.changed(onDelete) or composer.changed(mimeType)
            var deleteAction = composer.rememberedValue()
            if (deleteChanged || deleteAction === empty) {
                deleteAction = DeleteAction(filePath, context, onDelete, mimeType)
                composer.updateRememberedValue(deleteAction)
            }
            @Suppress("UNCHECKED_CAST")
            Buttons.textButton(deleteAction as Callback<Unit>, null, false, null, FileDetailsLabels.deleteLabel, composer, 196608, 30)
            // Closes the actions row. The next end closes the outer column opened at 84.
            composer.end(true)
            composer.end(true)
        }
        return Unit.INSTANCE
    }
}
