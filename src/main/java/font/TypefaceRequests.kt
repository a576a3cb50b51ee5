@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package font

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceRequest

/**
 * ui-text's TypefaceRequest takes the value classes FontStyle and FontSynthesis, so its
 * constructor is private to Java; FontLoader (Java) builds its requests through this call.
 */
internal fun typefaceRequest(fontFamily: FontFamily?, fontWeight: FontWeight, fontStyle: Int, fontSynthesis: Int, cacheKey: Any?): TypefaceRequest =
    TypefaceRequest(fontFamily, fontWeight, FontStyle(fontStyle), FontSynthesis(fontSynthesis), cacheKey)
