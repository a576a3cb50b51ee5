/*
 * Builds a settings screen as a composable content body that takes padding, a composer and change
 * flags as untyped arguments. invoke emits one vertically scrolling column and fills it, in order,
 * with seven cards, a full-width button and a spacer. Each card's content is an object built from
 * the constructor's states and handed to rememberComposableLambda. The MutableState fields belong
 * to the caller and are only passed through, and email goes to both the first and the third card.
 * The scroll state, measure policy, cards, button and spacer are all reached by JVM name through
 * compiled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.setup

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import data.ChannelRepository
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import api.ApiService
import app.chat.DownloadSettingsContent
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a three-argument function so it can be passed where a content lambda of padding,
 * composer and flags is expected. All state it needs arrives through the constructor, and invoke
 * keeps none of its own beyond the composer's slots.
 */
class PageHeaderContent(
    val scope: CoroutineScope,
    val repo: ChannelRepository,
    val toLogin: () -> Unit,
    val loading: MutableState<Boolean>,
    val email: MutableState<String>,
    val userLine: MutableState<String>,
    val apiService: ApiService,
    val appContext: Context,
    val currentPassword: MutableState<String?>,
    val newPassword: MutableState<String>,
    val passwordLoading: MutableState<Boolean>,
    val newEmail: MutableState<String>,
    val emailCode: MutableState<String>,
    val emailLoading: MutableState<Boolean>,
    val telegramId: MutableState<String?>,
    val newTelegramId: MutableState<String>,
    val telegramLoading: MutableState<Boolean>,
    val channelId: MutableState<String?>,
    val newChannelId: MutableState<String>,
    val channelLoading: MutableState<Boolean>,
    showMyFiles: State<Boolean>,
    showMix: State<Boolean>,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Both flags arrive as the State that collectAsState returns; this screen only reads them.
     */
    val showMyFiles: State<Boolean> = showMyFiles
    val showMix: State<Boolean> = showMix

    /**
     * The composer members and materialize used below are marked internal or experimental, so they
     * need this opt-in.
     */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These casts throw ClassCastException if a caller passes arguments of other types in this
        // order.
        val p = p1 as PaddingValues
        val composer = p2 as Composer
        val changed = p3 as Int
        // When bits 6 of the incoming flags are clear, p's state is worked out here: 4 if
        // composer.changed(p) reports a change, otherwise 2.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(p)) 4 else 2) else changed
        // The body is skipped through composer.skipToGroupEnd() only when the masked flags equal
        // 18 and composer.skipping also agrees.
        if ((dirty and 19) == 18 && composer.skipping) {
            // Skipping leaves the whole column and all its cards as they were composed last time.
            composer.skipToGroupEnd()
        } else {
            val spacing = 16f
            // padding(p) sits outside verticalScroll, so the incoming insets stay fixed while
            // content scrolls. The 16dp padding sits inside it, so that margin scrolls with the
            // content.
            val mod = Modifier.fillMaxSize().padding(p).verticalScroll(
                    compiled("androidx.compose.foundation.ScrollKt", "rememberScrollState", null, 0, composer, 0, 1) as ScrollState
                ).padding(spacing.dp)
            val arrangement = Arrangement.spacedBy(spacing.dp)
            // Children are stacked top to bottom, start-aligned, with the 16dp gap from
            // arrangement between each pair.
            val measurePolicy = compiled("androidx.compose.foundation.layout.ColumnKt", "columnMeasurePolicy", null, arrangement, Alignment.Start, composer, 6) as MeasurePolicy
            val currentCompositeKeyHash = composer.compoundKeyHash
            val copiedLocals = composer.currentCompositionLocalMap
            // Composed modifier elements are resolved against this composer before the result is
            // stored on the node.
            val modifier = composer.materialize(mod)
            val constructor = ComposeUiNode.Constructor
            // Emit the column layout node
            composer.startReusableNode()
            // On first composition a new layout node is created. On later passes the node already
            // in the slot table is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(copiedLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on the composer.inserting path and again whenever the stored
            // value differs from the current one.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
            // One full-width modifier is shared by every card and by the button, so they all span
            // the column's width.
            val cardModifier: Modifier = Modifier.fillMaxWidth()

            // HeaderLeading gets loading, email and userLine. It is constructed again on every
            // pass and given to rememberComposableLambda under a fixed key.
            val headerCard = rememberComposableLambda(
                -1788280034,
                HeaderLeading(loading, email, userLine, 4),
                composer
            )

            // Shape and elevation are passed as null. Like every card below, the container takes
            // surfaceContainerHigh from the current theme.
            card(
                cardModifier,
                null,
                cardColors(colorScheme(composer).surfaceContainerHigh, composer),
                null,
                headerCard,
                composer,
                196614,
                26
            )

            // Index 0 of TelegramScreen works on the password states: currentPassword, newPassword
            // and passwordLoading.
            val passwordCard = rememberComposableLambda(
                760250133,
                TelegramScreen(
                    scope,
                    repo,
                    apiService,
                    appContext,
                    currentPassword,
                    newPassword,
                    passwordLoading,
                    0
                    ),
                composer
            )

            card(
                cardModifier,
                null,
                cardColors(colorScheme(composer).surfaceContainerHigh, composer),
                null,
                passwordCard,
                composer,
                196614,
                26
            )
            // HeaderTrailing receives the same email state the header card reads, so any write it
            // makes to email is what the header shows.
            val emailCard = rememberComposableLambda(
                1923831318,
                HeaderTrailing(
                    scope,
                    repo,
                    apiService,
                    appContext,
                    newEmail,
                    emailCode,
                    emailLoading,
                    email),
                composer
            )

            card(
                cardModifier,
                null,
                cardColors(colorScheme(composer).surfaceContainerHigh, composer),
                null,
                emailCard,
                composer,
                196614,
                26
            )

            // TelegramScreen is reused with index 1 here and index 2 below, after index 0 above.
            // Each instance gets its own three item states.
            val telegramCard = rememberComposableLambda(-1207554793, TelegramScreen(scope,repo,apiService,appContext,telegramId,
                newTelegramId,
                telegramLoading,1,
            ),composer)
            card(cardModifier, null, cardColors(colorScheme(composer).surfaceContainerHigh, composer), null, telegramCard, composer, 196614, 26)

            val channelCard = rememberComposableLambda(-43973608, TelegramScreen(scope,repo,apiService,appContext,channelId,
                newChannelId,
                channelLoading,2,
            ),composer)
            card(cardModifier, null, cardColors(colorScheme(composer).surfaceContainerHigh, composer), null, channelCard, composer, 196614, 26)

            // DownloadSettingsContent is given only repo and scope, none of the screen's
            // MutableStates.
            val downloadCard = rememberComposableLambda(1119607577, DownloadSettingsContent(repo, scope),composer)
            card(cardModifier, null, cardColors(colorScheme(composer).surfaceContainerHigh, composer), null, downloadCard, composer, 196614, 26)

            // HeaderActions receives the read-only showMyFiles and showMix states.
            val optionsCard = rememberComposableLambda(-2011778534, HeaderActions(scope,repo,showMyFiles,showMix),composer)
            card(cardModifier, null, cardColors(colorScheme(composer).surfaceContainerHigh, composer), null, optionsCard, composer, 196614, 26)

            // Remembered click action, recreated when its inputs change
            val inputsChanged = composer.changedInstance(scope) or composer.changedInstance(repo) or composer.changed(toLogin)
            // The slot is rebuilt when scope, repo or toLogin changed, or when it still holds
            // the Composer.Empty marker; otherwise the earlier BackAction is reused.
            var onClick = composer.rememberedValue()
            if (inputsChanged || onClick == Composer.Empty) {
                // The new BackAction captures the current scope, repo and toLogin, so a changed
                // toLogin is never served by an older action.
                onClick = BackAction(scope, repo, toLogin, 3)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val click = onClick as () -> Unit
            // Color is a value class, so the error colour's packed bits go to buttonColors as a
            // Long. The button therefore takes the theme's error colour, and its content comes
            // from LoadingStates.logoutButtonContent.
            compiled(
                "androidx.compose.material3.ButtonKt", "Button", null,
                click,
                cardModifier,
                false,
                null,
                compiled(ButtonDefaults::class.java.name, "buttonColors-ro_MJ88", ButtonDefaults, colorScheme(composer).error.value.toLong(), 0L, 0L, 0L, composer, 0, 14),
                null,
                null,
                null,
                null,
                LoadingStates.logoutButtonContent,
                composer,
                805306416,
                492
            )
            // The column's 16dp gap, this 24dp spacer and the 16dp inner padding leave 16 + 24 +
            // 16 = 56dp of scrollable space below the button.
            compiled("androidx.compose.foundation.layout.SpacerKt", "Spacer", null, Modifier.height(24f.dp), composer, 6)
            // Closes the node opened by composer.startReusableNode(); every child emitted between the
            // two calls lands inside this column, in source order.
            composer.endNode()
        }
        // Unit is the function's result, since the composable body produces no value.
        return Unit
    }
}

/**
 * Calls a composable library function in its compiled form (composer, change flags and default
 * mask last), by its JVM name: Kotlin source cannot hand a composable the composer that this
 * compiled-form body receives.
 */
private fun compiled(owner: String, name: String, receiver: Any?, vararg args: Any?): Any? =
    app.compose.JvmCalls.callByJvmName(Class.forName(owner), name, receiver, *args)

/**
 * Wraps a content object as a remembered composable lambda, with true passed as the tracking
 * argument. The key keeps each card's lambda in its own slot.
 */
private fun rememberComposableLambda(key: Int, block: Any, composer: Composer): Any? =
    compiled("androidx.compose.runtime.internal.ComposableLambdaKt", "rememberComposableLambda", null, key, true, block, composer, 54)

/**
 * Reads the colour scheme of the nearest MaterialTheme at this point in the composition.
 */
private fun colorScheme(composer: Composer): ColorScheme =
    compiled(MaterialTheme::class.java.name, "getColorScheme", MaterialTheme, composer, 6) as ColorScheme

/**
 * The -ro_MJ88 suffix is part of the JVM name Kotlin gives functions with value-class parameters,
 * which is why the container colour goes in as a Long.
 */
private fun cardColors(containerColor: androidx.compose.ui.graphics.Color, composer: Composer): Any? =
    compiled(CardDefaults::class.java.name, "cardColors-ro_MJ88", CardDefaults, containerColor.value.toLong(), 0L, 0L, 0L, composer, 0, 14)

// Card with the border argument (null, defaulted by the mask).
private fun card(modifier: Modifier, shape: Any?, colors: Any?, elevation: Any?, content: Any?, composer: Composer, changed: Int, default: Int) {
    // The null inserted after elevation fills Card's border parameter, which the signature of card
    // does not expose.
    compiled("androidx.compose.material3.CardKt", "Card", null, modifier, shape, colors, elevation, null, content, composer, changed, default)
}
