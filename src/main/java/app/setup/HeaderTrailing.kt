/*
 * Draws the profile's e-mail change card as a (ColumnScope, Composer, Int) function, so it can be
 * passed as column content. invoke hands the call to the composable content through
 * JvmCalls.callByJvmName, together with the scope, composer and flags. The two text fields write
 * newEmail and code, and the buttons read both for their enabled checks on each recomposition.
 * AccountActionJob.verifyEmail gets the states themselves, not their values, so it reads the typed
 * text when it runs and can change loading and currentEmail.
 */
package app.setup

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import api.ApiService
import app.account.AccountActionJob
import app.ui.lambda.LoginContent
import app.compose.JvmCalls
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import locale.AppStrings

/**
 * Profile e-mail card: a code is sent to the new address, then "Update Email" changes it with that
 * code (AccountActionJob.verifyEmail).
 */
class HeaderTrailing(
    private val scope: CoroutineScope,
    private val repository: ChannelRepository,
    private val api: ApiService,
    private val context: Context,
    private val newEmail: MutableState<String>,
    private val code: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val currentEmail: MutableState<String>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        JvmCalls.callByJvmName(HeaderTrailing::class.java, "content", this, scope, composer, changed)
    }

    /**
     * The column parameter is not read; the card lays out its own padded Column inside the
     * caller's.
     */
    @Composable
    fun content(column: ColumnScope) {
        androidx.compose.foundation.layout.Column(Modifier.padding(16.dp)) {
            Text("Email", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            // currentEmail is read during composition, so any change to that state redraws this
            // line.
            Text(currentEmail.value, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(12.dp))
            // Each keystroke goes straight into newEmail, which re-runs the enabled checks of both
            // buttons.
            OutlinedTextField(
                value = newEmail.value,
                onValueChange = { newEmail.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("New Email") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                singleLine = true
            )
            Spacer(Modifier.height(8.dp))
            // The send call does not set loading, so the buttons stay enabled while it runs and
            // each tap sends another request.
            OutlinedButton(
                onClick = {
                    scope.launch {
                        try {
                            // The address goes through AppStrings.normalize first; the field keeps
                            // the text as typed.
                            api.sendEmailCode(AppStrings.normalize(newEmail.value))
                            Toast.makeText(context, "Code sent to your email!", Toast.LENGTH_SHORT).show()
                        } catch (e: Exception) {
                            // Any exception from the call shows its message, or this fallback when
                            // the message is null; nothing is rethrown.
                            Toast.makeText(context, e.message ?: "Failed to send email code", Toast.LENGTH_SHORT).show()
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !loading.value && newEmail.value.isNotBlank()
            ) {
                Text("Send Code")
            }
            Spacer(Modifier.height(8.dp))
            // The number keyboard is only a hint: the text isn't filtered, so any characters typed
            // reach code.
            OutlinedTextField(
                value = code.value,
                onValueChange = { code.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Code") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
            Spacer(Modifier.height(8.dp))
            // Enabled only when not loading and both fields are non-blank; with newEmail "a@b" and
            // a blank code the button stays disabled.
            Button(
                onClick = { scope.launch { AccountActionJob.verifyEmail(repository, api, context, newEmail, code, loading, currentEmail) } },
                modifier = Modifier.fillMaxWidth(),
                enabled = !loading.value && newEmail.value.isNotBlank() && code.value.isNotBlank()
            ) {
                // LoginContent gets the loading state and kind 6 and is applied to this RowScope;
                // what it draws is decided there.
                LoginContent(loading, 6)(this)
            }
        }
    }
}
