package app.setup

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.internal.Lambda

/**
 * Bodies of LoadingStates' composable singletons, by kind; run as plain content (Composer, Int)
 * or as Row/Column content (scope, Composer, Int). Kinds 0-23 are the lambda$ fields, which
 * nothing reads: they draw nothing. Kinds 24-41 are the named
 * slots the Kotlin screens read (LoadingStates.emailLabel, ...): plain labels, icons and texts
 * saying what their control does.
 *
 * Kotlin checks a cast to a function type against one arity (ComposableLambdaImpl's call of its
 * block, the screens' `as @Composable RowScope.() -> Unit`), so each kind declares its own, like a
 * compiled lambda: 3 for the Row/Column content kinds, 2 for the rest.
 */
class LoadingLambdas(private val kind: Int) : Lambda<Unit>(arityOf(kind)), (Composer, Int) -> Unit, (Any?, Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = when (kind) {
        24 -> label("Email or Username")
        25 -> icon(Icons.Filled.Email)
        26 -> label("Check your email for the code.")
        27 -> label("6-digit code")
        28 -> icon(Icons.Filled.Lock)
        29 -> label("Send code by email instead")
        30 -> label("Back")
        31 -> label("Current Password")
        32 -> label("New Password")
        33 -> label("New Telegram ID")
        34 -> label("Telegram User ID")
        35 -> label("Files you get are sent straight to this channel.")
        36 -> label("New Channel ID")
        37 -> label("-100...")
        38 -> label("Remove Channel ID")
        39 -> label("Channel ID")
        40 -> label("-100...")
        41 -> label("Logout")
        else -> nothing
    }

    override fun invoke(p1: Composer, p2: Int) = ContentCalls.run(content, p1)

    override fun invoke(p1: Any?, p2: Composer, p3: Int) = ContentCalls.run(content, p2)

    private companion object {
        /** The Row/Column content kinds: codeSentHint, telegramButtonContent, backButtonContent, deliveryInfoContent, removeChannelButtonContent, logoutButtonContent. */
        val scopedKinds = setOf(26, 29, 30, 35, 38, 41)

        fun arityOf(kind: Int): Int = if (kind in scopedKinds) 3 else 2

        val nothing: @Composable () -> Unit = {}

        fun label(text: String): @Composable () -> Unit = { Text(text) }

        fun icon(vector: ImageVector): @Composable () -> Unit = { Icon(vector, contentDescription = null) }
    }
}
