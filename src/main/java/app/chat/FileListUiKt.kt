/*
 * Renders a file browser in Compose: a top app bar, a label and value pair, a card per file, a
 * details dialog, a paged result list with loading, empty and button states, and a row of page
 * buttons. Each function opens a restart group and folds its changed argument and the composer's
 * comparisons into a dirty bitmask, with three bits per parameter. It skips the body when every
 * slot reads unchanged and the composer is skipping. It then registers a lambda that reruns it
 * with the same arguments. Shared content lambdas are built once in the companion's init.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

import com.velvirex.app.data.model.FileDetails
import com.velvirex.app.data.model.FileItem

import com.velvirex.app.AFDSApplication
import common.LabeledTextRecompose
import app.ui.lambda.PageLabelFactory
import app.ui.lambda.ScreenContentLambda
import app.ui.lambda.UpdateUiLambda

import app.channel.ChannelParser
import app.channel.ChannelSource

import util.ScrollStateLambda

abstract class FileListUiKt {
    companion object {
        @JvmField
        val backIconContent: ComposableLambda

        @JvmField
        val detailsIconContent: ComposableLambda

        @JvmField
        val pageLabel5: ComposableLambda

        // Used as the empty-state content of showSearchResults
        @JvmField
        val defaultEmptyContent: ComposableLambda

        @JvmField
        val scrollToTopIconContent: ComposableLambda

        // Content of the "previous page" button
        @JvmField
        val previousPageContent: ComposableLambda

        // Content of the "next page" button
        @JvmField
        val nextPageContent: ComposableLambda

        // Label of the details dialog's confirm button
        @JvmField
        val closeLabelContent: ComposableLambda

        /**
         * Builds each shared content lambda once, when the companion is first initialised, and
         * every call site then reuses that same instance. Each gets a fixed, distinct integer key
         * and tracked set to false. Each wraps a lambda object from one of two classes, built with
         * its own integer argument.
         */
        init {
            closeLabelContent = composableLambdaInstance(-891226237, false, PageLabelFactory(4))
            backIconContent = composableLambdaInstance(633737146, false, ScreenContentLambda(9))
            detailsIconContent = composableLambdaInstance(259831344, false, ScreenContentLambda(10))
            pageLabel5 = composableLambdaInstance(141139303, false, PageLabelFactory(5))
            defaultEmptyContent = composableLambdaInstance(978178918, false, ScreenContentLambda(11))
            scrollToTopIconContent = composableLambdaInstance(-1220277402, false, ScreenContentLambda(12))
            previousPageContent = composableLambdaInstance(-689144315, false, ScreenContentLambda(13))
            nextPageContent = composableLambdaInstance(941389614, false, ScreenContentLambda(14))
        }

        /**
         * Shows a top app bar in the theme's surfaceContainer color. Its title is built from
         * title, its navigation icon from onNavigate, and its actions slot is the given lambda.
         * composableLambda keeps one instance per key at this position and swaps in the newest
         * captured values on each composition.
         */
        @JvmStatic
        fun showSurfaceSection(title: String, onNavigate: () -> Unit, actions: ComposableLambda, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1860581892)
            // title is compared only when the caller left slot 0 (mask 6) at zero; otherwise the
            // caller's bits stand. Example: with changed 0, an equal title gives 2 and a different
            // one gives 4.
            val titleBits = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
            // onNavigate is always compared (32 changed, 16 not). Mask 0x93 keeps bit 0 and the
            // low bit of slots 0 to 2, and 146 is 2+16+128. The actions slot is never compared
            // here, so the body is skipped only when the caller's changed already carries 128 for
            // it.
            if (((titleBits or (if (composer.changedInstance(onNavigate)) 32 else 16)) and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val titleContent = composableLambda(composer, -1048613440, true, UpdateUiLambda(4, title))
                val navigationContent = composableLambda(composer, -1996665406, true, ButtonContent(onNavigate, 1))
                (@Composable { TopAppBar(
                    titleContent as @Composable () -> Unit, navigationIcon = navigationContent as @Composable () -> Unit, actions = scopedSlot<@Composable RowScope.() -> Unit>(actions),
                    colors = TopAppBarDefaults.topAppBarColors(composer.consume(LocalColorScheme).surfaceContainer)
                ) } as (Composer, Int) -> Unit)(composer, 0)
            }
            // Register how to recompose this section
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(FileRowContent(title, onNavigate, actions, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Stacks label over value in a column aligned top-start. The label uses the theme's
         * labelMedium style tinted onSurfaceVariant, and the value uses bodyMedium.
         */
        @JvmStatic
        fun showLabeledText(label: String, value: String, composer: Composer, changed: Int) {
            composer.startRestartGroup(1837394882)
            val dirty = changed or (if (composer.changed(value)) 32 else 16)
            // Mask 0x13 keeps bit 0 and the low bits of the label and value slots, and 18 means
            // both are unchanged. value is compared here (32 changed, 16 not). label is not
            // compared, so its 2 must come from the caller's changed.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(Modifier)
                val factory = ComposeUiNode.Constructor
                // Emits the column's layout node. A new node is created only while the composer is
                // inserting; otherwise the node already at this position is reused. The Updater
                // calls that follow apply the measure policy, locals and modifier only when their
                // values differ from the stored ones.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The hash is written on first insertion (composer.inserting) or when the stored value no
                // longer equals composer.compoundKeyHash.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                val typography = LocalTypography
                val labelStyle = composer.consume(typography).labelMedium
                (@Composable { Text(label, color = composer.consume(LocalColorScheme).onSurfaceVariant, style = labelStyle) } as (Composer, Int) -> Unit)(composer, 0)
                // The value's slot bits are not passed on: Text, run in its own composable lambda,
                // compares its arguments itself.
                (@Composable { Text(value, style = composer.consume(typography).bodyMedium) } as (Composer, Int) -> Unit)(composer, 0)
                // Closes the column node opened above; each startReusableNode needs a matching
                // endNode before the restart group ends.
                composer.endNode()
            }
            // endRestartGroup returns a scope only when this call can be invalidated on its own.
            // The rerun lambda receives the caller's original changed, not dirty, so a rerun
            // repeats the comparisons.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LabeledTextRecompose(changed, label, value))
            }
        }

        /**
         * Shows one file as a full-width card in the surfaceContainerHigh color, padded 16dp at
         * the sides and 4dp above and below. Before building the card it gathers what the card
         * content needs. That is the Android context, a coroutine scope tied to the composition,
         * the application's API client and session manager, and five remembered flags. It also
         * collects the channel id and download app settings, reads the file id, and resolves the
         * type and its category.
         */
        @JvmStatic
        fun showFileRow(item: FileItem, defaultType: String, onClick: (String, String) -> Unit, showActions: Boolean, composer: Composer, changed: Int) {
            // One structural equality policy serves all five flag states, so writing the same
            // Boolean again does not invalidate the readers.
            val policy = structuralEqualityPolicy<Boolean>()
            composer.startRestartGroup(-652990633)
            val dirty = changed or (if (composer.changedInstance(item)) 4 else 2)
            // All four parameters are compared: item 4/2, defaultType 32/16, onClick 256/128 and
            // showActions 2048/1024. Under mask 0x493, 1170 is 2+16+128+1024, so the body is
            // skipped only when none changed, bit 0 is clear and the composer is skipping.
            if (((dirty or (if (composer.changed(defaultType)) 32 else 16) or (if (composer.changedInstance(onClick)) 256 else 128)
                        or (if (composer.changed(showActions)) 2048 else 1024)) and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(LocalContext)
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                // The first composition finds the slot Empty and stores a holder there; later
                // compositions read back the same holder, so the scope survives recomposition. The
                // holder is a RememberObserver that cancels the scope when this row leaves the
                // composition, which also cancels any job launched from the card.
                if (remembered === empty) {
                    val holder = CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer))
                    composer.updateRememberedValue(holder)
                    remembered = holder
                }
                val coroutineScope = (remembered as CompositionScopedCoroutineScopeCanceller).coroutineScope
                // Both are read from the application singleton on every composition rather than
                // remembered, so each composition uses whatever instance the singleton holds at
                // that moment.
                val api = AFDSApplication.instance.apiClient
                val settings = AFDSApplication.instance.sessionManager
                remembered = composer.rememberedValue()
                // The five boolean states are read from consecutive slots in a fixed order, each
                // starting false. Reordering these blocks, or the arguments to FileDetailsContent,
                // would hand each state to a different role.
                if (remembered === empty) {
                    remembered = mutableStateOf(false, policy)
                    composer.updateRememberedValue(remembered)
                }
                val isGettingLink = remembered as MutableState<Boolean>
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = mutableStateOf(false, policy)
                    composer.updateRememberedValue(remembered)
                }
                val isCopyingLink = remembered as MutableState<Boolean>
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = mutableStateOf(false, policy)
                    composer.updateRememberedValue(remembered)
                }
                val isSaving = remembered as MutableState<Boolean>
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = mutableStateOf(false, policy)
                    composer.updateRememberedValue(remembered)
                }
                val hasSaved = remembered as MutableState<Boolean>
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = mutableStateOf(false, policy)
                    composer.updateRememberedValue(remembered)
                }
                val isSending = remembered as MutableState<Boolean>
                // The channel id starts as null until the flow emits. The download app starts as
                // "default".
                val channelId = (@Composable { settings.channelIdFlow.collectAsState(null) } as (Composer, Int) -> State<String?>)(composer, 0)
                val downloadApp = (@Composable { settings.linkDownloadApp.collectAsState("default") } as (Composer, Int) -> State<String>)(composer, 0)
                val fileId = item.fileId()
                // Resolve the item's type through the alias table, falling back to the given type
                val rawType = item.fileType ?: item.extension
                // Example: fileType null and extension "pdf" with no alias entry gives "pdf". Both
                // null gives "", which the next step replaces with defaultType. An alias hit
                // replaces the raw value with the table's entry. A non-null but empty fileType
                // also ends as defaultType, unless the table maps "" to something.
                var fileType = if (rawType == null) "" else FileItem.TYPE_ALIASES[rawType] ?: rawType
                if (fileType.isEmpty()) {
                    fileType = defaultType
                }
                // Any exception from ChannelParser.parse falls back to MEDIA, so an
                // unrecognised type still renders a row.
                val fileCategory = try {
                    ChannelParser.parse(fileType)
                } catch (e: Exception) {
                    ChannelSource.MEDIA
                }
                (@Composable { Card(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), colors =
                    CardDefaults.cardColors(composer.consume(LocalColorScheme).surfaceContainerHigh), content =
                    composableLambda(composer,
                        1150894665, true,
                        FileDetailsContent(
                            item, fileCategory, showActions, fileId, context, coroutineScope, settings, api,
                            fileType, channelId, downloadApp, onClick, isSaving, hasSaved,
                            isSending, isCopyingLink, isGettingLink
                        )
                    ).let { scopedSlot<@Composable ColumnScope.() -> Unit>(it) }
                ) } as (Composer, Int) -> Unit)(composer, 0)
            }
            // The rerun lambda gets the same four arguments and the caller's original changed
            // bits, so every comparison is made again.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(FileViewRecompose(item, defaultType, onClick, showActions, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Shows an AlertDialog while loading, or once fileDetails is present, and shows nothing
         * otherwise. The dismiss request goes to onDismiss, and the confirm button is built from
         * the same callback. The title is built from fileDetails, and the text from fileDetails,
         * fileId and isLoading.
         */
        @JvmStatic
        fun showFileDetails(fileDetails: FileDetails?, fileId: String, isLoading: Boolean, onDismiss: () -> Unit, composer: Composer, changed: Int) {
            // fileDetails is compared by instance, and fileId and isLoading by value. The 1024 in
            // 1170 sits in onDismiss's slot and comes only from the caller's changed.
            composer.startRestartGroup(-973420579)
            // onDismiss is not compared. 1170 covers only fileDetails, fileId and isLoading.
            if (((changed or (if (composer.changedInstance(fileDetails)) 4 else 2) or (if (composer.changed(fileId)) 32 else 16)
                        or (if (composer.changed(isLoading)) 256 else 128)) and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else if (fileDetails == null && !isLoading) {
                // Example: fileDetails null and isLoading false. An empty replace group with its
                // own key still marks this position, so a later switch to the dialog branch
                // replaces this group without misaligning the slots after it.
                composer.startReplaceGroup(432494277)
                composer.endReplaceGroup()
            } else {
                // Reached when details are present, or when isLoading is true even though
                // fileDetails is still null; in that case the title and text lambdas receive the
                // null.
                composer.startReplaceGroup(446944276)
                (@Composable { AlertDialog(
                    onDismiss, composableLambda(composer, 1338957610, true, ButtonContent(onDismiss, 0)) as @Composable () -> Unit, title =
                    composableLambda(composer, 906241582, true, UpdateUiLambda(3, fileDetails)) as @Composable () -> Unit, text =
                    composableLambda(composer, 1871804399, true, FileDetailsBody(1, fileDetails, fileId, isLoading)) as @Composable () -> Unit
                ) } as (Composer, Int) -> Unit)(composer, 0)
                composer.endReplaceGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(FileViewRecompose(fileDetails, fileId, isLoading, onDismiss, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Shows paged results in a full-size box. While loading it shows a scrim overlay with a
         * progress indicator. When not loading and the list is empty, it shows a centered icon and
         * message, and otherwise a LazyColumn. A fading button sits at the bottom end. In
         * defaults, bit 0x80 marks an omitted showPaging, which becomes true, and bit 0x100 marks
         * an omitted emptyState, which becomes "No results found.".
         */
        @JvmStatic
        fun showSearchResults(
            list: List<*>, category: String?, isLoading: Boolean, currentPage: Int, totalPages: Int, onPageChange: (Int) -> Unit,
            onItemClick: (String, String) -> Unit, showPaging: Boolean, emptyState: String?, emptyStateContent: ((Composer, Int) -> Any?)?,
            composer: Composer, changed: Int, defaults: Int
        ) {
            val center = Alignment.Center
            composer.startRestartGroup(-547943034)
            // dirty has three bits per parameter, starting at bit 1: list 0xe, category 0x70,
            // isLoading 0x380, currentPage 0x1c00, totalPages 0xe000, onPageChange 0x70000,
            // onItemClick 0x380000, showPaging 0x1c00000, emptyState 0xe000000 and
            // emptyStateContent 0x70000000. In each slot the low bit means unchanged and the next
            // bit means changed.
            val listBits = changed or (if (composer.changedInstance(list)) 4 else 2)
            // category is compared only when the caller left its slot bits (0x30) at zero. The other
            // parameters are always compared.
            var dirty = (if ((changed and 0x30) == 0) listBits or (if (composer.changed(category)) 32 else 16) else listBits) or
                    (if (composer.changed(isLoading)) 256 else 128) or (if (composer.changed(currentPage)) 2048 else 1024) or
                    (if (composer.changed(totalPages)) 16384 else 8192) or (if (composer.changedInstance(onPageChange)) 131072 else 65536) or
                    (if (composer.changedInstance(onItemClick)) 1048576 else 524288)
            // An omitted showPaging gets both low slot bits (0xc00000) and is not compared,
            // because its value is fixed at true. A passed value is compared only when the
            // caller's slot is zero.
            val pagingDefault = defaults and 0x80
            if (pagingDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(showPaging)) 8388608 else 4194304)
            }
            // emptyState follows the same rule: when omitted, 0x6000000 is set without a
            // comparison. message keeps the raw argument for now and gets the default text only
            // when the body runs; the rerun lambda receives defaults again, so it repeats that
            // substitution.
            val messageDefault = defaults and 0x100
            var message: String?
            if (messageDefault != 0) {
                dirty = dirty or 0x6000000
                message = emptyState
            } else {
                message = emptyState
                if ((changed and 0x6000000) == 0) {
                    dirty = dirty or (if (composer.changed(emptyState)) 67108864 else 33554432)
                }
            }
            // emptyStateContent is never compared; its slot always gets 0x30000000, both low bits,
            // which the skip mask reads as unchanged.
            val allDirty = dirty or 0x30000000
            val content: ((Composer, Int) -> Any?)?
            var paging = showPaging
            // 0x12492493 keeps the low flag bit plus the low bit of each 3-bit parameter slot.
            // 306783378 (0x12492492) means every slot holds 2 and bit 0 is clear. Only then, and
            // only if composer.skipping is true, is the whole body skipped.
            if ((allDirty and 0x12492493) == 306783378 && composer.skipping) {
                composer.skipToGroupEnd()
                content = emptyStateContent
            } else {
                // The list content and the rerun lambda use pagingValue. message gets the default
                // text only when emptyState was omitted, so a null passed explicitly stays null
                // and shows below as an empty string.
                val pagingValue = if (pagingDefault != 0) true else showPaging
                if (messageDefault != 0) {
                    message = "No results found."
                }
                // The list state is remembered across recompositions. The scroll effect, the
                // derived button state, the LazyColumn and the button content all share it.
                val listState = (@Composable { rememberLazyListState() } as (Composer, Int) -> LazyListState)(composer, 0)
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                // This is the same composition-scoped coroutine scope pattern as in showFileRow;
                // here the scope is handed only to the button content.
                if (remembered === empty) {
                    val holder = CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer))
                    composer.updateRememberedValue(holder)
                    remembered = holder
                }
                val coroutineScope = (remembered as CompositionScopedCoroutineScopeCanceller).coroutineScope
                // The effect object is rebuilt only when listState is a different instance.
                // LaunchedEffect restarts only when currentPage changes, cancelling the running
                // coroutine first; a new effect object alone does not restart it. Example: moving
                // from page 1 to page 2 cancels the current run and starts the remembered effect
                // again.
                val listStateChanged = composer.changed(listState)
                var scrollEffect = composer.rememberedValue()
                if (listStateChanged || scrollEffect === empty) {
                    scrollEffect = ListScrollEffect(listState, null, 0)
                    composer.updateRememberedValue(scrollEffect)
                }
                // Rerun the list effect whenever the page changes
                (@Composable { LaunchedEffect(currentPage, scrollEffect as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composer, 0)
                // derivedStateOf recomputes its Boolean only when the states it reads change. Its
                // readers are invalidated only when the Boolean itself flips, not on every scroll
                // frame.
                var scrollButtonState = composer.rememberedValue()
                if (scrollButtonState === empty) {
                    scrollButtonState = derivedStateOf(ScrollStateLambda(6, listState) as () -> Boolean)
                    composer.updateRememberedValue(scrollButtonState)
                }
                val showScrollState = scrollButtonState as State<Boolean>
                val fillMaxSize = Modifier.fillMaxSize()
                // The outer box fills the available space and stacks its children from the top
                // start. Its children are the overlay, the empty state or the list, and the
                // button, drawn in that order.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(fillMaxSize)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(boxPolicy, setPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(locals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                val modifier = Modifier
                // The loading and not-loading branches use distinct replace-group keys, so each
                // branch keeps its own slots when isLoading flips; the empty group on the else
                // side keeps the position filled.
                if (isLoading) {
                    composer.startReplaceGroup(-189478820)
                    val colorScheme = LocalColorScheme
                    // Dimmed overlay with a centered progress indicator
                    val overlayModifier = fillMaxSize.background(composer.consume(colorScheme).scrim.copy(alpha = 0.4f), RectangleShape)
                    val overlayPolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val overlayHash = composer.compoundKeyHash
                    val overlayLocals = composer.currentCompositionLocalMap
                    val overlayNodeModifier = composer.materialize(overlayModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(overlayPolicy, setPolicy)
                    Updater<ComposeUiNode>(composer).set(overlayLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != overlayHash) {
                        composer.updateRememberedValue(overlayHash); composer.apply(overlayHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(overlayNodeModifier, setModifier)
                    (@Composable { CircularProgressIndicator(modifier.size(48.dp), composer.consume(colorScheme).primary) } as (Composer, Int) -> Unit)(composer, 0)
                    composer.endNode()
                } else {
                    composer.startReplaceGroup(-206925930)
                }
                composer.endReplaceGroup()
                // Example: not loading with an empty list gives the empty state, and not loading
                // with three entries gives the LazyColumn. While loading, neither is composed;
                // only the overlay shows, and the button stays hidden because it requires
                // isLoading to be false.
                if (!isLoading && list.isEmpty()) {
                    composer.startReplaceGroup(-188983595)
                    val emptyBoxPolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val emptyBoxHash = composer.compoundKeyHash
                    val emptyBoxLocals = composer.currentCompositionLocalMap
                    val emptyBoxModifier = composer.materialize(fillMaxSize)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(emptyBoxPolicy, setPolicy)
                    Updater<ComposeUiNode>(composer).set(emptyBoxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != emptyBoxHash) {
                        composer.updateRememberedValue(emptyBoxHash); composer.apply(emptyBoxHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(emptyBoxModifier, setModifier)
                    val centerHorizontally = Alignment.CenterHorizontally
                    val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, centerHorizontally) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash); composer.apply(columnHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    // Icons.Filled.SearchOff builds the "search off" icon once and caches it
                    var searchOffIcon: ImageVector? = Icons.Filled.SearchOff
                    // The icon is stored in the library's own cache. It is built on the first
                    // call (by the builder below) and reused by every later call.
                    if (searchOffIcon == null) {
                        // The vector is 24dp square with a 24 by 24 viewport and two black filled
                        // paths. Icon tints it below, so the black fill itself does not show.
                        val builder = ImageVector.Builder("Filled.SearchOff", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                        val black = Color.Black
                        val lensFill = SolidColor(black)
                        val lensPath = PathBuilder()
                        lensPath.moveTo(15.5f, 14.0f)
                        lensPath.horizontalLineToRelative(-0.79f)
                        lensPath.lineToRelative(-0.28f, -0.27f)
                        lensPath.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                        lensPath.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                        lensPath.curveTo(6.08f, 3.0f, 3.28f, 5.64f, 3.03f, 9.0f)
                        lensPath.horizontalLineToRelative(2.02f)
                        lensPath.curveTo(5.3f, 6.75f, 7.18f, 5.0f, 9.5f, 5.0f)
                        lensPath.curveTo(11.99f, 5.0f, 14.0f, 7.01f, 14.0f, 9.5f)
                        lensPath.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
                        lensPath.curveToRelative(-0.17f, 0.0f, -0.33f, -0.03f, -0.5f, -0.05f)
                        lensPath.verticalLineToRelative(2.02f)
                        lensPath.curveTo(9.17f, 15.99f, 9.33f, 16.0f, 9.5f, 16.0f)
                        lensPath.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                        lensPath.lineTo(14.0f, 14.71f)
                        lensPath.verticalLineToRelative(0.79f)
                        lensPath.lineToRelative(5.0f, 4.99f)
                        lensPath.lineTo(20.49f, 19.0f)
                        lensPath.lineTo(15.5f, 14.0f)
                        lensPath.close()
                        builder.addPath(lensPath.nodes, fill = lensFill)
                        val crossFill = SolidColor(black)
                        val crossPath = PathBuilder()
                        crossPath.moveTo(6.47f, 10.82f)
                        crossPath.lineToRelative(-2.47f, 2.47f)
                        crossPath.lineToRelative(-2.47f, -2.47f)
                        crossPath.lineToRelative(-0.71f, 0.71f)
                        crossPath.lineToRelative(2.47f, 2.47f)
                        crossPath.lineToRelative(-2.47f, 2.47f)
                        crossPath.lineToRelative(0.71f, 0.71f)
                        crossPath.lineToRelative(2.47f, -2.47f)
                        crossPath.lineToRelative(2.47f, 2.47f)
                        crossPath.lineToRelative(0.71f, -0.71f)
                        crossPath.lineToRelative(-2.47f, -2.47f)
                        crossPath.lineToRelative(2.47f, -2.47f)
                        crossPath.close()
                        builder.addPath(crossPath.nodes, fill = crossFill)
                        searchOffIcon = builder.build()
                    }
                    // The icon is 64dp, and its content description is null, so accessibility
                    // services treat it as decorative.
                    val iconModifier = modifier.size(64.dp)
                    val colorScheme = LocalColorScheme
                    (@Composable { Icon(searchOffIcon, null, iconModifier, composer.consume(colorScheme).onSurfaceVariant) } as (Composer, Int) -> Unit)(composer, 0)
                    (@Composable { Spacer(modifier.height(16.dp)) } as (Composer, Int) -> Unit)(composer, 0)
                    val bodyStyle = composer.consume(LocalTypography).bodyLarge
                    // message's slot bits are not passed on: Text, run in its own composable
                    // lambda, compares its arguments itself.
                    (@Composable { Text(message ?: "", color = composer.consume(colorScheme).onSurfaceVariant, style = bodyStyle) } as (Composer, Int) -> Unit)(composer,
                        0)
                    // These two calls close the column and then the centered box, in the reverse
                    // of the order they were opened.
                    composer.endNode()
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    if (!isLoading) {
                        composer.startReplaceGroup(-188118912)
                        val contentPadding = PaddingValues(vertical = 8f.dp)
                        // Each term compares one parameter slot with its "changed" value:
                        // currentPage 2048, totalPages 16384, onPageChange 131072, category 32,
                        // onItemClick 1048576, showPaging 8388608. The list is compared again
                        // through composer.changedInstance. Any hit rebuilds the cached list content.
                        val keysChanged = ((allDirty and 0x1c00) == 2048) or ((0xe000 and allDirty) == 16384) or
                                ((0x70000 and allDirty) == 131072) or composer.changedInstance(list) or ((allDirty and 0x70) == 32) or
                                ((0x380000 and allDirty) == 1048576) or ((allDirty and 0x1c00000) == 8388608)
                        // The list content is replaced only when keysChanged is true or nothing is
                        // stored yet. Example: when currentPage goes from 1 to 2, its slot reads
                        // 2048 and a new FileListContent is built. An omitted showPaging sets
                        // 0xc00000, whose masked value is never 8388608, so it never forces a
                        // rebuild.
                        var listContent = composer.rememberedValue()
                        if (keysChanged || listContent === empty) {
                            listContent = FileListContent(totalPages, list, currentPage, onPageChange, category, onItemClick, pagingValue)
                            composer.updateRememberedValue(listContent)
                        }
                        (@Composable { LazyColumn(fillMaxSize, listState, contentPadding, content = listContent as LazyListScope.() -> Unit) } as (Composer, Int) -> Unit)(composer, 0)
                    } else {
                        composer.startReplaceGroup(-206925930)
                    }
                    composer.endReplaceGroup()
                }
                // The button shows only when the derived scroll state is true and no load is in
                // progress. It fades in and out at the box's bottom end with 16dp padding, and its
                // content receives the remembered coroutine scope and the list state.
                val scrollButtonVisible = showScrollState.value && !isLoading
                val enter = fadeIn()
                val exit = fadeOut()
                (@Composable { AnimatedVisibility(
                    scrollButtonVisible,
                    BoxScopeInstance.run { Modifier.align(Alignment.BottomEnd) }.padding(16.dp),
                    enter, exit, content = scopedSlot<@Composable AnimatedVisibilityScope.() -> Unit>(composableLambda(composer, 1713373156, true, DownloadSettingsContent(0, coroutineScope, listState)))
                ) } as (Composer, Int) -> Unit)(composer, 0)
                // Closes the outer box; this must come after the button so that the button is
                // placed inside the box.
                composer.endNode()
                content = defaultEmptyContent
                paging = pagingValue
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(FileListWrapper(list, category, isLoading, currentPage, totalPages, onPageChange, onItemClick, paging, message, content, changed, defaults) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Shows a centered row padded 16dp at the sides and 8dp above and below. The row holds a
         * button built from StepAction with 0, the text "Page N of M", and a button built from
         * StepAction with 1. The items are separated by 16dp spacers.
         */
        @JvmStatic
        fun showPageControls(currentPage: Int, totalPages: Int, onPageChange: (Int) -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(1918992991)
            // All three parameters are compared here: currentPage 4/2, totalPages 32/16 and
            // onPageChange 256/128. Under mask 0x93, 146 means none of them changed.
            val dirty = changed or (if (composer.changed(currentPage)) 4 else 2) or (if (composer.changed(totalPages)) 32 else 16) or
                    (if (composer.changedInstance(onPageChange)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val fillMaxWidth = Modifier.fillMaxWidth()
                val spacing = 16f
                val rowModifier = fillMaxWidth.padding(horizontal = spacing.dp, vertical = 8f.dp)
                val rowPolicy = (@Composable { rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val nodeModifier = composer.materialize(rowModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(nodeModifier, ComposeUiNode.SetModifier)
                // callbackBits isolates onPageChange's slot and pageBits isolates currentPage's
                // slot; either reading changed (256 or 4) rebuilds both actions. totalPages is not
                // a key, because neither action captures it.
                val callbackBits = dirty and 0x380
                val pageBits = dirty and 0xe
                val previousChanged = (callbackBits == 256) or (pageBits == 4)
                var previousAction = composer.rememberedValue()
                val empty = Composer.Empty
                if (previousChanged || previousAction === empty) {
                    previousAction = StepAction(currentPage, 0, onPageChange)
                    composer.updateRememberedValue(previousAction)
                }
                val onPrevious = previousAction as () -> Unit
                // The first button is enabled only above page 1, and the second only while
                // currentPage is below totalPages. Example: page 3 of 5 enables both. Page 1 of 1
                // disables both, and so does page 1 with totalPages 0.
                val hasPrevious = currentPage > 1
                (@Composable { FilledIconButton(onPrevious, enabled = hasPrevious, content = previousPageContent as @Composable () -> Unit) } as (Composer, Int) -> Unit)(composer, 0)
                (@Composable { Spacer(Modifier.width(spacing.dp)) } as (Composer, Int) -> Unit)(composer, 0)
                (@Composable { Text("Page " + currentPage + " of " + totalPages, style = composer.consume(LocalTypography).bodyMedium) } as (Composer, Int) -> Unit)(
                    composer, 0)
                (@Composable { Spacer(Modifier.width(spacing.dp)) } as (Composer, Int) -> Unit)(composer, 0)
                // This uses the same keys as the first action but its own remembered slot, so each
                // button keeps a separate StepAction. The slot order must stay first action, then
                // second.
                val nextChanged = (pageBits == 4) or (callbackBits == 256)
                var nextAction = composer.rememberedValue()
                if (nextChanged || nextAction === empty) {
                    nextAction = StepAction(currentPage, 1, onPageChange)
                    composer.updateRememberedValue(nextAction)
                }
                (@Composable { FilledIconButton(nextAction as () -> Unit, enabled = currentPage < totalPages, content = nextPageContent as @Composable () -> Unit) } as (Composer, Int) -> Unit)(composer, 0)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(FileContentWrapper(currentPage, totalPages, onPageChange, changed) as (Composer, Int) -> Unit)
            }
        }
    }
}

/**
 * A composable lambda object as a slot with a receiver scope. ComposableLambda implements every
 * arity, so a Kotlin `as` to a function type of arity 3 or more, which checks the first arity the
 * object implements (2), fails; this unchecked cast does not check it.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> scopedSlot(lambda: Any): T = lambda as T
