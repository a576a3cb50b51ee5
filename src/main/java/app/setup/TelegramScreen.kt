/*
 * Draws one of three settings cards inside a Column, chosen by variant: a password change form, a
 * Telegram account link-or-update form, and a Telegram channel set, update or remove form. The
 * shared MutableState holders carry data both ways. currentValue holds the stored or current
 * value, inputValue holds the text being typed, and loading turns off every button while it is
 * true. Text fields write through TextChangeHandler, and buttons pass the same states, plus scope,
 * repository, apiService and context, to SubmitAction or SecondaryAction. The class implements
 * Function3<ColumnScope, Composer, Int, Unit>, so an instance can be used wherever a function of
 * that shape is expected.
 */
package app.setup

import actions.SecondaryAction
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import api.ApiService
import kotlinx.coroutines.CoroutineScope
import app.compose.JvmCalls
import app.ui.lambda.LoginContent
import data.ChannelRepository

// Card content for the password, Telegram account and Telegram channel sections, picked by variant.
internal class TelegramScreen(

  val scope: CoroutineScope,

  val repository: ChannelRepository,

  val apiService: ApiService,

  val context: Context,

  val currentValue: MutableState<String?>,

  val inputValue: MutableState<String>,

  val loading: MutableState<Boolean>,

  val variant: Int,

): Function3<ColumnScope, Composer, Int, Unit> {

  /**
   * invoke draws nothing itself: it hands this instance, the column scope, the composer and the
   * change flags to JvmCalls.callByJvmName under the name "content".
   */
  override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) { JvmCalls.callByJvmName(TelegramScreen::class.java, "content", this, scope, composer, changed, composer, changed) }
  /**
   * Every branch uses the same layout: a Column with 16dp padding, then a header row made of a
   * 24dp icon, an 8dp gap and a bold titleMedium title, then that section's fields and buttons.
   */
  @Composable fun content(column: ColumnScope, composer: Composer, changed: Int) {

    // When the 0x10 bit is set, the 0x01 bit is clear and the composer is skipping, the whole
    // group is skipped and the earlier output stays on screen. For example, changed = 16 gives 16
    // and 0x11 = 16, so it skips; changed = 17 gives 17, so it recomposes.
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }

    // 0 selects the password card and 1 selects the Telegram account card. Any other value,
    // including negative ones, falls to the channel card.
    when(this.variant) {

      0 -> {
        Column(modifier = Modifier.padding(16.dp)) {
          Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Lock, contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(8.dp))
            Text("Change Password", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
          }
          Spacer(Modifier.height(16.dp))

          // In this variant currentValue must hold a non-null string, because the cast to String
          // throws on null. The change handler is remembered with no keys, so one instance is
          // created and reused across recompositions.
          OutlinedTextField(
            value = currentValue.value as String,
            onValueChange = remember { TextChangeHandler(currentValue, 10) },
            modifier = Modifier.fillMaxWidth(),
            label = LoadingStates.currentPasswordLabel as @Composable () -> Unit,
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
          )
          Spacer(Modifier.height(8.dp))

          // Both password fields use PasswordVisualTransformation, which masks the typed
          // characters on screen; the stored state still keeps the plain text.
          OutlinedTextField(
            value = inputValue.value,
            onValueChange = remember { TextChangeHandler(inputValue, 11) },
            modifier = Modifier.fillMaxWidth(),
            label = LoadingStates.newPasswordLabel as @Composable () -> Unit,
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
          )
          Spacer(Modifier.height(12.dp))

          // Here scope means the class's CoroutineScope, because the column parameter is named
          // column. The action is rebuilt only when one of the four keys changes. The three state
          // holders are captured as they are at that moment and are not keys.
          val onSubmit = remember(scope, repository, apiService, context) {
            // inputValue (the new password) before currentValue, the order of the other sections.
            SubmitAction(scope, repository, apiService, context, loading, inputValue, currentValue, 4)
          }
          // Both fields must be non-blank and no request may be running. For example, with loading
          // false, current "abc" and new "  ", isBlank is true, so the button stays disabled.
          Button(
            onClick = onSubmit,
            modifier = Modifier.fillMaxWidth(),
            enabled = !loading.value && !(currentValue.value as String).isBlank() && !inputValue.value.isBlank(),
          ) {
            // The button body is a LoginContent built from the shared loading state and an int,
            // called with the button's RowScope.
            LoginContent(loading, 11)(this)
          }
        }
      }
      // currentValue is read to choose between two forms, and each form passes its own final
      // argument to SubmitAction: 0 for update, 1 for link.
      1 -> {
        Column(modifier = Modifier.padding(16.dp)) {
          Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(8.dp))
            Text("Telegram Integration", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
          }
          Spacer(Modifier.height(16.dp))

          // A linked account shows its id and offers an update, otherwise the link form is shown.
          if (currentValue.value != null) {
            Text(
              "Current Telegram ID",
              color = MaterialTheme.colorScheme.onSurfaceVariant,
              style = MaterialTheme.typography.labelMedium,
            )
            // The !! is backed by the null check just above, in the same composition.
            Text(currentValue.value!!, style = MaterialTheme.typography.bodyLarge)
            Spacer(Modifier.height(12.dp))

            OutlinedTextField(
              value = inputValue.value,
              onValueChange = remember { TextChangeHandler(inputValue, 6) },
              modifier = Modifier.fillMaxWidth(),
              label = LoadingStates.telegramIdUpdateLabel as @Composable () -> Unit,
              singleLine = true,
            )
            Spacer(Modifier.height(8.dp))

            // This is the same SubmitAction call as in the link form, differing only in its final
            // argument.
            val onUpdate = remember(scope, repository, apiService, context) {
              SubmitAction(scope, repository, apiService, context, loading, inputValue, currentValue, 0)
            }
            // Only the new input is checked, not the stored id. For example, input " " disables
            // the button, and input "123" with loading false enables it.
            Button(
              onClick = onUpdate,
              modifier = Modifier.fillMaxWidth(),
              enabled = !loading.value && !inputValue.value.isBlank(),
            ) {
              LoginContent(loading, 7)(this)
            }
          } else {
            // This form appears when no id is stored. It uses its own handler and label, and its
            // button enables under the same rule as the update form.
            Text(
              "Link your Telegram to receive login codes and access My Files.",
              color = MaterialTheme.colorScheme.onSurfaceVariant,
              style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(12.dp))

            OutlinedTextField(
              value = inputValue.value,
              onValueChange = remember { TextChangeHandler(inputValue, 7) },
              modifier = Modifier.fillMaxWidth(),
              label = LoadingStates.telegramIdLinkLabel as @Composable () -> Unit,
              singleLine = true,
            )
            Spacer(Modifier.height(8.dp))

            val onLink = remember(scope, repository, apiService, context) {
              SubmitAction(scope, repository, apiService, context, loading, inputValue, currentValue, 1)
            }
            Button(
              onClick = onLink,
              modifier = Modifier.fillMaxWidth(),
              enabled = !loading.value && !inputValue.value.isBlank(),
            ) {
              LoginContent(loading, 8)(this)
            }
          }
        }
      }
      else -> {
        // The channel card puts a 4dp gap after the header and a primary-coloured subtitle, unlike
        // the 16dp gap in the other two cards.
        Column(modifier = Modifier.padding(16.dp)) {
          Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Campaign, contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(8.dp))
            Text("Telegram Channel", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
          }
          Spacer(Modifier.height(4.dp))
          Text(
            "Direct File Delivery",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodySmall,
          )
          Spacer(Modifier.height(12.dp))

          // The card's content comes from LoadingStates and is cast to a ColumnScope composable,
          // so the cast throws if the stored value has a different type.
          Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
            content = LoadingStates.deliveryInfoContent as @Composable ColumnScope.() -> Unit,
          )
          Spacer(Modifier.height(12.dp))

          // With a stored channel id, the card shows it with the update field and two buttons.
          // With no id it shows the set form.
          if (currentValue.value != null) {
            Text(
              "Current Channel ID",
              color = MaterialTheme.colorScheme.onSurfaceVariant,
              style = MaterialTheme.typography.labelMedium,
            )
            Text(currentValue.value!!, style = MaterialTheme.typography.bodyLarge)
            Spacer(Modifier.height(8.dp))
            Text(
              "✅ Files will be sent directly to this channel.",
              color = MaterialTheme.colorScheme.onSurfaceVariant,
              style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(12.dp))

            // Unlike the Telegram card's fields, this field takes a placeholder as well as a
            // label, and both are cast from LoadingStates values.
            OutlinedTextField(
              value = inputValue.value,
              onValueChange = remember { TextChangeHandler(inputValue, 8) },
              modifier = Modifier.fillMaxWidth(),
              label = LoadingStates.channelIdUpdateLabel as @Composable () -> Unit,
              placeholder = LoadingStates.channelIdUpdatePlaceholder as @Composable () -> Unit,
              singleLine = true,
            )
            Spacer(Modifier.height(8.dp))

            // Each button has weight 1f, so after the 8dp gap the two split the row's width
            // equally.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
              val onUpdate = remember(scope, repository, apiService, context) {
                SubmitAction(scope, repository, apiService, context, loading, inputValue, currentValue, 2)
              }
              Button(
                onClick = onUpdate,
                modifier = Modifier.weight(1.0f),
                enabled = !loading.value && !inputValue.value.isBlank(),
              ) {
                LoginContent(loading, 9)(this)
              }

              // SecondaryAction receives currentValue but not inputValue, so the text in the field
              // is never passed to it. Its final argument is 1.
              val onSecondary = remember(scope, repository, apiService, context) {
                SecondaryAction(scope, repository, apiService, context, loading, currentValue, 1)
              }
              // This button depends only on loading, so it works with an empty field. Its error
              // content colour sets it apart from the update button.
              OutlinedButton(
                onClick = onSecondary,
                modifier = Modifier.weight(1.0f),
                enabled = !loading.value,
                colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
                content = LoadingStates.removeChannelButtonContent as @Composable RowScope.() -> Unit,
              )
            }
          } else {
            Text(
              "Set your Telegram Channel ID to receive files directly in your channel.",
              color = MaterialTheme.colorScheme.onSurfaceVariant,
              style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(12.dp))

            // The set form uses its own handler, label and placeholder, separate from the update
            // form's.
            OutlinedTextField(
              value = inputValue.value,
              onValueChange = remember { TextChangeHandler(inputValue, 9) },
              modifier = Modifier.fillMaxWidth(),
              label = LoadingStates.channelIdSetLabel as @Composable () -> Unit,
              placeholder = LoadingStates.channelIdSetPlaceholder as @Composable () -> Unit,
              singleLine = true,
            )
            Spacer(Modifier.height(8.dp))

            // The final argument 3 is what separates this call from the channel update call, which
            // passes 2.
            val onSet = remember(scope, repository, apiService, context) {
              SubmitAction(scope, repository, apiService, context, loading, inputValue, currentValue, 3)
            }
            // The enable rule is the same as the update button's: a non-blank input and no running
            // request.
            Button(
              onClick = onSet,
              modifier = Modifier.fillMaxWidth(),
              enabled = !loading.value && !inputValue.value.isBlank(),
            ) {
              LoginContent(loading, 10)(this)
            }
          }
        }
      }
    }
  }
}
