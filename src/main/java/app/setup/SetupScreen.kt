/*
 * Renders a four-step account setup wizard whose current step lives in the shared stepper state.
 * The class is itself a (Composer, Int) -> Unit so it can be passed as composable content. The
 * step number drives the progress bar, the "Step n of 4" label and which card shows. Steps 1 to 3
 * and the continue action are handed stepper, along with the shared errorMessage, whose non-null
 * value shows an error card above the step. The continue button is disabled while loading or
 * refreshing is true.
 */
package app.setup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import api.ApiService
import kotlinx.coroutines.CoroutineScope
import data.ChannelRepository
import app.chat.SetupContinueAction
import app.compose.JvmCalls
import app.ui.branding.logoPainter
import app.ui.content.ErrorMessage
import app.ui.content.SecondStepContent
import app.ui.lambda.ContinueButtonContent

/**
 * Account setup wizard: a progress bar over four steps, an optional error card,
 * the card of the current step and the continue and back buttons.
 */
class SetupScreen(
 val scope: CoroutineScope,
 val repository: ChannelRepository,
 val api: ApiService,
 val onNext: () -> Unit,
 val onBack: () -> Unit,
 val stepper: MutableIntState,
 val errorMessage: MutableState<String?>,
 val userIdText: MutableState<String>,
 val loading: MutableState<Boolean>,
 val channelIdText: MutableState<String>,
 val refreshing: MutableState<Boolean>
) : (Composer, Int) -> Unit {
 override fun invoke(composer: Composer, changed: Int) { JvmCalls.callByJvmName(SetupScreen::class.java, "content", this, composer, changed) }
 @Composable
 fun content() {
  // Here verticalScroll comes before padding, so the 24dp padding sits inside the scrolled content
  // and scrolls with it.
  Column(
   modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
   horizontalAlignment = Alignment.CenterHorizontally
  ) {
   Spacer(Modifier.height(32.dp))
   Icon(
    painter = logoPainter(),
    contentDescription = "AFDS Logo",
    modifier = Modifier.size(80.dp),
    tint = Color.Unspecified
   )
   Spacer(Modifier.height(16.dp))
   Text(
    "Account Setup",
    color = MaterialTheme.colorScheme.primary,
    fontWeight = FontWeight.Bold,
    style = MaterialTheme.typography.headlineMedium
   )
   Text(
    "Complete these steps to use AFDS",
    color = MaterialTheme.colorScheme.onSurfaceVariant,
    style = MaterialTheme.typography.bodyMedium
   )
   Spacer(Modifier.height(32.dp))
   // The progress provider is remembered with no keys, so one StepProgress built on stepper is
   // kept across recompositions.
   LinearProgressIndicator(
    progress = remember { StepProgress(stepper, 1) },
    modifier = Modifier.fillMaxWidth()
   )
   // Reads stepper directly, so a stepper of 3 shows "Step 3 of 4". The total of 4 is fixed text
   // and does not track the number of cards below.
   Text(
    "Step " + stepper.intValue + " of 4",
    modifier = Modifier.padding(top = 4.dp),
    color = MaterialTheme.colorScheme.onSurfaceVariant,
    style = MaterialTheme.typography.bodySmall
   )
   Spacer(Modifier.height(24.dp))

   // Copied to a local so the null check smart-casts to String for ErrorMessage.
   val error = errorMessage.value
   if (error != null) {
    Card(
     modifier = Modifier.fillMaxWidth(),
     colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
    ) {
     ErrorMessage(error)
    }
    Spacer(Modifier.height(16.dp))
   }

   // Card for the current step (1 to 4)
   when (stepper.intValue) {
    // Steps 1 and 3 share SetupInputStep and differ in the mode argument and the text state:
    // userIdText for step 1, channelIdText for step 3. A stepper value outside 1 to 4 shows no card,
    // but the buttons below still show.
    1 -> Card(
     modifier = Modifier.fillMaxWidth(),
     colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)
    ) {
     // Step 1 gets the shared loading state, which also disables the continue button while it is
     // true.
     SetupInputStep(0, repository, userIdText, loading, errorMessage, stepper, api, scope)
    }
    2 -> Card(
     modifier = Modifier.fillMaxWidth(),
     colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)
    ) {
     SecondStepContent(stepper)
    }
    3 -> Card(
     modifier = Modifier.fillMaxWidth(),
     colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)
    ) {
     SetupInputStep(1, repository, channelIdText, loading, errorMessage, stepper, api, scope)
    }
    4 -> Card(
     modifier = Modifier.fillMaxWidth(),
     colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)
    ) {
     // Step 4 gets the same onNext, refreshing and errorMessage as the continue action, so both
     // share one refreshing flag.
     FinalStepContent(scope, repository, api, onNext, refreshing, errorMessage)
    }
    else -> {}
   }

   Spacer(Modifier.height(16.dp))
   // The button cannot be tapped while refreshing or loading is true, whichever step is showing.
   FilledTonalButton(
    onClick = remember(scope, repository, api, onNext) {
     // SetupContinueAction receives the same collaborators as step 4 plus stepper. It is rebuilt
     // only when scope, repository, api or onNext changes.
     SetupContinueAction(scope, repository, api, onNext, refreshing, errorMessage, stepper)
    },
    modifier = Modifier.fillMaxWidth(),
    enabled = !refreshing.value && !loading.value
   ) {
    // ContinueButtonContent receives the refreshing state, so the label can change while
    // refreshing is true.
    ContinueButtonContent(refreshing)
   }
   Spacer(Modifier.height(8.dp))
   // BackAction is keyed on scope, repository and onBack and is given the fixed int 6. No enabled
   // condition is set, so it stays tappable during loading.
   TextButton(
    onClick = remember(scope, repository, onBack) { BackAction(scope, repository, onBack, 6) },
    content = ScreenSlots.backButtonContent
   )
  }
 }
}
