/*
 * Runs one of twenty-two bodies chosen by kind on a single captured value, casting it and both
 * arguments per branch. Results differ by branch: Unit for composable calls, snapshot observers
 * and drawing, Boolean for text inclusion, exit checks and scroll requests, an IntOffset for
 * alignment, a list or null for saving, and a Modifier for folding. Kind 3 and kind 16 reach
 * private Recomposer and NodeCoordinator members by name through JvmCalls. Composable kinds invoke
 * a composable lambda with the passed composer, and several skip their group when the change flags
 * and the composer allow it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeApi::class, ExperimentalComposeUiApi::class)

package app.coroutine

import android.graphics.RectF
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.node.SemanticsModifierNode
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.SendChannel
import app.ui.lambda.DialogDefaults
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Typography
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.Modifier.Element
import androidx.compose.ui.Alignment.Vertical
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.compose.DialogHost
import androidx.compose.ui.platform.AndroidComposeView
import androidx.navigation.compose.DialogNavigator
import androidx.compose.foundation.text.TextFieldCursorHandle
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.IntSize
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.animation.EnterExitState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import app.compose.JvmCalls
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.collection.ScatterSetWrapper
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * kind picks the branch in invoke and captured is cast there to what that branch needs; any kind
 * outside 0 through 20 takes the drag branch.
 */
class DispatchLambda(
    val kind: Int,
    val captured: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Wraps a save function as kind 11, so every non-null key it returns is checked with
     * canBeSaved before being kept.
     */
    constructor(content: (Any?, Any?) -> Any?) : this(11, content)

    /**
     * flags is accepted and dropped.
     */
    constructor(flags: Int, kind: Int, captured: Any?) : this(kind, captured)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // changed is read but not forwarded; DialogHost always gets updateChangedFlags(1).
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                (@Composable { DialogHost(
                    captured as DialogNavigator) } as (Composer, Int) -> Unit).invoke(
                    composer,
                    updateChangedFlags(1)
                )
                Unit
            }

            // Returns a Boolean telling whether fromRect counts as included in toRect under the
            // captured strategy.
            1 -> {
                val fromRect = p1 as RectF
                val toRect = p2 as RectF
                val strategy = captured as TextInclusionStrategy

                // Both RectF values become Compose Rects with the same edges, so the tests below
                // use Compose geometry.
                val fromBounds = fromRect.toComposeRect()
                val toBounds = toRect.toComposeRect()

                // AnyOverlap tests rectangle overlap. Every other strategy here tests whether the
                // centre of fromRect falls inside toRect.
                when (strategy) {
                    TextInclusionStrategy.AnyOverlap -> fromBounds.overlaps(toBounds)
                    else -> {
                        // For fromBounds spanning 2 to 6 horizontally, the centre x is 4, which
                        // lies inside a toBounds spanning 0 to 10.
                        val point = fromBounds.center

                        // Bounds are half-open, left/top inclusive and right/bottom exclusive.
                        // With toBounds spanning 0 to 10, a centre x of 10 is outside.
                        point.x >= toBounds.left && point.x < toBounds.right &&
                            point.y >= toBounds.top && point.y < toBounds.bottom
                    }
                }
            }

            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Composes unless the low two bits of changed are 2 and the composer may skip; the
                // content gets change flags 0.
                if (((changed and 3) != 2) || !composer.skipping) {
                    val typography = captured as Typography
                    (@Composable { ProvideTextStyle(typography.bodyLarge, DialogDefaults.rootContent) } as (Composer, Int) -> Unit).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Collects changed objects into snapshotInvalidations under stateLock, but only while
            // the phase is at least Idle. A StateObjectImpl is kept only when
            // isReadIn(ReaderKind.Composition) holds, and every other element is always kept.
            3 -> {
                val changed = (p1 as Set<*>)
                // snapshot is cast but not used below; only the changed set is read.
                val snapshot = p2 as Snapshot
                val recomposer = captured as Recomposer
                var continuation: Any? = null

                // The lock object and the invalidation set are fetched by name through JvmCalls,
                // and the set is filled and the continuation derived under this one lock.
                synchronized(JvmCalls.callByJvmName(Recomposer::class.java, "access\$getStateLock\$p", null, recomposer)!!) {
                    // Compares by enum declaration order, so any state declared before Idle drops
                    // the changes and no continuation is derived.
                    if (recomposer.currentState.value >= Recomposer.State.Idle) {
                        val invalidations = JvmCalls.callByJvmName(Recomposer::class.java, "access\$getSnapshotInvalidations\$p", null, recomposer) as MutableScatterSet<Any?>
                        if (changed is ScatterSetWrapper) {
                            val table = changed.set
                            val elements = table.elements
                            val metadata = table.metadata
                            // lastIndex is two below the metadata length: 3 words give lastIndex
                            // 1, so words 0 and 1 are scanned, and fewer than 2 words scan
                            // nothing.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                // Each metadata word packs 8 slot bytes; a byte below 0x80 marks a used slot.
                                while (true) {
                                    var slot = metadata[i]
                                    // A word in which no byte marks a used slot fails this test
                                    // and is skipped as a whole.
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // count is 8 for every word before lastIndex and 7 for the
                                        // word at lastIndex: with lastIndex 2, i = 0 gives
                                        // (-2).inv() = 1, shifted to 0, so 8; i = 2 gives
                                        // (0).inv() = -1, shifted to 1, so 7.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                // Word i, byte j maps to element index i * 8 + j, so
                                                // word 1 byte 3 reads elements[11].
                                                val element = elements[(i shl 3) + j]
                                                if (element !is StateObjectImpl || element.isReadIn(ReaderKind.Composition)) {
                                                    invalidations.add(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // A count below 8 happens only at lastIndex, so this ends
                                        // the scan after the last word.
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
                            // A plain Set gets the same StateObjectImpl filter as the hash-table path.
                            for (element in changed) {
                                if (element is StateObjectImpl && !element.isReadIn(ReaderKind.Composition)) {
                                    continue
                                }
                                invalidations.add(element)
                            }
                        }
                        // Called while still holding the lock, after the new invalidations are
                        // added; its result is either null or a continuation to resume.
                        continuation = JvmCalls.callByJvmName(Recomposer::class.java, "access\$deriveStateLocked", null, recomposer)
                    }
                }

                // Resumed only after the synchronized block ends, so resumption happens outside
                // the state lock.
                if (continuation != null) {
                    (continuation as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
                }

                Unit
            }

            // Offers the whole set only if at least one element qualifies, meaning it is not a
            // StateObjectImpl or isReadIn(ReaderKind.SnapshotFlow) holds. An empty set offers
            // nothing.
            4 -> {
                val changed = p1 as Set<*>

                val maybeObserved =
                    when (changed) {
                        is ScatterSetWrapper -> {
                            val table = changed.set
                            val elements = table.elements
                            val metadata = table.metadata

                            var observed = false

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
                                                val element = elements[(i shl 3) + j]

                                                if (element !is StateObjectImpl || element.isReadIn(ReaderKind.SnapshotFlow)) {
                                                    observed = true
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

                            observed
                        }

                        else -> {
                            // any also stops at the first qualifying element.
                            changed.any {
                                it !is StateObjectImpl || it.isReadIn(ReaderKind.SnapshotFlow)
                            }
                        }
                    }

                // trySend does not suspend; if the channel refuses the set, the result is ignored
                // and this set is dropped.
                if (maybeObserved) {
                    (captured as SendChannel<Set<*>>).trySend(changed)
                }

                Unit
            }

            5 -> {
                val current = p1 as EnterExitState
                val target = p2 as EnterExitState
                // True only when both states are PostExit and the transition is not seeking;
                // captured is cast only once both states already match.
                current == EnterExitState.PostExit && target == EnterExitState.PostExit &&
                    !(captured as AnimatedVisibilityScope).transition.isSeeking
            }

            // Kinds 6, 13, 14 and 19 run the same body: the view's Content with
            // updateChangedFlags(1), ignoring changed.
            6 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                (@Composable { (captured as AbstractComposeView).Content() } as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(1))
                Unit
            }

            // Returns true immediately and does not wait for the launched scroll to run.
            7 -> {
                val dx = (p1 as Number).toFloat()
                val dy = (p2 as Number).toFloat()
                val node = captured as Modifier.Node

                // ScrollableNode and its scrollingLogic are private to foundation: the node's own
                // scroll-by semantics action (this lambda in the library) launches the scroll.
                val semantics = SemanticsConfiguration().also { with(node as SemanticsModifierNode) { it.applySemantics() } }
                // The node must be a SemanticsModifierNode or the cast above throws. If its
                // semantics carry no ScrollBy action nothing is launched, yet the branch still
                // returns true.
                semantics.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(dx, dy)

                true
            }

            // Emits an empty Box with the captured modifier; changed is not forwarded.
            8 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                (@Composable { Box(captured as Modifier) } as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(1))
                Unit
            }

            9 -> {
                val value = (p1 as IntSize).packedValue
                val layoutDirection = p2 as LayoutDirection
                // The low 32 bits of an IntSize's packed value are its height, so a zero-size item
                // is aligned vertically in that height and x stays 0. With CenterVertically and
                // height 100, align(0, 100) gives 50, so the result is IntOffset(0, 50);
                // layoutDirection is unused.
                val result = IntOffset(0, (captured as Vertical).align(0, (value and 0xffffffffL).toInt())).packedValue
                IntOffset(result)
            }

            10 -> {
                val value = (p1 as IntSize).packedValue
                val layoutDirection = p2 as LayoutDirection
                // Aligns a zero-size box inside the given size, so the offset is the alignment
                // point itself: Alignment.Center in 100 by 40 gives IntOffset(50, 20).
                val result = (captured as Alignment).align(IntSize(0L), IntSize(value), layoutDirection).packedValue
                IntOffset(result)
            }

            11 -> {
                val action = p1 as SaverScope

                // captured is the save function; p2 is the value being saved, and the save
                // function's result must be a list.
                val keys = (captured as (Any?, Any?) -> Any?).invoke(action, p2) as List<Any?>

                keys.forEach { key ->
                    if (key != null) {
                        val registry = action
                        if (registry != null && !registry.canBeSaved(key)) {
                            // listSaver's require: one unsaveable key fails the whole save.
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }

                // An empty list saves null; otherwise the keys are copied into a new ArrayList.
                if (keys.isEmpty()) null else ArrayList(keys)
            }

            12 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                if (((changed and 3) != 2) || !composer.skipping) {
                    // Each content gets its own virtual node, emitted in list order with the same
                    // start, create-or-reuse, key-hash and end steps as a layout node but with no
                    // measure policy, locals or modifier; each content receives change flags 0.
                    for (content in captured as List<(Composer, Int) -> Unit>) {
                        val compositeKeyHash = composer.compoundKeyHash
                        val factory = ComposeUiNode.VirtualConstructor

                        composer.startReusableNode()

                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }

                        val setter = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setter)
                        }

                        content.invoke(composer, 0)

                        composer.endNode()
                    }
                } else {
                    composer.skipToGroupEnd()
                }

                Unit
            }

            13 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                (@Composable { (captured as AbstractComposeView).Content() } as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(1))
                Unit
            }

            14 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                (@Composable { (captured as AbstractComposeView).Content() } as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(1))
                Unit
            }

            15 -> {
                val added = (p1 as Set<*>)
                val snapshot = p2 as Snapshot
                val observer = captured as SnapshotStateObserver
                // pendingChanges, drainChanges and sendNotifications are private: notifyChanges runs
                // this apply-observer step (add the set, then drain and notify).
                observer.notifyChanges(added as Set<Any>, snapshot)

                Unit
            }

            16 -> {
                val canvas = p1 as Canvas
                val layer = p2 as GraphicsLayer?

                val coordinator = captured as NodeCoordinator
                val node = coordinator.layoutNode

                // A node that is not placed sets lastLayerDrawingWasSkipped and records no reads.
                if (node.isPlaced) {
                    // requireOwner and the cast need the node to be attached to an
                    // AndroidComposeView; any other owner fails the cast.
                    val snapshotObserver = (node.requireOwner() as AndroidComposeView).snapshotObserver
                    // Reads made while drawing the contained draw modifiers are recorded against
                    // coordinator, and a later change to them calls the onCommitAffectingLayer
                    // callback for it.
                    snapshotObserver.observeReads(
                        coordinator,
                        JvmCalls.callByJvmName(NodeCoordinator::class.java, "access\$getOnCommitAffectingLayer\$cp", null) as (NodeCoordinator) -> Unit
                    ) { JvmCalls.callByJvmName(NodeCoordinator::class.java, "access\$drawContainedDrawModifiers", null, coordinator, canvas, layer) }

                    // lastLayerDrawingWasSkipped is cleared only after reads were observed through the
                    // owner's snapshot observer.
                    JvmCalls.callByJvmName(NodeCoordinator::class.java, "access\$setLastLayerDrawingWasSkipped\$p", null, coordinator, false)
                } else {
                    JvmCalls.callByJvmName(NodeCoordinator::class.java, "access\$setLastLayerDrawingWasSkipped\$p", null, coordinator, true)
                }

                Unit
            }

            17 -> {
                val acc = p1 as Modifier
                val element = p2 as Element

                // ComposedModifier and materializeImpl are private to ui; the public materialize expands a
                // composed element (inside its own replace group) and returns any other element as is.
                val modifier: Modifier =
                    (captured as Composer).materialize(element)

                // acc comes first and the materialized element after it, so folding a chain
                // through this step keeps its order from left to right.
                acc.then(modifier)
            }

            18 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                // Same skip rule as kind 2; the view's Content gets change flags 0.
                if ((changed and 3) != 2 || !composer.skipping) {
                    (@Composable { (captured as AbstractComposeView).Content() } as (Composer, Int) -> Unit).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }

                Unit
            }

            19 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                (@Composable { (captured as AbstractComposeView).Content() } as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(1))
                Unit
            }

            // Draws the selection manager's cursor handle; changed is not forwarded.
            20 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                (@Composable { TextFieldCursorHandle(captured as TextFieldSelectionManager) } as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(1))
                Unit
            }

            else -> {
                // change is cast but unused; only the packed offset reaches onDrag.
                val change = p1 as PointerInputChange

                // Rebuilding the Offset from its packed value gives the same x and y.
                val event = (p2 as Offset).packedValue

                (captured as TextDragObserver).onDrag(Offset(event))

                Unit
            }
        }
    }
}
