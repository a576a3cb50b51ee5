@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutine

import android.graphics.Rect
import android.view.ScrollCaptureSession
import app.activity.BackCallbackState
import app.activity.CompletionMarker
import app.animation.AnimatedValue
import app.animation.Animations
import app.animation.FramePredicate
import app.animation.FrameStep
import app.animation.MotionSpec
import app.animation.MutexRunner
import app.animation.RepeatingTransition
import app.animation.SeekToTargetBlock
import app.animation.SeekableState
import app.animation.TransitionModel
import app.back.BackProgressSource
import app.callbacks.ScopeCallback
import app.capture.ScrollCaptureHandler
import app.channels.EventChannel
import app.channels.OverflowPolicy
import app.coroutines.Coroutines
import app.coroutines.Scope
import app.flows.BlockFlow
import app.flows.ChannelSource
import app.flows.Collector
import app.flows.CommandBlock
import app.flows.CompletionFlow
import app.flows.DataFlow
import app.flows.DistinctFlow
import app.flows.Flows
import app.flows.LatestBlock
import app.flows.PositiveCountPredicate
import app.flows.SharedSink
import app.flows.StartCommand
import app.flows.StartPolicies
import app.flows.StartPolicy
import app.functions.EqualityCheck
import app.geometry.PixelRect
import app.gestures.GestureBlock
import app.gestures.GestureState
import app.gestures.ScrollRequest
import app.gestures.ScrollTarget
import app.gestures.ScrollingNode
import app.graphics.RectConversions
import app.input.PointerInput
import app.interaction.InteractionSource
import app.motion.FrameGuard
import app.motion.SeekTarget
import app.pointer.GestureLoop
import app.press.PressCallbacks
import app.press.PressState
import app.runtime.FrameClocks
import app.runtime.MutableValueState
import app.runtime.SnapshotFlowBlock
import app.sessions.ActiveSession
import app.sharing.ChannelFlowWrapper
import app.sharing.NoOpCollector
import app.sharing.SharedFlowBase
import app.tasks.MutationPriority
import app.ui.MotionScale
import app.ui.PointerScope
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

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
     * Resume point inside the block chosen by variant. 0 means not started, and any label a block
     * does not expect makes it throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Variant 8. The initial value is kept in receiver, and create passes it on unchanged instead
     * of taking the create argument.
     */
    constructor(
        started: StartPolicy,
        upstream: DataFlow,
        shared: SharedSink,
        initialValue: Any?,
        completion: Continuation<Any?>?,
    ) : this(initialValue, started, upstream, shared, completion, 8)

    /**
     * Variant 6. Receiver starts as null, and create fills it with the scope before the body runs.
     */
    constructor(
        block: (Any?) -> Any?,
        reference: AtomicReference<*>,
        action: (Any?, Any?) -> Any?,
        completion: Continuation<Any?>?,
    ) : this(null, block, reference, action, completion, 6)

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        variant: Int,
    ) : this(null, first, second, third, completion, variant)

    /**
     * Variant 7. Receiver receives the start command through create.
     */
    constructor(
        upstream: DataFlow,
        shared: SharedSink,
        initialValue: Any?,
        completion: Continuation<Any?>?,
    ) : this(null, upstream, shared, initialValue, completion, 7)

    /**
     * Variant 3. Primary starts as null and later holds the frame value across suspensions.
     */
    constructor(
        state: MutableValueState,
        transition: RepeatingTransition,
        completion: Continuation<Any?>?,
    ) : this(null, null, state, transition, completion, 3)

    /**
     * Most variants store the create argument in receiver. Variants 1, 2, 8 and 10 ignore it: 2
     * and 10 copy the current receiver, 8 copies its initial value and 1 leaves receiver null.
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
                val body = SuspendBody(secondary as MutableValueState, tertiary as RepeatingTransition, next)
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
                val body = SuspendBody(primary as DataFlow, secondary as SharedSink, tertiary, next)
                body.receiver = value
                return body
            }
            8 -> return SuspendBody(primary as StartPolicy, secondary as DataFlow, tertiary as SharedSink, receiver, next)
            9 -> {
                val body = SuspendBody(primary, secondary, tertiary, next, 9)
                body.receiver = value
                return body
            }
            else -> return SuspendBody(receiver, primary, secondary, tertiary, next, 10)
        }
    }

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
            0 -> {
                val target = secondary as SeekTarget
                val state = primary as SeekableState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as Scope
                        val current = state.currentState
                        val fraction = state.fraction
                        // If the state is not yet at the target, it seeks to the target under the
                        // state's mutex. Otherwise the fraction animates back to 0.
                        if (current.value != target) {
                            label = 1
                            // With no transition the block ends at once, without seeking.
                            val transition = state.transition ?: return Unit
                            val outcome = MutexRunner.run(state.mutex, SeekToTargetBlock(transition, state, target, null), this)
                            if (outcome != COROUTINE_SUSPENDED) {
                                return Unit
                            }
                            return COROUTINE_SUSPENDED
                        }
                        // Nanoseconds to milliseconds.
                        val durationMillis = ((tertiary as TransitionModel).totalDurationNanos.value as Number).toLong() / 1000000
                        val start = fraction.floatValue()
                        // Duration scales with the remaining fraction. For example, a 500 ms total
                        // and a fraction of 0.4 give a 200 ms tween from 0.4 to 0.
                        val spec = Animations.tween((fraction.floatValue() * durationMillis).toInt(), 6, null)
                        val step = ComposeLambda(scope, state, target)
                        label = 2
                        if (Animations.animate(start, 0.0f, spec, step, this, 4) != COROUTINE_SUSPENDED) {
                            return Unit
                        }
                        return COROUTINE_SUSPENDED
                    }
                    1, 2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            1 -> {
                val completed: Ref.BooleanRef
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if (!(primary as BackCallbackState).enabled) {
                            return Unit
                        }
                        completed = Ref.BooleanRef()
                        val onBack = secondary as (Any?, Any?) -> Any?
                        val channel = (tertiary as BackProgressSource).channel as EventChannel
                        val progress = ChannelSource(channel, true)
                        val marker = CompletionMarker(completed, null, 0)
                        val flow = CompletionFlow(progress, marker)
                        // Kept in receiver so the flag survives the suspension in onBack.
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
                // The marker shares this flag with the progress flow, and the flag is read only
                // after onBack returns. If onBack returns without the flag set, this throws
                // instead of completing.
                if (completed.element) {
                    return Unit
                }
                throw IllegalStateException("You must collect the progress flow")
            }
            2 -> {
                val animated = primary as AnimatedValue
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // When the target already equals receiver, nothing animates and the
                        // listener is not called.
                        if (receiver == animated.targetState.value) {
                            return Unit
                        }
                        val spec = (secondary as MutableValueState).value as MotionSpec
                        label = 1
                        if (AnimatedValue.animateTo(animated, receiver, spec, null, this, 12) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The listener is read after the animation ends, so it is the current one at that
                // time. It receives the final value.
                val listener = (tertiary as MutableValueState).value as ((Any?) -> Any?)?
                listener?.invoke(animated.currentValue())
                return Unit
            }
            3 -> {
                val frameValue: Ref.FloatRef
                val scope: Scope
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = receiver as Scope
                        frameValue = Ref.FloatRef()
                        // Starts at 1. When a frame step leaves it at 0, frames pause until the
                        // snapshot flow yields a value that passes the predicate.
                        frameValue.element = 1.0f
                    }
                    1 -> {
                        frameValue = primary as Ref.FloatRef
                        scope = receiver as Scope
                        result.getOrThrow()
                        // Resuming after awaitFrame repeats the zero check that normally follows
                        // it in the loop.
                        if (frameValue.element == 0.0f) {
                            val callback = ScopeCallback(12, scope)
                            val block = SnapshotFlowBlock(callback, null)
                            val flow = BlockFlow(block)
                            val predicate = FramePredicate(2, null)
                            // Scope and frame value go into fields because locals do not survive a
                            // suspension.
                            receiver = scope
                            primary = frameValue
                            label = 2
                            if (Flows.first(flow, predicate, this) == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    2 -> {
                        frameValue = primary as Ref.FloatRef
                        scope = receiver as Scope
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    val step = FrameStep(secondary as MutableValueState, tertiary as RepeatingTransition, frameValue, scope, 1)
                    receiver = scope
                    primary = frameValue
                    label = 1
                    // With a MotionScale element in the context, no frames are awaited. The loop
                    // stops and the block returns null.
                    if (context[MotionScale.KEY] != null) {
                        FrameGuard.reject()
                        break
                    }
                    if (FrameClocks.of(context).awaitFrame(step, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    if (frameValue.element == 0.0f) {
                        val callback = ScopeCallback(12, scope)
                        val block = SnapshotFlowBlock(callback, null)
                        val flow = BlockFlow(block)
                        val predicate = FramePredicate(2, null)
                        receiver = scope
                        primary = frameValue
                        label = 2
                        if (Flows.first(flow, predicate, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return null
            }
            4 -> {
                val node = primary as ScrollingNode
                val tracker = node.tracker
                val resuming = label != 0
                if (resuming && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The job is read only on first entry. On resume it is not needed because the
                // nested block already holds it.
                val job = if (!resuming) {
                    result.getOrThrow()
                    Coroutines.job((receiver as Scope).coroutineContext)
                } else {
                    null
                }
                try {
                    if (resuming) {
                        result.getOrThrow()
                    } else {
                        node.inProgress = true
                        val runner = node.runner
                        val block = NestedSuspendBody(secondary as ScrollTarget, node, tertiary as ScrollRequest, job, null, 7)
                        label = 1
                        if (runner.run(MutationPriority.Default, block, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Complete comes before finish on success. Every exit path clears inProgress
                    // and requested and calls finish.
                    tracker.complete()
                } catch (e: CancellationException) {
                    node.inProgress = false
                    // Only cancellation is passed to finish. Other failures finish with null and
                    // are rethrown.
                    tracker.finish(e)
                    node.requested = false
                    throw e
                } catch (e: Throwable) {
                    node.inProgress = false
                    tracker.finish(null)
                    node.requested = false
                    throw e
                }
                node.inProgress = false
                tracker.finish(null)
                node.requested = false
                return Unit
            }
            5 -> {
                val input = primary as PointerInput
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as Scope
                        val state = GestureState(input)
                        val block = GestureBlock(
                            scope,
                            secondary as (Any?, Any?, Any?) -> Any?,
                            tertiary as InteractionSource,
                            state,
                            null,
                        )
                        label = 1
                        if (GestureLoop.forEachGesture(input, block, this) == COROUTINE_SUSPENDED) {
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
            6 -> {
                val reference = secondary as AtomicReference<Any?>
                val session: ActiveSession
                var resumedAction = false
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as Scope
                        session = ActiveSession(
                            Coroutines.job(scope.coroutineContext),
                            (primary as (Any?) -> Any?).invoke(scope),
                        )
                        // The new session is published before the earlier one is cancelled, so a
                        // later caller sees this session and cancels it instead.
                        val previous = reference.getAndSet(session) as ActiveSession?
                        if (previous != null) {
                            // Cancel the earlier session and wait for it before starting this one.
                            val previousJob = previous.job
                            // The session is kept in receiver so it survives the suspension in
                            // join.
                            receiver = session
                            label = 1
                            previousJob.cancel(null)
                            if (previousJob.join(this) == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> {
                        session = receiver as ActiveSession
                        result.getOrThrow()
                    }
                    // No getOrThrow here. A failure of the action is rethrown inside the try, so
                    // the slot is still cleared.
                    2 -> {
                        session = receiver as ActiveSession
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
                        val sessionValue = session.value
                        receiver = session
                        label = 2
                        // The action runs only after the earlier session's job has been joined.
                        value = action.invoke(sessionValue, this)
                        if (value == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // Clears the slot only if it still holds this session, so a newer session that
                    // replaced it is never removed. The same step runs on success and on failure.
                    while (!reference.compareAndSet(session, null) && reference.get() === session) {
                    }
                    throw e
                }
                while (!reference.compareAndSet(session, null) && reference.get() === session) {
                }
                return value
            }
            7 -> {
                val shared = secondary as SharedFlowBase
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Handles one command by ordinal. 0 collects upstream into the shared
                        // flow, 1 does nothing, and 2 restores the initial value.
                        when ((receiver as StartCommand).ordinal) {
                            0 -> {
                                val upstream = primary as DataFlow
                                label = 1
                                if (upstream.collect(shared as Collector, this) == COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                return Unit
                            }
                            1 -> return Unit
                            2 -> {
                                // When no initial value is set, the replay cache is reset instead
                                // of emitting anything.
                                if (tertiary === Flows.NO_VALUE) {
                                    (shared as SharedSink).resetReplay()
                                    return Unit
                                }
                                (shared as SharedSink).tryEmit(tertiary)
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
            8 -> {
                val upstream = secondary as DataFlow
                val shared = tertiary as SharedFlowBase
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val started = primary as StartPolicy
                        // Eager start collects at once and never watches subscribers.
                        if (started === StartPolicies.EAGER) {
                            label = 1
                            if (upstream.collect(shared as Collector, this) == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        }
                        // Any policy other than eager or lazy is turned into a flow of commands
                        // from the subscription count. Only changed commands pass, and each one is
                        // run by a variant 7 body.
                        if (started !== StartPolicies.LAZY) {
                            val count = shared.subscriptionCount()
                            val commandBlock = CommandBlock(started, null)
                            val emptyContext = EmptyCoroutineContext
                            val overflow = OverflowPolicy.SUSPEND
                            val commands = ChannelFlowWrapper(commandBlock, count, emptyContext, -2, overflow)
                            val equality = EqualityCheck(2, null, 3)
                            val distinctCommands = Flows.asFlow(Flows.asFlow(DistinctFlow(1, commands, equality)))
                            // Receiver holds the initial value, which command 2 emits or uses to
                            // decide on a reset.
                            val onCommand = SuspendBody(upstream, shared as SharedSink, receiver, null)
                            // Set before the collect starts, so a resume with label 4 ends the
                            // block.
                            label = 4
                            val latest = LatestBlock(onCommand, null)
                            val outcome = Flows.buffer(ChannelFlowWrapper(latest, distinctCommands, emptyContext, -2, overflow), 0)
                                .collect(NoOpCollector.INSTANCE, this)
                            if (outcome == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        }
                        // Lazy start: wait for the first subscriber before collecting.
                        val count = shared.subscriptionCount()
                        val positive = PositiveCountPredicate(2, null)
                        label = 2
                        if (Flows.first(count, positive, this) == COROUTINE_SUSPENDED) {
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
                // Reached only after the lazy wait, and label 3 marks this final collect.
                label = 3
                if (upstream.collect(shared as Collector, this) != COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as PointerScope
                        // The nested block runs inside its own scope. The outer block waits for it
                        // and its children.
                        val block = NestedSuspendBody(
                            scope,
                            primary as (Any?) -> Any?,
                            secondary as PressCallbacks,
                            tertiary as PressState,
                            null,
                            12,
                        )
                        label = 1
                        if (Coroutines.scoped(block, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // This block never returns a value. When the scoped block ends, it throws, so
                // invoke always reports a suspension.
                throw androidx.fragment.app.a0_2()
            }
            else -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val handler = receiver as ScrollCaptureHandler
                        val session = primary as ScrollCaptureSession
                        val rect = secondary as Rect
                        // The capture handler takes a PixelRect with the same edges as the
                        // platform Rect.
                        val area = PixelRect(rect.left, rect.top, rect.right, rect.bottom)
                        label = 1
                        outcome = ScrollCaptureHandler.captureFrame(handler, session, area, this)
                        if (outcome == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The captured area is converted back to a platform Rect before it reaches the
                // consumer. The consumer is called once, after capture finishes.
                val captured = outcome as PixelRect
                (tertiary as Consumer<Rect>).accept(RectConversions.toAndroidRect(captured))
                return Unit
            }
        }
    }
}
