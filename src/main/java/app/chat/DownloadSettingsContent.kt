/*
 * Supplies three composable bodies behind one Function3 object, picked by variant: a floating
 * button that runs a remembered ScrollAction, a segmented row for choosing media, music and, when
 * enabled, mix, and a column for picking the download app. invoke receives the receiver scope, the
 * Composer and the change flags, casts first and second to the types its variant expects, and
 * emits the UI by hand through the Composer. Layout nodes open with startReusableNode and close
 * with endNode, and optional parts sit in replace groups, so every start must meet its end in the
 * same pass. Click handlers live in remembered slots and are rebuilt only when their inputs
 * change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.chat

import androidx.compose.animation.AnimatedVisibilityScope
import kotlinx.coroutines.CoroutineScope
import components.ScrollAction
import components.SelectDownloadApp
import components.SelectMediaType
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import labels.TabLabels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.SegmentedButton
import app.channel.ChannelSource
import androidx.compose.ui.node.ComposeUiNode
import data.ChannelRepository
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp

// variant 0: floating action button, 1: media type segments, otherwise: download app picker
class DownloadSettingsContent(val variant: Int, val first: Any?, val second: Any?) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * The arguments are swapped on purpose: coroutineScope is stored as first and settingsHolder as second.
     * This matches how the default branch casts them back.
     */
    constructor(settingsHolder: ChannelRepository, coroutineScope: CoroutineScope) : this(2, coroutineScope, settingsHolder)

    /**
     * The scope must be an AnimatedVisibilityScope for variant 0, a
     * SingleChoiceSegmentedButtonRowScope for variant 1 and a ColumnScope otherwise, or the cast
     * fails with ClassCastException; every branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        // Sentinel that rememberedValue returns for a slot never written; each remember check
        // below compares against it by identity to tell the first composition from later ones.
        val empty = Composer.Empty
        // Any variant other than 0 or 1, including the 2 passed by the secondary constructor,
        // takes the download-app branch.
        when (variant) {
            0 -> {
                // Here first must be a CoroutineScope and second a LazyListState; the primary
                // constructor accepts anything, so a wrong pairing only fails at this cast.
                val coroutineScope = first as CoroutineScope
                val scrollPosition = second as LazyListState
                scope as AnimatedVisibilityScope
                val composer = composerArg as Composer
                flagsArg as Int
                // Rebuilt when the scope instance or the scroll position changes. Otherwise the
                // remembered ScrollAction is reused.
                val changed = composer.changedInstance(coroutineScope) or composer.changed(scrollPosition)
                // Reads the next slot, which pairs with the updateRememberedValue below, so the
                // remember calls must run in the same order on every composition for the slots to
                // line up.
                var onClick = composer.rememberedValue()
                if (changed || onClick === empty) {
                    // The new action captures the current scope and list state, so a later
                    // scroll-to-top click uses whichever pair was seen last.
                    onClick = ScrollAction(4, coroutineScope, scrollPosition)
                    composer.updateRememberedValue(onClick)
                }
                // Both button colors come from the same color scheme local, so a theme change
                // recolors container and content together.
                val colorsLocal = LocalColorScheme
                (@Composable { FloatingActionButton(
                    onClick as () -> Unit, containerColor =
                    composer.consume(colorsLocal).primaryContainer, contentColor =
                    composer.consume(colorsLocal).onPrimaryContainer,
                    content = FileListUiKt.scrollToTopIconContent as @Composable () -> Unit
                ) } as (Composer, Int) -> Unit)(composer, 0)
                return Unit
            }
            1 -> {
                // selectedType is the shared choice that each segment reads and that each
                // SelectMediaType callback receives; extraOptionsEnabled decides whether the third
                // segment exists.
                val selectedType = first as MutableState<ChannelSource>
                val extraOptionsEnabled = second as State<Boolean>
                val rowScope = scope as SingleChoiceSegmentedButtonRowScope
                val composer = composerArg as Composer
                var flags = flagsArg as Int
                // Bits masked by 6 carry the change state of the row scope; when neither is set
                // the composer is asked, and 4 is stored for a changed scope, 2 for an unchanged
                // one.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(rowScope)) 4 else 2
                }
                // Skips only when flags masked with 0x13 equal 18: bit 0 clear and bits 1 and 4
                // set. For example flags 0x12 can skip, while 0x14, a changed scope, gives 0x10
                // and recomposes.
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading selectedType.value during composition subscribes this row to that
                    // state, so a new selection recomposes it and moves the highlight.
                    val mediaSelected = selectedType.value == ChannelSource.MEDIA
                    var onMedia = composer.rememberedValue()
                    // No input is compared, so the callback is created once and then reused,
                    // keeping the selectedType holder from its first composition.
                    if (onMedia === empty) {
                        onMedia = SelectMediaType(selectedType, 2)
                        composer.updateRememberedValue(onMedia)
                    }
                    // itemShape takes a segment index and a segment count. The count is 3 when
                    // extraOptionsEnabled holds, because the mix segment is added, and 2 otherwise. Media is
                    // segment 0 and music is segment 1.
                    val mediaShape = (@Composable { SegmentedButtonDefaults.itemShape(0, if (extraOptionsEnabled.value) 3 else 2) } as (Composer, Int) -> androidx.compose.ui.graphics.Shape)(composer, 0)
                    (@Composable { rowScope.SegmentedButton(mediaSelected, onMedia as () -> Unit, mediaShape, icon = TabLabels.mediaIcon, label = TabLabels.mediaText) } as (Composer, Int) -> Unit)(composer, 0)
                    // With extraOptionsEnabled false, media gets itemShape(0, 2) and music
                    // itemShape(1, 2), so music takes the closing end shape; with it true, music
                    // sits in the middle at (1, 3).
                    val musicSelected = selectedType.value == ChannelSource.MUSIC
                    var onMusic = composer.rememberedValue()
                    if (onMusic === empty) {
                        onMusic = SelectMediaType(selectedType, 3)
                        composer.updateRememberedValue(onMusic)
                    }
                    (@Composable { rowScope.SegmentedButton(
                        musicSelected, onMusic as () -> Unit,
                        SegmentedButtonDefaults.itemShape(1, if (extraOptionsEnabled.value) 3 else 2),
                        icon = TabLabels.musicIcon, label = TabLabels.musicText
                    ) } as (Composer, Int) -> Unit)(composer, 0)
                    composer.startReplaceGroup(-814995666)
                    composer.endReplaceGroup()
                    // The mix segment exists only while extraOptionsEnabled is true. Both branches open
                    // a replace group, and the endReplaceGroup() after the if closes it.
                    if (extraOptionsEnabled.value) {
                        composer.startReplaceGroup(-807553868)
                        // Only MIX_MEDIA selects this segment; when the segment is hidden, a
                        // stored MIX_MEDIA leaves neither visible segment selected.
                        val mixSelected = selectedType.value == ChannelSource.MIX_MEDIA
                        var onMix = composer.rememberedValue()
                        if (onMix === empty) {
                            // Like the other two segment callbacks, it is built once and differs
                            // only by the number passed with the shared selectedType.
                            onMix = SelectMediaType(selectedType, 4)
                            composer.updateRememberedValue(onMix)
                        }
                        // Inside this branch extraOptionsEnabled is true, so mixIndex is 3 - 1 = 2, the
                        // last of three segments.
                        val mixIndex = (if (extraOptionsEnabled.value) 3 else 2) - 1
                        (@Composable { rowScope.SegmentedButton(
                            mixSelected, onMix as () -> Unit,
                            SegmentedButtonDefaults.itemShape(mixIndex, if (extraOptionsEnabled.value) 3 else 2),
                            icon = TabLabels.mixIcon, label = TabLabels.mixText
                        ) } as (Composer, Int) -> Unit)(composer, 0)
                    } else {
                        composer.startReplaceGroup(-814995666)
                    }
                    composer.endReplaceGroup()
                }
                return Unit
            }
            else -> {
                // The secondary constructor stores the repository in second and the scope in
                // first, so the casts here read them back in that order.
                val settingsHolder = second as ChannelRepository
                val coroutineScope = first as CoroutineScope
                scope as ColumnScope
                val composer = composerArg as Composer
                val flags = flagsArg as Int
                val centerVertically = Alignment.CenterVertically
                // This branch never asks the composer about the scope; it skips only when flags
                // masked with 0x11 equal 16, so flags 16 can skip and 17 always recomposes.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Only the outer column gets the 16 dp padding; the header row is built from
                    // the bare Modifier.
                    val paddedModifier = modifier.padding(16.dp)

                    // Outer column node
                    val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    // The key hash and the current locals are taken before the node opens, so they
                    // describe this position and are written into the node below.
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(paddedModifier)
                    val factory = ComposeUiNode.Constructor
                    // This column is closed by the last endNode(). The header row inside it closes
                    // before the options, and each option row closes at the end of its pass.
                    composer.startReusableNode()
                    // On the first composition a new layout node is built from the factory; on
                    // later passes the node already in the tree is reused and only the changed
                    // properties below are pushed.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set writes a value to the node only when inserting or when it
                    // differs from the stored one, so unchanged policies and locals cause no node
                    // update.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is handled like Updater.set but by hand: the last applied hash
                    // sits in a remembered slot and is reapplied only on insert or when it
                    // differs.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

                    // Header row
                    val headerPolicy = (@Composable { rowMeasurePolicy(Arrangement.Start, centerVertically) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    // The header row holds the icon, a gap and the bold title, vertically
                    // centered, and is closed by the endNode after the title, before the hint text
                    // joins the column.
                    val headerKeyHash = composer.compoundKeyHash
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerModifier = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        composer.updateRememberedValue(headerKeyHash); composer.apply(headerKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(headerModifier, setModifier)
                    (@Composable { Icon(Icons.Filled.Download, null, modifier.size(24.dp)) } as (Composer, Int) -> Unit)(composer, 0)
                    // One gap value sets the width after the icon and after each radio button and
                    // the vertical spacing around the hint and warning, so changing it moves all
                    // of them together.
                    val gap = 8f
                    (@Composable { Spacer(Modifier.width(gap.dp)) } as (Composer, Int) -> Unit)(composer, 0)
                    val typographyLocal = LocalTypography
                    // The title style is read from the typography local at composition time, so a
                    // theme change restyles it.
                    val titleStyle = composer.consume(typographyLocal).titleMedium
                    (@Composable { Text("Download App", fontWeight = FontWeight.Bold, style = titleStyle) } as (Composer, Int) -> Unit)(composer, 0)
                    composer.endNode()

                    (@Composable { Spacer(modifier.height(gap.dp)) } as (Composer, Int) -> Unit)(composer, 0)
                    val hintStyle = composer.consume(typographyLocal).bodySmall
                    (@Composable { Text(
                        "Choose which app to use for downloading files. Stored locally per device.", color =
                        composer.consume(LocalColorScheme).onSurfaceVariant,
                        style = hintStyle
                    ) } as (Composer, Int) -> Unit)(composer, 0)
                    (@Composable { Spacer(modifier.height(12.dp)) } as (Composer, Int) -> Unit)(composer, 0)
                    // The download app flow is collected as state, showing "default" until its
                    // first emission, and every later emission recomposes the selection and the
                    // warning.
                    val selectedApp = (@Composable { settingsHolder.downloadApp.collectAsState("default") } as (Composer, Int) -> State<String>)(composer, 0)
                    // The first value of each pair is the key compared with the stored choice and
                    // handed to the callback; the second is only the label shown.
                    val options = listOf(
                        Pair("default", "Built-in (Default)"),
                        Pair("1dm", "1DM"),
                        Pair("1dm_plus", "1DM+"),
                        Pair("1dm_lite", "1DM Lite")
                    )
                    // The loop runs inside one replace group, which is closed after the loop. Option rows
                    // have no keys of their own, so they are matched by position, and the list
                    // order must stay fixed between compositions.
                    composer.startReplaceGroup(-489866204)
                    for (option in options) {
                        val key = option.first
                        val label = option.second
                        // Each option row spans the column width, with 4 dp above and below.
                        val optionModifier = Modifier.fillMaxWidth().padding(
                            vertical = 4f.dp
                        )

                        // One row per download app option
                        val optionPolicy = (@Composable { rowMeasurePolicy(Arrangement.Start, centerVertically) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                        // Each option row repeats the outer column's node steps: capture the key
                        // hash and locals, create or reuse the node, then push policy, locals, key
                        // hash and modifier.
                        val optionKeyHash = composer.compoundKeyHash
                        val optionLocals = composer.currentCompositionLocalMap
                        val optionMaterialized = composer.materialize(optionModifier)
                        val optionFactory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(optionFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(optionPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(optionLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        val optionSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != optionKeyHash) {
                            composer.updateRememberedValue(optionKeyHash); composer.apply(optionKeyHash, optionSetKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(optionMaterialized, ComposeUiNode.SetModifier)
                        // Exactly one row is selected when the stored value equals a key; if it
                        // equals none, for example an unknown string, no radio button is marked.
                        val isSelected = selectedApp.value == key
                        // The callback is rebuilt when the scope, the repository or this row's key
                        // changes; with the fixed list the key per position stays the same, so the
                        // remembered callback is normally reused.
                        val changed = composer.changedInstance(coroutineScope) or composer.changedInstance(settingsHolder) or composer.changed(key)
                        var onSelect = composer.rememberedValue()
                        if (changed || onSelect === empty) {
                            // The callback carries the scope, the repository and this row's key,
                            // and the radio button runs it when pressed.
                            onSelect = SelectDownloadApp(coroutineScope, settingsHolder, key)
                            composer.updateRememberedValue(onSelect)
                        }
                        (@Composable { RadioButton(isSelected, onSelect as () -> Unit) } as (Composer, Int) -> Unit)(composer, 0)
                        (@Composable { Spacer(Modifier.width(gap.dp)) } as (Composer, Int) -> Unit)(composer, 0)
                        (@Composable { Text(
                            label, style =
                            composer.consume(LocalTypography).bodyMedium
                        ) } as (Composer, Int) -> Unit)(composer, 0)
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    // Any value other than "default", including one that matches no option, shows
                    // the install warning.
                    if (selectedApp.value != "default") {
                        composer.startReplaceGroup(1994875314)
                        (@Composable { Spacer(modifier.height(gap.dp)) } as (Composer, Int) -> Unit)(composer, 0)
                        val warningStyle = composer.consume(LocalTypography).bodySmall
                        (@Composable { Text(
                            "\u26a0\ufe0f Make sure the selected app is installed on your device.", color =
                            composer.consume(LocalColorScheme).onSurfaceVariant,
                            style = warningStyle
                        ) } as (Composer, Int) -> Unit)(composer, 0)
                    } else {
                        composer.startReplaceGroup(1965629139)
                    }
                    composer.endReplaceGroup()
                    // Closes the outer column opened at the top of this branch.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
