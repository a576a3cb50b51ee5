/*
 * Runs eleven different suspend blocks in one coroutine class: the variant chosen at construction
 * decides which branch of invokeSuspend executes, and label records where a suspended branch
 * resumes. A caller goes through invoke, which calls create to build a fresh copy bound to the new
 * continuation and usually to the first argument, then starts that copy with invokeSuspend. The
 * four generic fields carry each block's inputs, and several branches also write receiver and
 * primary to keep their locals across a suspension. Many branches reach library-private members,
 * accessors and lambda classes by their JVM names through JvmCalls, so those names must match the
 * library exactly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
@file:OptIn(ExperimentalFoundationApi::class, ExperimentalCoroutinesApi::class)

package app.coroutine

import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.activity.OnBackPressedCallback
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.durationScale
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.PlatformTextInputSession
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.unit.IntRect
import androidx.navigation.NavBackStackEntry
import app.compose.JvmCalls
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.internal.NopCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Coroutine body shared by several suspend blocks; [variant] selects the block that runs
 * and [label] holds the resume point inside it.
 */
class SuspendBody(
    @JvmField var receiver: Any?,
    @JvmField var primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int,
) : SuspendLambda(2, completion),
    (Any?, Any?) -> Any? {

    /**
     * Zero means the block has not started; each suspension point stores its own number here
     * before it suspends, and the next invokeSuspend jumps to the code after that point. Any
     * number a branch does not expect throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Variant 8: the initial value goes into receiver, so primary holds the sharing strategy,
     * secondary the upstream flow and tertiary the shared flow; create for variant 8 passes
     * receiver back in as the initial value.
     */
    constructor(
        started: SharingStarted,
        upstream: Flow<Any?>,
        shared: MutableSharedFlow<Any?>,
        initialValue: Any?,
        completion: Continuation<Any?>?,
    ) : this(initialValue, started, upstream, shared, completion, 8)

    /**
     * Variant 6: receiver starts null and create later fills it with the coroutine scope, while
     * primary, secondary and tertiary hold the session factory, the shared reference and the
     * action.
     */
    constructor(
        block: (Any?) -> Any?,
        reference: AtomicReference<*>,
        action: (Any?, Any?) -> Any?,
        completion: Continuation<Any?>?,
    ) : this(null, block, reference, action, completion, 6)

    /**
     * Generic form that leaves receiver null; create uses it for variants 0, 1, 4, 5 and 9 and
     * then sets receiver itself where the branch needs one.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        variant: Int,
    ) : this(null, first, second, third, completion, variant)

    /**
     * Variant 7: primary is the upstream flow, secondary the shared flow and tertiary the initial
     * value; receiver later holds the SharingCommand passed to invoke.
     */
    constructor(
        upstream: Flow<Any?>,
        shared: MutableSharedFlow<Any?>,
        initialValue: Any?,
        completion: Continuation<Any?>?,
    ) : this(null, upstream, shared, initialValue, completion, 7)

    /**
     * Variant 3. Primary starts as null and later holds the duration scale across suspensions.
     */
    constructor(
        state: MutableState<State<Long>?>,
        transition: InfiniteTransition,
        completion: Continuation<Any?>?,
    ) : this(null, null, state, transition, completion, 3)

    /**
     * Every branch returns a new instance, so label restarts at 0 and the copy owns its own resume
     * state. Variants 0, 3, 4, 5, 6, 7 and 9 store value in receiver as their scope, command or
     * session; variant 1 drops it; variants 2, 8 and the default keep the existing receiver, which
     * carries their input rather than a scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        when (variant) {
            0 -> {
                val body = SuspendBody(primary, secondary, tertiary, next, 0)
                body.receiver = value
                return body
            }
            1 -> return SuspendBody(primary, secondary, tertiary, next, 1)
            2 -> return SuspendBody(receiver, primary, secondary, tertiary, next, 2)
            3 -> {
                // The copy starts with a null primary, because primary is scratch space that the
                // running block fills with its duration-scale holder.
                val body = SuspendBody(secondary as MutableState<State<Long>?>, tertiary as InfiniteTransition, next)
                body.receiver = value
                return body
            }
            4 -> {
                val body = SuspendBody(primary, secondary, tertiary, next, 4)
                body.receiver = value
                return body
            }
            5 -> {
                val body = SuspendBody(primary, secondary, tertiary, next, 5)
                body.receiver = value
                return body
            }
            6 -> {
                val body = SuspendBody(
                    primary as (Any?) -> Any?,
                    secondary as AtomicReference<*>,
                    tertiary as (Any?, Any?) -> Any?,
                    next,
                )
                body.receiver = value
                return body
            }
            7 -> {
                val body = SuspendBody(primary as Flow<Any?>, secondary as MutableSharedFlow<Any?>, tertiary, next)
                body.receiver = value
                return body
            }
            // value is ignored here because receiver already carries the initial value and is
            // passed back in that position.
            8 -> return SuspendBody(primary as SharingStarted, secondary as Flow<Any?>, tertiary as MutableSharedFlow<Any?>, receiver, next)
            9 -> {
                val body = SuspendBody(primary, secondary, tertiary, next, 9)
                body.receiver = value
                return body
            }
            else -> return SuspendBody(receiver, primary, secondary, tertiary, next, 10)
        }
    }

    /**
     * p2 is the continuation that receives the block's final result; create binds p1 to the copy
     * before it starts.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val body = create(p1, p2 as Continuation<*>) as SuspendBody
        return when (variant) {
            // These blocks never complete normally, so the caller always sees a suspension.
            3, 9 -> {
                body.invokeSuspend(Result.success<Any?>(Unit))
                COROUTINE_SUSPENDED
            }
            else -> body.invokeSuspend(Result.success<Any?>(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            // Drives a SeekableTransitionState of back stack entries. If the current state differs
            // from the target, it animates straight to the target; otherwise it animates the seek
            // fraction back to zero over a tween lasting that fraction of the transition's total
            // duration, passing each frame value to the step built from scope, state and target.
            0 -> {
                val target = secondary as NavBackStackEntry
                val state = primary as SeekableTransitionState<NavBackStackEntry>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as CoroutineScope
                        val current = state.currentState
                        val fraction = state.fraction
                        if (current != target) {
                            label = 1
                            // With no transition animateTo ends at once, without seeking.
                            val outcome = (suspend { state.animateTo(target) }).startCoroutineUninterceptedOrReturn(this)
                            // animateTo finished without suspending, so the block is already done.
                            if (outcome != COROUTINE_SUSPENDED) {
                                return Unit
                            }
                            return COROUTINE_SUSPENDED
                        }
                        // Nanoseconds to milliseconds.
                        val durationMillis = (tertiary as Transition<*>).totalDurationNanos / 1000000
                        // Example: a total of 300000000 ns gives 300 ms, and a fraction of 0.4
                        // gives a 120 ms tween, so a half-finished seek takes half the time.
                        val spec = tween<Float>((fraction * durationMillis).toInt())
                        val step = ComposeLambda(scope, state, target)
                        label = 2
                        if ((suspend { animate(fraction, 0.0f, animationSpec = spec, block = step as (Float, Float) -> Unit) }).startCoroutineUninterceptedOrReturn(this) != COROUTINE_SUSPENDED) {
                            return Unit
                        }
                        return COROUTINE_SUSPENDED
                    }
                    // Both suspension points were the block's last step, so resuming only rethrows
                    // a failure or ends.
                    1, 2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Runs a back handler against the progress channel of a back instance. A disabled
            // callback ends the block at once. The handler receives the channel as a flow whose
            // completion sets a flag, and after the handler returns the block throws unless that
            // flag is set, so a handler that never collects the flow to its end fails.
            1 -> {
                val completed: Ref.BooleanRef
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if (!(primary as OnBackPressedCallback).isEnabled) {
                            return Unit
                        }
                        completed = Ref.BooleanRef()
                        val onBack = secondary as (Any?, Any?) -> Any?
                        val channel = JvmCalls.callByJvmName(Class.forName("androidx.activity.compose.OnBackInstance"), "getChannel", tertiary) as Channel<Any?>
                        val progress = channel.consumeAsFlow()
                        // onCompletion runs when collection of the flow ends, whether normally, by
                        // failure or by cancellation, so any finished collection counts.
                        val marker: suspend FlowCollector<Any?>.(Throwable?) -> Unit = { completed.element = true }
                        val flow = progress.onCompletion(marker)
                        // The flag is kept in receiver because it must still be read after the
                        // handler resumes this continuation.
                        receiver = completed
                        label = 1
                        if (onBack.invoke(flow, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        completed = receiver as Ref.BooleanRef
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached both when the handler returns directly and after it resumes from a
                // suspension.
                if (completed.element) {
                    return Unit
                }
                throw IllegalStateException("You must collect the progress flow")
            }
            // Animates an Animatable to the target held in receiver with the spec currently held
            // in secondary. When the target already equals the Animatable's target value, the
            // block returns without animating and without calling the listener.
            2 -> {
                val animated = primary as Animatable<Any?, *>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if (receiver == animated.targetValue) {
                            return Unit
                        }
                        val spec = (secondary as State<*>).value as AnimationSpec<Any?>
                        label = 1
                        if ((suspend { animated.animateTo(receiver, spec) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The listener is read from its State only after the animation, so a listener
                // changed while animating is the one that receives the final value; a null
                // listener is skipped.
                val listener = (tertiary as State<*>).value as ((Any?) -> Any?)?
                listener?.invoke(animated.value)
                return Unit
            }
            // Runs an infinite transition frame by frame until cancelled. The duration-scale
            // holder starts at 1 and records the scale last applied; it and the scope are saved in
            // primary and receiver before each suspension and restored from them by labels 1 and
            // 2.
            3 -> {
                val durationScale: Ref.FloatRef
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = receiver as CoroutineScope
                        durationScale = Ref.FloatRef()
                        durationScale.element = 1.0f
                    }
                    1 -> {
                        // Label 1 resumes after a frame callback has run.
                        durationScale = primary as Ref.FloatRef
                        scope = receiver as CoroutineScope
                        result.getOrThrow()
                        // Resuming after withFrameNanos repeats the zero check that normally follows
                        // it in the loop.
                        if (durationScale.element == 0.0f) {
                            val callback = { scope.coroutineContext.durationScale }
                            val flow = snapshotFlow(callback)
                            val predicate: suspend (Float) -> Boolean = { it > 0f }
                            // Scope and duration scale go into fields because locals do not survive a
                            // suspension.
                            receiver = scope
                            primary = durationScale
                            label = 2
                            if ((suspend { flow.first(predicate) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    // Label 2 resumes once the duration scale became positive again, and the loop
                    // carries on with the next frame.
                    2 -> {
                        durationScale = primary as Ref.FloatRef
                        scope = receiver as CoroutineScope
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Each pass awaits one frame, then pauses on a zero scale; the loop has no exit
                // and ends only by cancellation.
                while (true) {
                    // InfiniteTransition.run's onFrame lambda. The transition's startTimeNanos and
                    // onFrame are private, so they are reached through the library's accessors.
                    val step = { frameTimeNanos: Long ->
                        val transition = tertiary as InfiniteTransition
                        val playTimeNanos = (secondary as MutableState<State<Long>?>).value?.value ?: frameTimeNanos
                        if (JvmCalls.callByJvmName(InfiniteTransition::class.java, "access\$getStartTimeNanos\$p", null, transition) == AnimationConstants.UnspecifiedTime ||
                            durationScale.element != scope.coroutineContext.durationScale
                        ) {
                            // An unset start time or a changed scale restarts timing: the start
                            // becomes this frame, every animation is reset and the new scale is
                            // recorded. Example: a scale change from 1 to 2 restarts all
                            // animations from the current frame.
                            JvmCalls.callByJvmName(InfiniteTransition::class.java, "access\$setStartTimeNanos\$p", null, transition, frameTimeNanos)
                            transition.animations.forEach { it.reset() }
                            durationScale.element = scope.coroutineContext.durationScale
                        }
                        if (durationScale.element == 0f) {
                            // A zero scale means animations are off, so each one jumps to its end
                            // value.
                            transition.animations.forEach { it.skipToEnd() }
                        } else {
                            val startTimeNanos = JvmCalls.callByJvmName(InfiniteTransition::class.java, "access\$getStartTimeNanos\$p", null, transition) as Long
                            // Elapsed time is divided by the scale. Example: 1000000000 ns since
                            // the start at a scale of 2 passes 500000000 ns to onFrame, so
                            // animations run at half speed.
                            JvmCalls.callByJvmName(InfiniteTransition::class.java, "access\$onFrame", null, transition, ((playTimeNanos - startTimeNanos) / durationScale.element).toLong())
                        }
                    }
                    // Saved here because the frame wait below may suspend and locals do not
                    // survive that.
                    receiver = scope
                    primary = durationScale
                    label = 1
                    // With an InfiniteAnimationPolicy element in the context, the frame is awaited
                    // through its onInfiniteOperation.
                    if (context[InfiniteAnimationPolicy.Key] != null) {
                        if ((suspend { context[InfiniteAnimationPolicy.Key]!!.onInfiniteOperation { withFrameNanos(step) } }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else if ((suspend { withFrameNanos(step) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // With the scale at zero, the block waits for the snapshot of the context's
                    // scale to turn positive instead of awaiting further frames.
                    if (durationScale.element == 0.0f) {
                        val callback = { scope.coroutineContext.durationScale }
                        val flow = snapshotFlow(callback)
                        val predicate: suspend (Float) -> Boolean = { it > 0f }
                        receiver = scope
                        primary = durationScale
                        label = 2
                        if ((suspend { flow.first(predicate) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
            }
            // Runs the node's bring-into-view animation as a scroll. The first entry reads the
            // scope's job, marks the animation as running and builds the library's animation block
            // from the animation state, the node, the spec and that job, then runs it through the
            // node's scrolling logic at default priority. Label 1 resumes inside the same try, so
            // the cleanup below covers both the direct and the resumed path.
            4 -> {
                val node = primary as ContentInViewNode
                val tracker = JvmCalls.callByJvmName(node.javaClass, "access\$getBringIntoViewRequests\$p", null, node) as BringIntoViewRequestPriorityQueue
                // Only labels 0 and 1 exist; any other value is rejected before any state is
                // touched.
                val resuming = label != 0
                if (resuming && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The job is only needed to build the animation block, which happens on the first
                // entry alone, so a resume leaves it null.
                val job = if (!resuming) {
                    result.getOrThrow()
                    (receiver as CoroutineScope).coroutineContext.job
                } else {
                    null
                }
                try {
                    if (resuming) {
                        result.getOrThrow()
                    } else {
                        JvmCalls.callByJvmName(node.javaClass, "access\$setAnimationRunning\$p", null, node, true)
                        val runner = JvmCalls.callByJvmName(node.javaClass, "access\$getScrollingLogic\$p", null, node) as ScrollingLogic
                        val block = JvmCalls.construct(Class.forName("androidx.compose.foundation.gestures.ContentInViewNode\$launchAnimation\$2\$1"), secondary as UpdatableAnimationState, node, tertiary as BringIntoViewSpec, job, null) as suspend NestedScrollScope.() -> Unit
                        label = 1
                        if ((suspend { runner.scroll(MutatePriority.Default, block) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // On success resumeAndRemoveAll comes first. Every exit path clears
                    // isAnimationRunning and trackingFocusedChild and calls cancelAndRemoveAll.
                    tracker.resumeAndRemoveAll()
                } catch (e: CancellationException) {
                    // A cancellation leaves the node idle, cancels all waiting bring-into-view
                    // requests with that cancellation as cause, stops focus tracking, and
                    // rethrows.
                    JvmCalls.callByJvmName(node.javaClass, "access\$setAnimationRunning\$p", null, node, false)
                    // Only cancellation is passed to cancelAndRemoveAll. Other failures pass null and
                    // are rethrown.
                    tracker.cancelAndRemoveAll(e)
                    JvmCalls.callByJvmName(node.javaClass, "access\$setTrackingFocusedChild\$p", null, node, false)
                    throw e
                } catch (e: Throwable) {
                    // Any other failure runs the same cleanup, but waiting requests are cancelled
                    // without a cause before the error is rethrown.
                    JvmCalls.callByJvmName(node.javaClass, "access\$setAnimationRunning\$p", null, node, false)
                    tracker.cancelAndRemoveAll(null)
                    JvmCalls.callByJvmName(node.javaClass, "access\$setTrackingFocusedChild\$p", null, node, false)
                    throw e
                }
                // After a successful scroll the requests were already resumed above, so the cancel
                // here only affects requests that are still queued.
                JvmCalls.callByJvmName(node.javaClass, "access\$setAnimationRunning\$p", null, node, false)
                tracker.cancelAndRemoveAll(null)
                JvmCalls.callByJvmName(node.javaClass, "access\$setTrackingFocusedChild\$p", null, node, false)
                return Unit
            }
            // Detects presses and taps in a pointer input scope. For each gesture it resets the
            // press state, consumes the first down, starts onPress, then waits for the pointer to
            // go up. A cancelled gesture cancels the press state; a normal up is consumed,
            // releases the press state and calls onTap with the up position. Press-state calls are
            // launched in the outer scope, so the pointer block goes on without waiting for them.
            5 -> {
                val input = primary as PointerInputScope
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as CoroutineScope
                        val state = PressGestureScopeImpl(input)
                        val onPress = secondary as suspend PressGestureScope.(Offset) -> Unit
                        val onTap = tertiary as ((Offset) -> Unit)?
                        val block: suspend AwaitPointerEventScope.() -> Unit = {
                            scope.launch { state.reset() }
                            val down = awaitFirstDown().also { it.consume() }
                            if (onPress !== JvmCalls.callByJvmName(Class.forName("androidx.compose.foundation.gestures.TapGestureDetectorKt"), "access\$getNoPressGesture\$p", null)) {
                                // onPress is compared by identity with the library's no-press
                                // sentinel, so only a real press handler is launched.
                                scope.launch { state.onPress(down.position) }
                            }
                            val up = waitForUpOrCancellation()
                            if (up == null) {
                                scope.launch { state.cancel() }
                            } else {
                                up.consume()
                                scope.launch { state.release() }
                                onTap?.invoke(up.position)
                            }
                        }
                        label = 1
                        // awaitEachGesture repeats the block for every gesture and ends only when
                        // the pointer scope is cancelled.
                        if ((suspend { input.awaitEachGesture(block) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Keeps at most one active session in the shared reference. A new session is built
            // from the scope's job and the value the factory makes from the scope, then swapped in
            // atomically. An earlier session's job is cancelled and joined before the action runs
            // with the new session's value. Label 1 resumes after that join, and label 2 resumes
            // after the action itself suspended.
            6 -> {
                val reference = secondary as AtomicReference<Any?>
                val session: Any
                var resumedAction = false
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as CoroutineScope
                        session = JvmCalls.construct(
                            Class.forName("androidx.compose.ui.SessionMutex\$Session"),
                            scope.coroutineContext.job,
                            (primary as (Any?) -> Any?).invoke(scope),
                        )
                        // getAndSet makes the new session visible before the old one is cancelled,
                        // so a racing caller sees this session, not the old one.
                        val previous = reference.getAndSet(session)
                        if (previous != null) {
                            // Cancel the earlier session and wait for it before starting this one.
                            val previousJob = JvmCalls.callByJvmName(previous.javaClass, "getJob", previous) as Job
                            // The session is kept in receiver because both later labels must still
                            // know which session to clear from the reference.
                            receiver = session
                            label = 1
                            previousJob.cancel(null)
                            if ((suspend { previousJob.join() }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> {
                        session = receiver as Any
                        result.getOrThrow()
                    }
                    2 -> {
                        session = receiver as Any
                        // The action had suspended, so the value in result is the action's own
                        // return value.
                        resumedAction = true
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val value: Any?
                try {
                    if (resumedAction) {
                        value = result.getOrThrow()
                    } else {
                        val action = tertiary as (Any?, Any?) -> Any?
                        val sessionValue = JvmCalls.callByJvmName(session.javaClass, "getValue", session)
                        receiver = session
                        label = 2
                        // Passing this as continuation means that a suspended action later resumes
                        // this block at label 2.
                        value = action.invoke(sessionValue, this)
                        if (value == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // The loop ends when this session is removed or once another session has
                    // replaced it, so a newer session is never cleared.
                    while (!reference.compareAndSet(session, null) && reference.get() === session) {
                    }
                    throw e
                }
                // Same clearing rule on success before the action's value is returned to the
                // caller.
                while (!reference.compareAndSet(session, null) && reference.get() === session) {
                }
                return value
            }
            // Handles one sharing command, found by its enum ordinal: START collects the upstream
            // flow into the shared flow, STOP ends at once, and STOP_AND_RESET_REPLAY_CACHE either
            // clears the replay cache, when no initial value exists, or emits the initial value
            // again.
            7 -> {
                val shared = secondary as MutableSharedFlow<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        when ((receiver as SharingCommand).ordinal) {
                            0 -> {
                                val upstream = primary as Flow<Any?>
                                label = 1
                                if ((suspend { upstream.collect(shared) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                return Unit
                            }
                            // Stopping needs no work here: when variant 8 receives a newer
                            // command, its latest-value transform cancels the block still
                            // collecting for the previous one.
                            1 -> return Unit
                            2 -> {
                                if (tertiary === NO_VALUE) {
                                    shared.resetReplayCache()
                                    return Unit
                                }
                                // tryEmit does not suspend, so the reset finishes within this
                                // single command.
                                shared.tryEmit(tertiary)
                                return Unit
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Starts sharing the upstream flow into the shared flow according to the strategy in
            // primary. Eagerly collects at once. Lazily waits for the first subscriber and then
            // collects for good. Any other strategy turns the subscriber count into a stream of
            // distinct commands, each handled by a variant 7 block. Labels 1, 3 and 4 resume after
            // the final collection and simply end, and label 2 resumes after the subscriber wait.
            8 -> {
                val upstream = secondary as Flow<Any?>
                val shared = tertiary as MutableSharedFlow<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val started = primary as SharingStarted
                        if (started === SharingStarted.Eagerly) {
                            label = 1
                            if ((suspend { upstream.collect(shared) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        }
                        if (started !== SharingStarted.Lazily) {
                            val count = shared.subscriptionCount
                            // distinctUntilChanged drops repeated commands, so two START commands
                            // in a row do not restart collection.
                            val distinctCommands = started.command(count).distinctUntilChanged()
                            // receiver holds the initial value here, which becomes the variant 7
                            // block's tertiary input.
                            val onCommand = SuspendBody(upstream, shared, receiver, null)
                            label = 4
                            val latest: suspend FlowCollector<Any?>.(SharingCommand) -> Unit = { emit((onCommand as suspend (SharingCommand) -> Any?)(it)) }
                            // With the latest-value transform, each new command cancels the block
                            // still running for the previous one; collecting into NopCollector
                            // only drives the stream, and buffer(0) keeps no commands waiting.
                            val outcome = (suspend { ChannelFlowTransformLatest(latest, distinctCommands, EmptyCoroutineContext, Channel.BUFFERED, BufferOverflow.SUSPEND).buffer(0)
                                .collect(NopCollector) }).startCoroutineUninterceptedOrReturn(this)
                            if (outcome == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        }
                        // Lazy start: wait for the first subscriber before collecting.
                        val count = shared.subscriptionCount
                        val positive: suspend (Int) -> Boolean = { it > 0 }
                        label = 2
                        if ((suspend { count.first(positive) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    2 -> result.getOrThrow()
                    3, 4 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only after the lazy strategy saw a positive subscriber count, whether at
                // once or after a resume at label 2.
                label = 3
                if ((suspend { upstream.collect(shared) }).startCoroutineUninterceptedOrReturn(this) != COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            // Runs the library's text-input start block inside coroutineScope, with the input
            // session, the block in primary, the service adapter and the input node as its inputs.
            // The block is not expected to return, so reaching the end throws instead of producing
            // a value.
            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as PlatformTextInputSession
                        val block = JvmCalls.construct(
                            Class.forName("androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter\$startInput\$2\$1"),
                            scope,
                            primary as (Any?) -> Any?,
                            secondary as AndroidLegacyPlatformTextInputServiceAdapter,
                            tertiary as LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode,
                            null,
                        ) as suspend CoroutineScope.() -> Any?
                        label = 1
                        if ((suspend { coroutineScope(block) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }
            else -> {
                // Handles one scroll-capture image request: the platform Rect becomes an IntRect,
                // the capture handler's request method is called with the session, that area and
                // this continuation, and the IntRect it produces is turned back into a platform
                // Rect and passed to the consumer in tertiary.
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val handler = receiver as ComposeScrollCaptureCallback
                        val session = primary as ScrollCaptureSession
                        val rect = secondary as Rect
                        // The capture handler takes an IntRect with the same edges as the
                        // platform Rect.
                        val area = IntRect(rect.left, rect.top, rect.right, rect.bottom)
                        label = 1
                        // Passing this as continuation means a suspended request resumes here at
                        // label 1 with the captured area as result.
                        outcome = JvmCalls.callByJvmName(handler.javaClass, "access\$onScrollCaptureImageRequest", null, handler, session, area, this)
                        if (outcome == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // On resume the captured area comes in as the result of the request.
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Even when the request finishes without suspending, the area it returned is
                // converted and passed to the consumer in the same way.
                val captured = outcome as IntRect
                (tertiary as Consumer<Rect>).accept(captured.toAndroidRect())
                return Unit
            }
        }
    }
}
