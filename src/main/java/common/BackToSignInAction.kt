package common

import androidx.compose.runtime.MutableState

/** The code step's back button: the sign-in step again, without the entered code or an error. */
class BackToSignInAction(
    private val showSignIn: MutableState<Boolean>,
    private val code: MutableState<String>,
    private val errorMessage: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        showSignIn.value = true
        code.value = ""
        errorMessage.value = null
    }
}
