package app.chat

import androidx.datastore.preferences.protobuf.m0_2
import animation.VisibilityScope
import bot.BotState
import components.ScrollAction
import components.SelectDownloadApp
import components.SelectMediaType
import core.Pair
import core.Unit
import font.FontWeights
import functions.Callback
import functions.ContentFn3
import icons.AppIcons
import labels.TabLabels
import layout.Arrangements
import layout.ColumnContentScope
import layout.ColumnPolicies
import layout.RowPolicies
import layout.Spacers
import app.ui.widget.AppColorScheme
import app.ui.widget.AppText
import material.AppTypography
import material.FloatingButton
import material.IconView
import app.ui.widget.LocalColors
import material.LocalTextStyles
import material.RadioButtons
import material.SegmentDefaults
import material.SegmentRowScope
import material.SegmentedButtons
import media.MediaType
import node.UiNodeCompanion
import data.ChannelRepository
import runtime.BooleanState
import runtime.Composables
import app.account.Composer
import runtime.ComposerConstants
import app.account.MutableState
import scroll.ScrollPosition
import stdlib.Extensions
import ui.Alignments
import ui.EmptyModifier
import ui.Modifiers

// variant 0: floating action button, 1: media type segments, otherwise: download app picker
class DownloadSettingsContent(val variant: Int, val first: Any?, val second: Any?) :
    ContentFn3<Any?, Any?, Any?, Any?> {

    /**
     * The arguments are swapped on purpose: state is stored as first and settingsHolder as second.
     * This matches how the default branch casts them back.
     */
    constructor(settingsHolder: ChannelRepository, state: BotState) : this(2, state, settingsHolder)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val result = Unit.INSTANCE
        val empty = ComposerConstants.empty
        when (variant) {
            0 -> {
                val state = first as BotState
                val scrollPosition = second as ScrollPosition
                scope as VisibilityScope
                val composer = composerArg as Composer
                flagsArg as Int
                // Rebuilt when the state instance or the scroll position changes. Otherwise the
                // remembered ScrollAction is reused.
                val changed = composer.changedInstance(state) or composer.changed(scrollPosition)
                var onClick = composer.rememberedValue()
                if (changed || onClick === empty) {
                    onClick = ScrollAction(4, state, scrollPosition)
                    composer.updateRememberedValue(onClick)
                }
                val colorsLocal = LocalColors.colorScheme
                FloatingButton.show(
                    onClick as Callback<Unit>, null, null,
                    (composer.consume(colorsLocal) as AppColorScheme).primaryContainer,
                    (composer.consume(colorsLocal) as AppColorScheme).onPrimaryContainer,
                    null, composer, 12582912
                )
                return result
            }
            1 -> {
                val selectedType = first as MutableState<MediaType>
                val expandedState = second as BooleanState<Boolean>
                val rowScope = scope as SegmentRowScope
                val composer = composerArg as Composer
                var flags = flagsArg as Int
                // If the flags carry nothing yet about rowScope, they are completed from
                // composer.changed(rowScope) before the skip test reads them.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(rowScope)) 4 else 2
                }
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val mediaSelected = selectedType.value == MediaType.MEDIA
                    var onMedia = composer.rememberedValue()
                    // Remembered with no keys, so it is built once and keeps the first
                    // selectedType it saw, even if a different holder is passed later. The music
                    // and mix callbacks work the same way.
                    if (onMedia === empty) {
                        onMedia = SelectMediaType(selectedType, 2)
                        composer.updateRememberedValue(onMedia)
                    }
                    val onMediaClick = onMedia as Callback<Unit>
                    val borderWidth = SegmentDefaults.borderWidth
                    // itemShape takes a segment index and a segment count. The count is 3 when
                    // expanded, because the mix segment is added, and 2 otherwise. Media is
                    // segment 0 and music is segment 1.
                    val mediaShape = SegmentDefaults.itemShape(0, if (expandedState.value) 3 else 2, composer)
                    val mediaIcon = TabLabels.mediaIcon
                    val mediaText = TabLabels.mediaText
                    // Computed once and shared by all three segments.
                    val buttonFlags = (flags and 0xe) or 0x30000180
                    SegmentedButtons.segmentedButton(rowScope, mediaSelected, onMediaClick, mediaShape, null, false, null, null, mediaIcon, mediaText, composer, buttonFlags)
                    val musicSelected = selectedType.value == MediaType.MUSIC
                    var onMusic = composer.rememberedValue()
                    if (onMusic === empty) {
                        onMusic = SelectMediaType(selectedType, 3)
                        composer.updateRememberedValue(onMusic)
                    }
                    SegmentedButtons.segmentedButton(
                        rowScope, musicSelected, onMusic as Callback<Unit>,
                        SegmentDefaults.itemShape(1, if (expandedState.value) 3 else 2, composer),
                        null, false, null, null, TabLabels.musicIcon, TabLabels.musicText, composer, buttonFlags
                    )
                    composer.startReplaceGroup(-814995666)
                    composer.end(false)
                    // The mix segment exists only while expandedState is true. Both branches open
                    // a replace group, and the end(false) at 379 closes it.
                    if (expandedState.value) {
                        composer.startReplaceGroup(-807553868)
                        val mixSelected = selectedType.value == MediaType.MIX_MEDIA
                        var onMix = composer.rememberedValue()
                        if (onMix === empty) {
                            onMix = SelectMediaType(selectedType, 4)
                            composer.updateRememberedValue(onMix)
                        }
                        val onMixClick = onMix as Callback<Unit>
                        // Inside this branch expandedState is true, so mixIndex is 3 - 1 = 2, the
                        // last of three segments.
                        val mixIndex = (if (expandedState.value) 3 else 2) - 1
                        SegmentedButtons.segmentedButton(
                            rowScope, mixSelected, onMixClick,
                            SegmentDefaults.itemShape(mixIndex, if (expandedState.value) 3 else 2, composer),
                            null, false, null, null, TabLabels.mixIcon, TabLabels.mixText, composer, buttonFlags
                        )
                    } else {
                        composer.startReplaceGroup(-814995666)
                    }
                    composer.end(false)
                }
                return result
            }
            else -> {
                val settingsHolder = second as ChannelRepository
                val state = first as BotState
                scope as ColumnContentScope
                val composer = composerArg as Composer
                val flags = flagsArg as Int
                val centerVertically = Alignments.centerVertically
                // When the flag test matches and the composer reports skipping, the whole settings
                // column is left as it was.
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
                    // This column is closed by end(true) at 516. The header row inside it closes
                    // at 442, and each option row closes at 500.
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
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        m0_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = UiNodeCompanion.setModifier
                    Composables.setValue(composer, setModifier, columnModifier)

                    // Header row
                    val headerPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val headerKeyHash = composer.compositeKeyHash
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerModifier = Modifiers.materialize(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Composables.setValue(composer, setMeasurePolicy, headerPolicy)
                    Composables.setValue(composer, setLocals, headerLocals)
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        m0_2.v(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    Composables.setValue(composer, setModifier, headerModifier)
                    IconView.show(AppIcons.downloadIcon(), null, androidx.compose.foundation.layout.b_2.h(modifier, 24f), 0L, composer, 432, 8)
                    val gap = 8f
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b_2.k(gap))
                    val typographyLocal = LocalTextStyles.typography
                    val titleStyle = (composer.consume(typographyLocal) as AppTypography).titleMedium
                    AppText.show("Download App", null, 0L, 0L, FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502)
                    composer.end(true)

                    Spacers.spacer(composer, androidx.compose.foundation.layout.b_2.b(modifier, gap))
                    val hintStyle = (composer.consume(typographyLocal) as AppTypography).bodySmall
                    AppText.show(
                        "Choose which app to use for downloading files. Stored locally per device.", null,
                        (composer.consume(LocalColors.colorScheme) as AppColorScheme).onSurfaceVariant,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 65530
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b_2.b(modifier, 12f))
                    // Until the flow emits, the selection reads as "default", so the built-in
                    // option starts out checked.
                    val selectedApp = Composables.collectAsState(settingsHolder.downloadApp, "default", null, composer, 48, 2)
                    // The first item of each pair is the stored key, which is compared with
                    // selectedApp and passed to SelectDownloadApp. The second item is only the
                    // visible label.
                    val options = Extensions.listOf(
                        Pair("default", "Built-in (Default)"),
                        Pair("1dm", "1DM"),
                        Pair("1dm_plus", "1DM+"),
                        Pair("1dm_lite", "1DM Lite")
                    )
                    // The loop runs inside one replace group, which is closed at 502. Option rows
                    // have no keys of their own, so they are matched by position, and the list
                    // order must stay fixed between compositions.
                    composer.startReplaceGroup(-489866204)
                    for (option in options) {
                        val key = option.first
                        val label = option.second
                        val optionModifier = androidx.compose.foundation.layout.a_2.j(
                            androidx.compose.foundation.layout.b_2.a, 0.0f, 4f, 1
                        )

                        // One row per download app option
                        val optionPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                        val optionKeyHash = composer.compositeKeyHash
                        val optionLocals = composer.currentCompositionLocalMap
                        val optionMaterialized = Modifiers.materialize(composer, optionModifier)
                        val optionFactory = UiNodeCompanion.nodeFactory
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(optionFactory)
                        } else {
                            composer.useNode()
                        }
                        Composables.setValue(composer, UiNodeCompanion.setMeasurePolicy, optionPolicy)
                        Composables.setValue(composer, UiNodeCompanion.setLocals, optionLocals)
                        val optionSetKeyHash = UiNodeCompanion.setKeyHash
                        if (composer.inserting || composer.rememberedValue() != optionKeyHash) {
                            m0_2.v(optionKeyHash, composer, optionKeyHash, optionSetKeyHash)
                        }
                        Composables.setValue(composer, UiNodeCompanion.setModifier, optionMaterialized)
                        // This is plain string equality. A stored value that matches no key leaves
                        // every radio button unselected.
                        val isSelected = (selectedApp.value as String) == key
                        // The check includes key as well, so each row's remembered callback
                        // selects its own option rather than one from another row.
                        val changed = composer.changedInstance(state) or composer.changedInstance(settingsHolder) or composer.changed(key)
                        var onSelect = composer.rememberedValue()
                        if (changed || onSelect === empty) {
                            onSelect = SelectDownloadApp(state, settingsHolder, key)
                            composer.updateRememberedValue(onSelect)
                        }
                        RadioButtons.radioButton(isSelected, onSelect as Callback<Unit>, null, false, null, composer, 0)
                        Spacers.spacer(composer, androidx.compose.foundation.layout.b_2.k(gap))
                        AppText.show(
                            label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.consume(LocalTextStyles.typography) as AppTypography).bodyMedium,
                            composer, 0, 0, 65534
                        )
                        composer.end(true)
                    }
                    composer.end(false)
                    // The warning shows for every value other than "default", including a value
                    // that matches none of the listed keys.
                    if ((selectedApp.value as String) != "default") {
                        composer.startReplaceGroup(1994875314)
                        Spacers.spacer(composer, androidx.compose.foundation.layout.b_2.b(modifier, gap))
                        val warningStyle = (composer.consume(LocalTextStyles.typography) as AppTypography).bodySmall
                        AppText.show(
                            "\u26a0\ufe0f Make sure the selected app is installed on your device.", null,
                            (composer.consume(LocalColors.colorScheme) as AppColorScheme).onSurfaceVariant,
                            0L, null, 0L, null, 0L, 0, false, 0, 0, warningStyle, composer, 6, 0, 65530
                        )
                    } else {
                        composer.startReplaceGroup(1965629139)
                    }
                    composer.end(false)
                    composer.end(true)
                }
                return result
            }
        }
    }
}
