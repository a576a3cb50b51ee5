/*
 * Builds the main search screen as scaffold content: the class implements Function3 so it can be
 * passed where a PaddingValues-taking composable is expected, and its untyped invoke casts the
 * arguments and runs the typed invoke. The caller owns all state. The search text and mode are
 * handed, as state holders, to the keyboard search action and the search button. fileCount toggles
 * a caption, extraOptionsEnabled gates a third browse button, and showFooterAction gates the
 * footer button. The version label is read from the package manager on every composition of the
 * body.
 */
package app.setup

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.channel.ChannelSource
import app.chat.FileSearchAction
import app.chat.SearchModeSelector
import app.ui.branding.logoPainter
import app.ui.lambda.QueryTrailingIcon

/**
 * Content of the main search screen: logo, search field, browse shortcuts,
 * an optional footer action and the app version.
 */
class MainScreen(
 val onFooterAction: () -> Unit,
 val context: Context,
 val focusManager: FocusManager,
 val onSearch: (String, String) -> Unit,
 val searchMode: MutableState<ChannelSource>,
 extraOptionsEnabled: State<Boolean>,
 val searchText: MutableState<String>,
 val fileCount: MutableState<String?>,
 val onBrowse: (String) -> Unit,
 showFooterAction: State<Boolean>
) : Function3<Any?, Any?, Any?, Any?> {
 /**
  * The constructor takes the two flags as the read-only State the stored settings give, so this
  * screen can read them and never write them.
  */
 val extraOptionsEnabled: State<Boolean> = extraOptionsEnabled
 val showFooterAction: State<Boolean> = showFooterAction

 /**
  * The opt-in is needed because SingleChoiceSegmentedButtonRow is marked experimental in
  * Material3.
  */
 @OptIn(ExperimentalMaterial3Api::class)
 @Composable
 operator fun invoke(padding: PaddingValues) {
  // Scaffold padding comes before verticalScroll in the modifier chain, so the insets stay outside
  // the scrolling area instead of scrolling with the content.
  Column(
   modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()),
   horizontalAlignment = Alignment.CenterHorizontally
  ) {
   Spacer(Modifier.height(48.dp))
   // Color.Unspecified keeps the painter's own colours instead of tinting the logo with the
   // current content colour.
   Icon(
    painter = logoPainter(),
    contentDescription = "AFDS Logo",
    modifier = Modifier.size(100.dp),
    tint = Color.Unspecified
   )
   Spacer(Modifier.height(12.dp))
   Text(
    "AFDS Search",
    color = MaterialTheme.colorScheme.primary,
    fontWeight = FontWeight.Bold,
    style = MaterialTheme.typography.headlineMedium
   )
   Spacer(Modifier.height(32.dp))
   Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
    SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
     SearchModeSelector(searchMode, extraOptionsEnabled)
    }
    Spacer(Modifier.height(16.dp))
    // The value-change handler is remembered with no keys, so one TextStateSetter is built for the
    // life of this composable and reused on every keystroke.
    OutlinedTextField(
     value = searchText.value,
     onValueChange = remember { TextStateSetter(searchText, 1) },
     modifier = Modifier.fillMaxWidth(),
     placeholder = ScreenSlots.searchFieldPlaceholder,
     leadingIcon = ScreenSlots.searchFieldIcon,
     trailingIcon = { QueryTrailingIcon(searchText) },
     keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
     keyboardActions = KeyboardActions(
      onSearch = remember(focusManager, onSearch) {
       // Rebuilt only when focusManager or onSearch changes. The text and mode are passed as their
       // state holders, not as their current values.
       SearchImeAction(focusManager, onSearch, searchText, searchMode)
      }
     ),
     singleLine = true
    )
    Spacer(Modifier.height(8.dp))
    // Enabled only when the text has a non-whitespace character, so "   " leaves the button
    // disabled.
    Button(
     onClick = remember(focusManager, onSearch) {
      FileSearchAction(focusManager, onSearch, searchText, searchMode) as () -> Unit
     },
     modifier = Modifier.fillMaxWidth().height(50.dp),
     enabled = searchText.value.isNotBlank(),
     content = ScreenSlots.searchButtonContent
    )
    // Copied to a local so the null check smart-casts; a State's value property cannot be
    // smart-cast directly. For example, "42" shows "Search from 42 files".
    val count = fileCount.value
    if (count != null) {
     Text(
      "Search from " + count + " files",
      modifier = Modifier.padding(top = 8.dp).align(Alignment.CenterHorizontally),
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      style = MaterialTheme.typography.bodySmall
     )
    }
   }
   Spacer(Modifier.height(32.dp))
   Text(
    "Browse Files",
    modifier = Modifier.padding(horizontal = 24.dp),
    fontWeight = FontWeight.Bold,
    style = MaterialTheme.typography.titleMedium
   )
   Spacer(Modifier.height(12.dp))
   Column(
    modifier = Modifier.padding(horizontal = 24.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp)
   ) {
    // Both buttons get weight 1f, so they split the row width equally after the 8dp gap.
    Row(
     modifier = Modifier.fillMaxWidth(),
     horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
     // Each BrowseClick is keyed on onBrowse and carries a fixed int: 2 for this button, 0 for the
     // next, 1 for the third.
     OutlinedButton(
      onClick = remember(onBrowse) { BrowseClick(2, onBrowse) },
      modifier = Modifier.weight(1f),
      content = ScreenSlots.browseButtonFirst
     )
     OutlinedButton(
      onClick = remember(onBrowse) { BrowseClick(0, onBrowse) },
      modifier = Modifier.weight(1f),
      content = ScreenSlots.browseButtonSecond
     )
    }
    // The third browse button appears only when extraOptionsEnabled is true. Alone in its row with
    // weight 1f, it fills the full width.
    if (this@MainScreen.extraOptionsEnabled.value) {
     Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(8.dp)
     ) {
      if (this@MainScreen.extraOptionsEnabled.value) {
       OutlinedButton(
        onClick = remember(onBrowse) { BrowseClick(1, onBrowse) },
        modifier = Modifier.weight(1f),
        content = ScreenSlots.browseButtonThird
       )
      }
     }
    }
   }
   // The divider and footer button appear only while showFooterAction is true, and the button
   // calls onFooterAction directly.
   if (showFooterAction.value) {
    Spacer(Modifier.height(24.dp))
    HorizontalDivider(Modifier.padding(horizontal = 24.dp))
    Spacer(Modifier.height(16.dp))
    Button(
     onClick = onFooterAction,
     modifier = Modifier.padding(horizontal = 24.dp),
     colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
     content = ScreenSlots.footerButtonContent
    )
   }
   Spacer(Modifier.height(16.dp))

   // Try to obtain the app versionName from the package manager. Fall back to 1.0.0.
   var versionName = "1.0.0"
   // Any exception from the package lookup, such as the package not being found, is swallowed and
   // leaves the "1.0.0" default.
   try {
    val pm = context.packageManager
    // API 33 and above use the PackageInfoFlags overload, since the int overload is deprecated
    // there. Flags of 0 request no extra package data.
    val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
     pm.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
    } else {
     @Suppress("DEPRECATION")
     pm.getPackageInfo(context.packageName, 0)
    }
    // versionName is nullable on PackageInfo, and a null value keeps the default.
    val name = packageInfo.versionName
    if (name != null) {
     versionName = name
    }
   } catch (_: Exception) {
   }

   // For example, a versionName of "2.3" displays as "v2.3", at half the alpha of
   // onSurfaceVariant.
   val versionText = "v" + versionName
   Text(
    versionText,
    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
    style = MaterialTheme.typography.bodySmall
   )
   Spacer(Modifier.height(32.dp))
  }
 }

 /** As scaffold content (PaddingValues, Composer, changed): runs the composable body. */
 @Suppress("UNCHECKED_CAST")
 override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
  (@Composable { invoke(padding as PaddingValues) } as (Composer, Int) -> Unit)(composer as Composer, 0)
  // Unit is returned because the Function3 signature requires an Any? result, and the body only
  // emits UI.
  return Unit
 }
}
