package app.ui.branding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** The app logo (the app ships no logo image here: a material icon stands for it). */
@Composable
fun logoPainter(): Painter = rememberVectorPainter(Icons.Filled.CloudDownload)
