/*
 * Draws a two-step sign-in flow: an email entry step, then a code verification step, with
 * showSignIn choosing which one is visible. All state lives in MutableState parameters owned by
 * the caller, and the button actions get those same holders, so the layout and the actions work on
 * one shared set of values. isBusy disables every field and button while it is true. A non-null
 * errorMessage shows an animated banner above either step. provider and telegramLink pick the hint
 * card and whether an extra Telegram button appears in the verification step.
 */
package app.setup

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import api.ApiService
import auth.SignInAction
import auth.TelegramAction
import common.BackToSignInAction
import app.ui.lambda.LoginContent
import data.ChannelRepository
import kotlinx.coroutines.CoroutineScope

/**
 * context, repository, onNeedsSetup and onSignedIn are used only to build the verification and
 * Telegram actions, not to draw anything.
 */
@Composable
fun LoginScreen(
    focusManager: FocusManager,
    scope: CoroutineScope,
    api: ApiService,
    repository: ChannelRepository,
    context: Context,
    onNeedsSetup: () -> Unit,
    onSignedIn: () -> Unit,
    errorMessage: MutableState<String?>,
    showSignIn: MutableState<Boolean>,
    username: MutableState<String>,
    isBusy: MutableState<Boolean>,
    provider: MutableState<String>,
    telegramLink: MutableState<String>,
    code: MutableState<String>
) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Setting errorMessage back to null hides the banner with an animation instead of removing
        // it at once.
        AnimatedVisibility(visible = errorMessage.value != null) {
            // LoginContent returns content that is then called with the AnimatedVisibility scope
            // as its receiver; the button and card contents below use the same pattern with other
            // numbers.
            LoginContent(errorMessage, 4)(this)
        }

        // showSignIn picks the step: true shows sign-in entry and false shows code verification.
        // Both steps share the same username state, which verification also displays.
        if (showSignIn.value) {
            Text("Sign In", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(24.dp))
            
            // The Done key only clears focus and does not submit, so sign-in starts only from the
            // button.
            OutlinedTextField(
                value = username.value,
                onValueChange = { username.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isBusy.value,
                label = LoadingStates.emailLabel as @Composable () -> Unit,
                leadingIcon = LoadingStates.emailIcon as @Composable () -> Unit,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                }),
                singleLine = true
            )
            
            Spacer(Modifier.height(24.dp))
            
            // remember is keyed on focusManager, scope and api, so the action is rebuilt only when
            // one of those changes. The MutableState holders are passed in as holders rather than
            // as copies of their values, which is why they are not keys.
            Button(
                onClick = remember(focusManager, scope, api) {
                    SignInAction(
                        focusManager, scope, errorMessage, username, api,
                        isBusy, provider, telegramLink, showSignIn
                    )
                },
                modifier = Modifier.fillMaxWidth().height(50.dp),
                enabled = !isBusy.value,
                content = { LoginContent(isBusy, 5)(this) }
            )
        } else {
            Text("Verify Code", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(8.dp))
            Text(
                "Enter the 6-digit code sent to",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            // The username shown here is the value entered in the sign-in step, because both steps
            // share that state.
            Text(
                username.value,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
            
            // The link card needs both conditions. For example, provider "telegram" with an empty
            // link falls through to the general hint card.
            if (provider.value == "telegram" && telegramLink.value.length > 0) {
                Spacer(Modifier.height(8.dp))
                Card(
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
                    content = { LoginContent(telegramLink, 1)(this) }
                )
            } else {
                Spacer(Modifier.height(8.dp))
                Card(
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
                    content = LoadingStates.codeSentHint as @Composable ColumnScope.() -> Unit
                )
            }
            
            Spacer(Modifier.height(24.dp))
            
            // KeyboardType.Number only chooses the on-screen keyboard. onValueChange stores
            // whatever text comes in, and this field has no six-digit check.
            OutlinedTextField(
                value = code.value,
                onValueChange = { code.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isBusy.value,
                label = LoadingStates.codeLabel as @Composable () -> Unit,
                leadingIcon = LoadingStates.codeIcon as @Composable () -> Unit,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                }),
                singleLine = true
            )
            
            Spacer(Modifier.height(16.dp))
            
            Button(
                onClick = remember(focusManager, scope, api, repository, context, onNeedsSetup, onSignedIn) {
                    VerifyAction(
                        focusManager, scope, errorMessage, code, api, repository,
                        context, onNeedsSetup, onSignedIn, isBusy, username
                    )
                },
                modifier = Modifier.fillMaxWidth().height(50.dp),
                enabled = !isBusy.value,
                content = { LoginContent(isBusy, 2)(this) }
            )
            
            // This check looks only at provider, so the Telegram button appears even when
            // telegramLink is empty and the general hint card is showing.
            if (provider.value == "telegram") {
                Spacer(Modifier.height(8.dp))
                OutlinedButton(
                    onClick = remember(scope, api, context) {
                        TelegramAction(scope, api, context, isBusy, username, provider, errorMessage)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isBusy.value,
                    content = LoadingStates.telegramButtonContent as @Composable RowScope.() -> Unit
                )
            }
            
            Spacer(Modifier.height(8.dp))
            
            // remember has no keys here, so the action keeps the showSignIn, code and errorMessage
            // holders from the first composition even if later calls pass different holders.
            TextButton(
                onClick = remember { BackToSignInAction(showSignIn, code, errorMessage) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isBusy.value,
                content = LoadingStates.backButtonContent as @Composable RowScope.() -> Unit
            )
        }
    }
}
