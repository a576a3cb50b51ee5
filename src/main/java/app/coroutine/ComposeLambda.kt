/*
 * Runs one of seven bodies chosen by kind, casting the three captured values and both arguments to
 * the types that body needs, and always returns Unit. Four kinds call a composable (navigation
 * owner locals, common composition locals twice, and a box holding a context menu) through a
 * composable lambda invoked with the passed composer. Kind 2 emits an outlined container's layout
 * node step by step: start the node, set its measure policy, locals, key hash and modifier,
 * compose its content, then end it. Kind 1 launches a transition seek or snap in a coroutine, and
 * kind 3 scrolls through a nested scroll scope while keeping a running consumed total in the
 * captured FloatRef.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.coroutine

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.text.ContextMenuArea
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.outlineCutout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materialize
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Two-argument function whose behavior is chosen by kind. first, second and third are cast per
 * branch.
 *
 * Kotlin calls a composable only from composable code, so the kinds that call one with an explicit
 * composer (restart lambdas) run the call in a composable lambda invoked with that composer.
 */
class ComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Reorders the arguments: backStackEntry becomes first, scope second and transitionState third,
     * and kind 1 is selected.
     */
    constructor(scope: CoroutineScope, transitionState: SeekableTransitionState<NavBackStackEntry>, backStackEntry: NavBackStackEntry) :
        this(backStackEntry, scope, transitionState, 1)

    /**
     * flags is accepted and dropped; only kind reaches the primary constructor, and third keeps
     * the function it was given.
     */
    constructor(first: Any?, second: Any?, third: (Any?, Any?) -> Any?, flags: Int, kind: Int) :
        this(first, second, third, kind)

    /**
     * p1 and p2 mean something different per kind, and an argument or captured value of the wrong
     * type throws ClassCastException at its cast, except in kind 1, where first and third are cast
     * only inside the launched coroutine.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p1 as Composer
                // value is read but not forwarded; the composable gets updateChangedFlags(385)
                // whatever the caller passed.
                val value = (p2 as Number).toInt()
                (@Composable {
                    (first as NavBackStackEntry).LocalOwnersProvider(
                    second as SaveableStateHolder,
                    third as @Composable () -> Unit)
                } as (Composer, Int) -> Unit).invoke(
                    composer,
                    updateChangedFlags(385)
                )
                Unit
            }

            // Returns Unit at once. The seek or snap runs in the launched coroutine (NavHost).
            1 -> {
                // Only value drives the result: a positive value seeks to that fraction, exactly 0
                // snaps to the entry in first, and a negative value launches a coroutine that does
                // nothing. For example 0.4 calls seekTo(0.4), while -0.1 changes nothing; velocity
                // is unused.
                val value = (p1 as Number).toFloat()
                val velocity = (p2 as Number).toFloat()
                (second as CoroutineScope).launch {
                    val transitionState = third as SeekableTransitionState<NavBackStackEntry>
                    if (value > 0) transitionState.seekTo(value)
                    if (value == 0f) transitionState.snapTo(first as NavBackStackEntry)
                }
                Unit
            }

            2 -> {
                val composer = p1 as Composer
                val value = (p2 as Number).toInt()
                // When the low two bits of value are 2 and the composer may skip, the whole group
                // is skipped and no node is emitted or updated.
                if ((value and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.layoutId("Container")

                    // A bound property reference, so outlineCutout reads the state's current value
                    // each time it asks for the label size rather than a value fixed here.
                    val labelSize = (first as MutableState<Size>)::value

                    val cutoutModifier = modifier.outlineCutout(
                            labelSize,
                            second as PaddingValues
                    )

                    val container = third as (Composer, Int) -> Unit

                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)

                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // materialize expands any composed modifier elements with this composer, so
                    // the node receives only plain elements.
                    val materialized = composer.materialize(cutoutModifier)

                    val factory = ComposeUiNode.Constructor
                    // startReusableNode must be matched by the endNode below; while inserting a
                    // new node is created from factory, otherwise the existing node at this
                    // position is reused.
                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)

                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied on first insertion and again whenever the remembered
                    // hash differs, so a reused node picks up the hash of its new position.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }

                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Content composed here, between node start and end, becomes children of this
                    // node; it receives 0 as its change flags.
                    container.invoke(composer, 0)

                    composer.endNode()

                }
                Unit
            }

            // first holds the total already consumed. Only the gap between currentValue and that
            // total is requested, and element grows by what scrollBy reports. With no reversal,
            // element 30 and currentValue 50 request 20. If 15 is consumed, element becomes 45.
            // velocity is unused.
            3 -> {

                val currentValue = (p1 as Number).toFloat()
                val velocity = (p2 as Number).toFloat()

                val delta = currentValue - (first as Ref.FloatRef).element

                with(second as ScrollingLogic) {
                // reverseIfNeeded flips the sign when the scrolling logic is reversed, and the
                // consumed amount is flipped back, so element stays in the caller's direction.
                // Reversed, element 30 and currentValue 50 send -20; if -15 is consumed, element
                // becomes 45.
                val reversedDelta = delta.reverseIfNeeded()
                val scope = third as NestedScrollScope
                (first as Ref.FloatRef).element +=
                    scope.scrollBy(reversedDelta.toOffset(), NestedScrollSource.UserInput)
                        .toFloat().reverseIfNeeded()
                }
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                val value = (p2 as Number).toInt()
                (if ((value and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    Unit
                } else {
                    (@Composable {
                        ProvideCommonCompositionLocals(
                        first as AndroidComposeView,
                        second as UriHandler,
                        third as @Composable () -> Unit)
                    } as (Composer, Int) -> Unit).invoke(
                        composer,
                        0
                    )
                    Unit
                })
            }

            5 -> {
                // Same call as kind 4 with first cast to Owner, but with no skip check and with
                // updateChangedFlags(1).
                val composer = p1 as Composer
                val value = (p2 as Number).toInt()
                (@Composable {
                    ProvideCommonCompositionLocals(
                        first as Owner,
                        second as UriHandler,
                        third as @Composable () -> Unit)
                    } as (Composer, Int) -> Unit).invoke(
                        composer,
                        updateChangedFlags(1)
                    )
                Unit
            } else -> {

                // Every kind not matched above lands here.
                val composer = p1 as Composer
                val value = (p2 as Number).toInt()
                // CoreTextFieldRootBox is private to foundation; this is its body.
                (@Composable {
                    Box(first as Modifier, propagateMinConstraints = true) {
                    ContextMenuArea(second as TextFieldSelectionManager,
                    third as @Composable () -> Unit) }
                } as (Composer, Int) -> Unit).invoke(
                    composer,
                    updateChangedFlags(385)
                )
                Unit
            }
        }
    }
}
