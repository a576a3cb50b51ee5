package app.coroutine

import android.graphics.RectF
import androidx.datastore.preferences.protobuf.m0_2
import app.async.CoroutineLauncher
import app.async.PendingContinuation
import app.channel.ScaleSettingsSource
import app.collections.CollectionOps
import app.ui.lambda.DialogDefaults
import app.draw.DrawTask
import app.drawing.DrawLayer
import app.geometry.Offset
import app.graphics.ComposeHandle
import app.graphics.SideEffectDestination
import app.input.Router
import app.layout.NavIcons
import app.ui.widget.AppColors
import app.ui.widget.AppText
import app.modifier.BooleanState
import app.modifier.ComposedModifier
import app.modifier.Materializer
import app.modifier.Modifier
import app.modifier.ModifierCompanion
import app.modifier.ModifierElement
import app.modifier.VerticalAligner
import app.account.MutableState
import app.node.DiscoveryClient
import app.node.NodeOps
import app.node.Owner
import app.node.Tools
import app.packing.AppIcons
import app.platform.Holder
import app.platform.HostView
import app.platform.PlatformContent
import app.popup.DialogContent
import app.popup.PopupContent
import app.runtime.ChannelPhase
import app.account.ChannelViewState
import app.account.Composer
import app.account.SnapshotStateHelper
import app.saving.SaveScope
import app.screen.ScreenContent
import app.scroll.SaveViewModel
import app.scroll.TextChangeAction
import app.snapshot.LockHandle
import app.coroutine.SaveRequest
import app.snapshot.StateHolder
import app.tasks.DrainTask
import app.textfield.PointerHandler
import app.textfield.TextFieldLayouts
import app.textstate.TextState
import app.transition.TransitionPhase
import app.transition.TransitionScope
import app.unit.LayoutDirection
import app.unit.PackedOffset
import app.unit.PackedSize
import app.util.FlowUtils
import app.wrapper.ScatterSetWrapper
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * One function object whose behavior is chosen by kind. Each branch casts captured, p1 and p2 to
 * its own types, so pairing a kind with the wrong captured type fails with a ClassCastException
 * only when invoke runs.
 */
class DispatchLambda(
    val kind: Int,
    val captured: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Selects kind 11, where the wrapped function produces the key list that is checked against
     * the save registry.
     */
    constructor(content: (Any?, Any?) -> Any?) : this(11, content)

    /**
     * flags is accepted but discarded; only kind and captured are kept.
     */
    constructor(flags: Int, kind: Int, captured: Any?) : this(kind, captured)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // The changed argument is read but not forwarded; render always receives
            // updateChangedFlags(1).
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                ScreenContent.render(
                    captured as FlaggedLambdaTarget,
                    composer,
                    SnapshotStateHelper.updateChangedFlags(1)
                )
                Unit
            }

            1 -> {
                val fromRect = p1 as RectF
                val toRect = p2 as RectF
                val handle = captured as SetupUseCase

                val fromView = ComposeHandle.toRect(fromRect)
                val toView = ComposeHandle.toRect(toRect)

                // Kind 11 tests rectangle overlap. Every other handle kind tests whether the
                // centre of fromRect falls inside toRect.
                when (handle.kind) {
                    11 -> fromView.overlaps(toView)
                    else -> {
                        val point = fromView.center()

                        // Bounds are half-open, left/top inclusive and right/bottom exclusive.
                        // With toView spanning 0 to 10, a centre x of 10 is outside.
                        val inside =
                            Offset.xOf(point) >= toView.left && Offset.xOf(point) < toView.right &&
                                Offset.yOf(point) >= toView.top && Offset.yOf(point) < toView.bottom

                        inside
                    }
                }
            }

            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The group is skipped only when the low two bits equal 2 and the composer is
                // skipping. Any other combination renders the content.
                if (((changed and 3) != 2) || !composer.isSkipping()) {
                    val colors = captured as AppColors
                    AppText.render(colors.content, DialogDefaults.style, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Collects changed objects into snapshotInvalidations under stateLock, but only while
            // the phase is at least Idle. A SaveRequest is kept only when isReadIn(1) holds, and
            // every other element is always kept.
            3 -> {
                val selected = (p1 as Set<*>)
                val lock = p2 as LockHandle
                val recomposer = captured as ChannelViewState
                var continuation: Any? = null

                synchronized(recomposer.stateLock) {
                    if ((recomposer.state.value as ChannelPhase) >= ChannelPhase.Idle) {
                        val invalidations = recomposer.snapshotInvalidations
                        if (selected is ScatterSetWrapper) {
                            val table = selected.set
                            val elements = table.elements
                            val metadata = table.metadata
                            // The final metadata word is left out of the scan, and an array
                            // shorter than two words visits nothing.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                // Each metadata word packs 8 slot bytes; a byte below 0x80 marks a used slot.
                                while (true) {
                                    var slot = metadata[i]
                                    // This equals the all-high-bit mask only when every byte in
                                    // the word is empty or deleted, so a word with no used slot is
                                    // skipped whole.
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // Gives 8 for every word before lastIndex and 7 at
                                        // lastIndex. For example, i - lastIndex = -3 gives 8, and
                                        // 0 gives 7.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                // Slot j of word i is element i*8+j, so word 2, byte
                                                // 3 is element 19.
                                                val element = elements[(i shl 3) + j]
                                                if (element !is SaveRequest || element.isReadIn(1)) {
                                                    invalidations.add(element)
                                                }
                                            }
                                            // Moves the next slot byte into the low 8 bits.
                                            slot = slot shr 8
                                        }
                                        // Only the last word yields fewer than 8 slots, so this
                                        // ends the scan after it.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // A plain Set gets the same SaveRequest filter as the hash-table path.
                            for (element in selected) {
                                if (element is SaveRequest && !element.isReadIn(1)) {
                                    continue
                                }
                                invalidations.add(element)
                            }
                        }
                        continuation = recomposer.deriveStateLocked()
                    }
                }

                // The continuation is resumed after the synchronized block exits, so it never runs
                // while stateLock is held.
                if (continuation != null) {
                    (continuation as PendingContinuation).resumeWith(Result.success(Unit))
                }

                Unit
            }

            // Offers the whole set only if at least one element qualifies, meaning it is not a
            // SaveRequest or isReadIn(4) holds. An empty set offers nothing.
            4 -> {
                val selectedIds = p1 as Set<*>

                val buttonsEnabled =
                    when (selectedIds) {
                        is ScatterSetWrapper -> {
                            val table = selectedIds.set
                            val elements = table.elements
                            val metadata = table.metadata

                            var enabled = false

                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                // Each metadata word packs 8 slot bytes; a byte below 0x80 marks a used slot.
                                mapFold@ while (true) {
                                    var slot = metadata[i]
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                val id = elements[(i shl 3) + j]

                                                if (id !is SaveRequest || id.isReadIn(4)) {
                                                    enabled = true
                                                    // The first qualifying element settles the answer,
                                                    // so both loops are left at once.
                                                    break@mapFold
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }

                            enabled
                        }

                        else -> {
                            selectedIds.any {
                                it !is SaveRequest || it.isReadIn(4)
                            }
                        }
                    }

                if (buttonsEnabled) {
                    (captured as ScaleSettingsSource).offer(selectedIds)
                }

                Unit
            }

            // True only when both phases are PostExit and the transition is not seeking.
            5 -> {
                val n = p1 as TransitionPhase
                val previous = p2 as TransitionPhase
                n == TransitionPhase.PostExit && previous == TransitionPhase.PostExit &&
                    !(captured as TransitionScope).transition.isSeeking
            }

            6 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                (captured as MutableState).content(SnapshotStateHelper.updateChangedFlags(1), composer)
                Unit
            }

            // Returns true immediately and does not wait for the launched TextChangeAction to run.
            7 -> {
                val dx = (p1 as Number).toFloat()
                val dy = (p2 as Number).toFloat()
                val controller = captured as SaveViewModel

                CoroutineLauncher.launch(
                    controller.coroutineScope(),
                    null,
                    null,
                    TextChangeAction(controller, dx, dy, null),
                    3
                )

                true
            }

            8 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                NavIcons.box(captured as Modifier, composer, SnapshotStateHelper.updateChangedFlags(1))
                Unit
            }

            9 -> {
                val value = (p1 as PackedSize).value
                val current = p2 as LayoutDirection
                // Only the low 32 bits of the packed size reach align, and the first packed
                // component is always 0. The layout direction is unused.
                val result = AppIcons.packOffset(0, (captured as VerticalAligner).align(0, (value and 0xffffffffL).toInt()))
                PackedOffset(result)
            }

            10 -> {
                val value = (p1 as PackedSize).value
                val current = p2 as LayoutDirection
                val result = (captured as BooleanState).align(0L, value, current)
                PackedOffset(result)
            }

            // Null keys are not checked. When registry is null every key is accepted.
            11 -> {
                val action = p1 as SaveScope

                val keys = (captured as (Any?, Any?) -> Any?).invoke(action, p2) as List<Any?>

                keys.forEach { key ->
                    if (key != null) {
                        val registry = action.registry
                        if (registry != null && !registry.canBeSaved(key)) {
                            // listSaver's require: one unsaveable key fails the whole save.
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }

                // An empty key list yields null. Otherwise the keys are copied into a new
                // ArrayList.
                if (keys.isEmpty()) null else ArrayList(keys)
            }

            // Each captured content lambda gets its own reusable node, created while inserting and
            // reused otherwise.
            12 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                if (((changed and 3) != 2) || !composer.isSkipping()) {
                    for (line in captured as List<(Composer, Int) -> Unit>) {
                        val materialize = composer.compositeKeyHash
                        val block = NodeOps.nodeFactory

                        composer.startReusableNode()

                        if (composer.inserting) {
                            composer.createNode(block)
                        } else {
                            composer.useNode()
                        }

                        val setter = NodeOps.setCompositeKeyHash
                        // The composite key hash is written only on insert or when the remembered
                        // value differs, which avoids a redundant write on every recomposition.
                        if (composer.inserting || composer.rememberedValue() != materialize) {
                            m0_2.v(materialize, composer, materialize, setter)
                        }

                        line.invoke(composer, 0)

                        // Closes the node group opened by startReusableNode. The two calls must
                        // stay paired for each lambda.
                        composer.end(true)
                    }
                } else {
                    composer.skipToGroupEnd()
                }

                Unit
            }

            13 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                (captured as DialogContent).content(SnapshotStateHelper.updateChangedFlags(1), composer)
                Unit
            }

            14 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                (captured as PopupContent).content(SnapshotStateHelper.updateChangedFlags(1), composer)
                Unit
            }

            // Accumulates notifications without a lock. The first set is stored as is, a second
            // set turns the value into a list of sets, and later sets are appended. Any other
            // stored type fails.
            15 -> {
                val added = (p1 as Set<*>)
                val lock = p2 as LockHandle
                val state = captured as StateHolder
                val pending = state.pending as AtomicReference<Any?>

                while (true) {
                    val snapshot = pending.get()

                    val newValue: Any =
                        if (snapshot == null) {
                            added
                        } else when (snapshot) {
                            is Set<*> -> FlowUtils.listOf(arrayOf(snapshot, added))
                            is List<*> -> CollectionOps.plus(snapshot, FlowUtils.listOfSingle(added))
                            else -> {
                                val unexpected = "Unexpected notification"
                                SnapshotStateHelper.fail(unexpected)
                            }
                        }

                    // Retries until the compare-and-set succeeds, so a notification is never
                    // dropped when another thread updates pending concurrently.
                    if (pending.compareAndSet(snapshot, newValue)) {
                        break
                    }

                    if (pending.get() !== snapshot) {
                        continue
                    }
                }

                // The drain task is submitted to the executor only when drainChanges returns true.
                if (StateHolder.drainChanges(state)) {
                    (state.executor as (Any?) -> Any?).invoke(DrainTask(25, state))
                }

                Unit
            }

            16 -> {
                val destination = p1 as SideEffectDestination
                val layer = p2 as DrawLayer

                val activeComposer = captured as DiscoveryClient
                val node = activeComposer.layoutNode

                // A node that is not placed sets drawSkipped and records no reads.
                if (node.isPlaced) {
                    val snapshotObserver = (Owner.requireOwner(node) as HostView).getSnapshotObserver()
                    snapshotObserver.observeReads(
                        activeComposer,
                        Tools.layerInvalidation,
                        DrawTask(activeComposer, destination, layer, 4)
                    )

                    // drawSkipped is cleared only after reads were observed through the owner's
                    // snapshot observer.
                    activeComposer.drawSkipped = false
                } else {
                    activeComposer.drawSkipped = true
                }

                Unit
            }

            // A fold step. A ComposedModifier is expanded with the captured composer and
            // materialized before chaining, while any other element is appended unchanged.
            17 -> {
                val slots = p1 as Modifier
                val computedModifier = p2 as ModifierElement

                val modifier: Modifier =
                    if (computedModifier is ComposedModifier) {
                        val term = computedModifier.factory as (Modifier, Composer, Int) -> Modifier
                        val composer = captured as Composer
                        Materializer.materialize(composer, term.invoke(ModifierCompanion.instance, composer, 0))
                    } else {
                        computedModifier
                    }

                slots.then(modifier)
            }

            18 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                if ((changed and 3) != 2 || !composer.isSkipping()) {
                    (captured as Holder).content(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }

                Unit
            }

            19 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                (captured as PlatformContent).content(SnapshotStateHelper.updateChangedFlags(1), composer)
                Unit
            }

            20 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                TextFieldLayouts.render(captured as TextState, composer, SnapshotStateHelper.updateChangedFlags(1))
                Unit
            }

            else -> {
                // controller is cast but unused; only the packed offset reaches onDrag.
                val controller = p1 as Router

                val event = (p2 as Offset).packedValue

                (captured as PointerHandler).onDrag(event)

                Unit
            }
        }
    }
}
