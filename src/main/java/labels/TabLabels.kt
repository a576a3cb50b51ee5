/*
 * Icon and text slots for the Media, Music and Mix search modes, each built once as a fixed
 * composable lambda.
 */
package labels

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Icons and labels of the home screen's search-mode segments.
 */
object TabLabels {
    /**
     * The icons have no content description; each mode's name is given only by its text lambda.
     */
    val mediaIcon: @Composable () -> Unit = { Icon(Icons.Filled.Movie, null) }
    val mediaText: @Composable () -> Unit = { Text("Media") }
    val musicIcon: @Composable () -> Unit = { Icon(Icons.Filled.LibraryMusic, null) }
    val musicText: @Composable () -> Unit = { Text("Music") }
    val mixIcon: @Composable () -> Unit = { Icon(Icons.Filled.Shuffle, null) }
    val mixText: @Composable () -> Unit = { Text("Mix") }
}
