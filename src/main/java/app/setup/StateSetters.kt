package app.setup

import androidx.compose.runtime.MutableState

/**
 * Writes a Boolean state: the setter app.chat.ActionSuspendLambda calls as an extension and
 * CodeSubmitTask as LoadingStates.setEnabledState (LoadingStates' $lambda$ setters are copies).
 */
fun MutableState<Boolean>.setPlayingState(value: Boolean) {
    this.value = value
}
