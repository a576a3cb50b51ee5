package app.coroutine

import androidx.datastore.preferences.protobuf.m0_2
import app.async.CoroutineLauncher
import app.async.CoroutineScope
import app.composable.ComposableLambda
import app.layout.Insets
import app.layout.NavIcons
import app.modifier.Alignments
import app.modifier.Materializer
import app.modifier.Modifier
import app.modifier.ModifierCompanion
import app.motion.AnimationState
import app.navigation.Navigator
import app.node.NodeOps
import app.node.NodeOwner
import app.platform.HostView
import app.platform.PlatformProviders
import app.platform.PlatformServices
import app.account.Composer
import app.account.SnapshotStateHelper
import app.runtime.ValueHolder
import app.saving.SaveableHolder
import app.scroll.ScrollLogic
import app.scroll.ScrollingScope
import app.textfield.TextFieldLayouts
import app.textstate.TextState
import app.util.FlowUtils
import kotlin.jvm.internal.Ref

/**
 * Two-argument function whose behavior is chosen by kind. first, second and third are cast per
 * branch.
 */
class ComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Reorders the arguments: navigator becomes first, scope second and animation third, and kind
     * 1 is selected.
     */
    constructor(scope: CoroutineScope, animation: AnimationState, navigator: Navigator) :
        this(navigator, scope, animation, 1)

    /**
     * flags is discarded.
     */
    constructor(first: Any?, second: Any?, third: (Any?, Any?) -> Any?, flags: Int, kind: Int) :
        this(first, second, third, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p1 as Composer
                val value = (p2 as Number).toInt()
                FlowUtils.stateHost(
                    first as Navigator,
                    second as SaveableHolder,
                    third as ComposableLambda,
                    composer,
                    SnapshotStateHelper.updateChangedFlags(385)
                )
                Unit
            }

            // Returns Unit at once. The scroll runs in the launched ScrollLambda.
            1 -> {
                val dx = (p1 as Number).toFloat()
                val dy = (p2 as Number).toFloat()
                CoroutineLauncher.launch(
                    second as CoroutineScope,
                    null,
                    null,
                    ScrollLambda(dx, third as AnimationState, first as Navigator, null),
                    3
                )
                Unit
            }

            2 -> {
                val composer = p1 as Composer
                val value = (p2 as Number).toInt()
                if ((value and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.layout.a_2.c(ModifierCompanion.instance, "Container")

                    val func = (first as ValueHolder)::value

                    val drawWithContent = androidx.compose.ui.draw.a_2.c(
                        modifier, DrawLambda(
                            6,
                            func,
                            second as Insets
                        )
                    )

                    val fn = third as ComposableLambda

                    val contentAlignment = NavIcons.measurePolicy(Alignments.topStart, true)

                    // Both the key hash and the locals are read before the node starts, and the
                    // values are applied to the node after it is created or reused.
                    val oldEffectContext = composer.compositeKeyHash
                    val currentCompositeKeyHash = composer.currentLocals()
                    val materialized = Materializer.materializeModifier(composer, drawWithContent)

                    val applier = NodeOps.layoutNodeFactory
                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }

                    SnapshotStateHelper.set(composer, NodeOps.setMeasurePolicy, contentAlignment)
                    SnapshotStateHelper.set(composer, NodeOps.setLocals, currentCompositeKeyHash)

                    val setCompositeKeyHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != oldEffectContext) {
                        m0_2.v(oldEffectContext, composer, oldEffectContext, setCompositeKeyHash)
                    }

                    // The modifier is set after the measure policy, locals and key hash, and the
                    // content runs only after all four are in place.
                    SnapshotStateHelper.set(composer, NodeOps.setModifier, materialized)
                    fn.invoke(composer, 0)

                    // Closes the reusable node opened above. It must stay paired with
                    // startReusableNode.
                    composer.end(true)

                }
                Unit
            }

            // first holds the total already consumed. Only the gap between x and that total is
            // requested, and element grows by what performScroll reports. With no reversal,
            // element 30 and x 50 request 20. If 15 is consumed, element becomes 45. y is unused.
            3 -> {

                val _x = (p1 as Number).toFloat()
                val _y = (p2 as Number).toFloat()

                val diff = _x - (first as Ref.FloatRef).element

                val t = (second as ScrollLogic).reverseIfNeeded(diff)
                val a = (third as ScrollingScope).logic
                (first as Ref.FloatRef).element += (second as ScrollLogic).reverseIfNeeded(
                    (second as ScrollLogic).toFloat(
                        ScrollLogic.performScroll(a, a.source, (second as ScrollLogic).toOffset(t), 1)
                    )
                )
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                val value = (p2 as Number).toInt()
                (if ((value and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                    Unit
                } else {
                    PlatformProviders.provide(
                        first as HostView,
                        second as PlatformServices,
                        third as (Composer, Int) -> Unit,
                        composer,
                        0
                    )
                    Unit
                })
            }

            // Unlike kind 4, this never checks for skipping and always provides with updated
            // changed flags.
            5 -> {
                val composer = p1 as Composer
                val value = (p2 as Number).toInt()
                PlatformProviders.provide(
                        first as NodeOwner,
                        second as PlatformServices,
                        third as (Composer, Int) -> Unit,
                        composer,
                        SnapshotStateHelper.updateChangedFlags(1)
                    )
                Unit
            } else -> {

                val composer = p1 as Composer
                val value = (p2 as Number).toInt()
                TextFieldLayouts.layout(
                    first as Modifier,
                    second as TextState,
                    third as ComposableLambda,
                    composer,
                    SnapshotStateHelper.updateChangedFlags(385)
                )
                Unit
            }
        }
    }
}
