/*
 * Suspend helpers for a Compose screen live here. The three internal methods each set a sending or
 * loading flag, make one ApiService call and report the outcome through a Toast, an error state, a
 * setup step or a callback. The private helpers handle coroutine coordination: one keeps only the
 * newest queued request running, another claims a MutatorMutex slot and then its lock, and the
 * last keeps an animation scale in sync while a recomposer runs. The file suppression lets this
 * code reach MutatorMutex members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutationInterruptedException
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.compose.ui.platform.getAnimationScaleFlowFor
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import api.ApiService
import app.channel.ChannelSource
import data.ChannelRepository
import app.setup.setPlayingState
import locale.AppStrings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The class has no fields, so every method gets all of its state from its parameters.
 */
internal class ActionSuspendLambda {
    internal suspend fun sendToChannel(
        source: ChannelSource,
        fileId: String,
        apiService: ApiService,
        displayValue: String,
        context: Context,
        isSending: MutableState<Boolean>
    ) {
        isSending.value = true
        try {
            val response = apiService.sendToChannel(source.resolve(fileId), displayValue)
            if (response.success) {
                Toast.makeText(context, "Sent to channel!", Toast.LENGTH_SHORT).show()
            } else {
                // A failed response is turned into an exception so that it reaches the same catch
                // and Toast. For a response with error null and message "Quota", the Toast shows
                // "Quota".
                throw Exception(response.error ?: response.message ?: "Failed to send")
            }
        } catch (e: Exception) {
            Toast.makeText(context, e.message ?: "Failed to send to channel", Toast.LENGTH_SHORT).show()
        } finally {
            // This runs on every path, including a throw, so the sending flag never stays set.
            isSending.value = false
        }
    }
    private suspend fun <T> collectFlow(
        scope: CoroutineScope,
        requests: Channel<T>,
        handleLatest: suspend CoroutineScope.(T) -> Unit
    ) {
        // With A, B and C queued, only C is handled. Each handled value runs in its own coroutine,
        // and starting it cancels the one before. The loop ends only when the channel is closed.
        var handler: Job? = null
        for (request in requests) {
            // Skip ahead to the newest value if more arrived in the meantime.
            var latest = request
            while (true) latest = requests.tryReceive().getOrNull() ?: break
            handler?.cancel()
            handler = scope.launch { handleLatest(latest) }
        }
    }
    private suspend fun <R> mutate(
        scope: CoroutineScope,
        mutatorMutex: MutatorMutex,
        block: suspend () -> R
    ): R {
        // The mutator is tied to the caller's Job so that a later mutate can cancel this caller.
        // The scope must contain a Job, or the !! throws.
        val mutator = MutatorMutex.Mutator(MutatePriority.Default, scope.coroutineContext[Job]!!)
        val currentMutator = mutatorMutex.currentMutator
        while (true) {
            val oldMutator = currentMutator.get()
            // Both mutations share the same priority, so this never throws.
            if (oldMutator != null && 1 - 1 < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // If another mutator replaced the slot between get and compareAndSet, the loop
            // retries. The winner cancels the job it displaced.
            if (currentMutator.compareAndSet(oldMutator, mutator)) {
                oldMutator?.job?.cancel(MutationInterruptedException())
                break
            }
        }
        val mutex = mutatorMutex.mutex
        // The lock is taken only after the slot is claimed. A displaced holder is cancelled first,
        // and its outer finally releases the lock that this call then waits on.
        mutex.lock()
        // The inner finally clears the slot before the outer one calls mutex.unlock, and both run even
        // when block throws.
        try {
            try {
                return block()
            } finally {
                // Clear the slot only if no newer mutator has taken it over.
                while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                }
            }
        } finally {
            mutex.unlock(null)
        }
    }
    internal suspend fun sendEmailCode(
        apiService: ApiService,
        context: Context,
        isSending: MutableState<Boolean>,
        email: MutableState<String>,
        verificationMethod: MutableState<String>,
        errorMessage: MutableState<String>
    ) {
        isSending.setPlayingState(true)
        try {
            // verificationMethod becomes "email" only after sendEmailCode returns without
            // throwing.
            val normalizedEmail = AppStrings.normalize(email.value)
            apiService.sendEmailCode(normalizedEmail)
            verificationMethod.value = "email"
            Toast.makeText(context, "Code sent to your email!", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            // Failures go to errorMessage instead of a Toast.
            errorMessage.value = e.message ?: "Failed to send email code"
        } finally {
            isSending.setPlayingState(false)
        }
    }
    internal suspend fun loadProfile(
        sessionStore: ChannelRepository,
        apiService: ApiService,
        onComplete: () -> Unit,
        isLoading: MutableState<Boolean>,
        setupStep: MutableIntState
    ) {
        isLoading.value = true
        try {
            // Without a token the method returns before any API call and leaves setupStep
            // untouched.
            val token = sessionStore.getToken() ?: run {
                isLoading.value = false
                return
            }
            val profile = apiService.getProfile(token)
            // The profile is saved before the checks, so a profile without a user id or a channel
            // is still stored.
            sessionStore.saveProfile(profile.email, profile.userId, profile.channelId)
            val hasUserId = !profile.userId.isNullOrBlank()
            val hasChannel = !profile.channelId.isNullOrBlank()
            if (hasUserId && hasChannel) {
                onComplete()
                return
            }
            // With a user id but no channel, setupStep.intValue becomes 2. With no user id, nothing
            // changes here.
            if (hasUserId) {
                setupStep.intValue = 2
            }
        } catch (e: Exception) {
            // Any exception from getProfile or saveProfile only clears the loading flag, and
            // setupStep keeps its value.
            isLoading.value = false
            return
        }
        isLoading.value = false
    }
    private suspend fun observeAndLaunch(
        scope: CoroutineScope,
        durationScaleConsumer: MotionDurationScaleImpl?,
        recomposer: Recomposer,
        lifecycleOwner: LifecycleOwner,
        observer: LifecycleEventObserver,
        view: View
    ) {
        var scaleJob: Job? = null
        try {
            if (durationScaleConsumer != null) {
                val scaleFlow = getAnimationScaleFlowFor(view.context.applicationContext)
                // The current scale is applied before recomposition starts. The launched collector
                // then applies each later value.
                durationScaleConsumer.scaleFactor = scaleFlow.value
                scaleJob = scope.launch {
                    scaleFlow.collect { durationScaleConsumer.scaleFactor = it }
                }
            }
            // This suspends until the recomposer stops. The finally then cancels the scale
            // collector and removes the lifecycle observer, whether it returned or threw.
            recomposer.runRecomposeAndApplyChanges()
        } finally {
            scaleJob?.cancel()
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
