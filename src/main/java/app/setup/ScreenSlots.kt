/*
 * Holds the fixed slot lambdas of the home and setup screens as vals of one object, so they are
 * built once and callers pass the same instance on every composition instead of a new lambda. The
 * placeholder and icon are plain composables; the button contents are RowScope extensions, the
 * receiver a Material Button's content slot supplies.
 */
package app.setup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The home and setup screens' fixed slots (MainScreen, SetupScreen): labels, icons and button
 * texts; each says what its control does.
 */
object ScreenSlots {
    val searchFieldPlaceholder: @Composable () -> Unit = { Text("Search files...") }
    /**
     * A null content description marks the search icon as decorative, so accessibility services
     * skip it.
     */
    val searchFieldIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null) }
    val searchButtonContent: @Composable RowScope.() -> Unit = { Text("Search") }
    val browseButtonFirst: @Composable RowScope.() -> Unit = { Text("Media") }
    val browseButtonSecond: @Composable RowScope.() -> Unit = { Text("Music") }
    val browseButtonThird: @Composable RowScope.() -> Unit = { Text("Mix") }
    val footerButtonContent: @Composable RowScope.() -> Unit = { Text("My Files") }
    /**
     * Icon and text sit side by side because RowScope content is laid out in a row; the
     * AutoMirrored arrow flips in right-to-left layouts.
     */
    val backButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        Text("Back to Sign In")
    }
}
