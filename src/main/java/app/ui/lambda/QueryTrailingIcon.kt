package app.ui.lambda

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Trailing icon of the home query field: a clear button, shown only while there is text.
 */
@Composable
fun QueryTrailingIcon(searchText: MutableState<String>) {
    if (searchText.value.isNotEmpty()) {
        IconButton(onClick = { searchText.value = "" }) {
            Icon(Icons.Filled.Clear, contentDescription = "Clear")
        }
    }
}
