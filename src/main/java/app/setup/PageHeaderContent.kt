package app.setup

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import app.ui.widget.z2_2
import data.ChannelRepository
import app.account.j2_2
import app.account.z0_2
import j4.ApiService
import app.chat.DownloadSettingsContent
import z5.BotState

class PageHeaderContent(
    val botScope: BotState,
    val repo: ChannelRepository,
    val onSearch: () -> Unit,
    val titleState: z0_2,
    val subtitleState: z0_2,
    val iconState: z0_2,
    val apiService: ApiService,
    val appContext: Context,
    val firstItemState: z0_2,
    val secondItemState: z0_2,
    val thirdItemState: z0_2,
    val fourthItemState: z0_2,
    val fifthItemState: z0_2,
    val sixthItemState: z0_2,
    val seventhItemState: z0_2,
    val eighthItemState: z0_2,
    val ninthItemState: z0_2,
    val tenthItemState: z0_2,
    val eleventhItemState: z0_2,
    val twelfthItemState: z0_2,
    showList: z0_2,
    showMagnet: z0_2,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * These assignments compile only because z0_2 is a subtype of j2_2.
     */
    val showList: j2_2 = showList
    val showMagnet: j2_2 = showMagnet

    /**
     * Arguments of any other type throw ClassCastException at these casts.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val p = p1 as r.j0_2
        val composer = p2 as i0.p_2
        val it = p3 as Int
        // When bits 6 of the incoming flags are clear, p's state is worked out here: 4 if
        // composer.f(p) reports a change, otherwise 2.
        val param = if ((it and 6) == 0) it or (if (composer.f(p)) 4 else 2) else it
        // The body is skipped through composer.L() only when the masked flags equal 18 and
        // composer.x() also agrees.
        if ((param and 19) == 18 && composer.x()) {
            composer.L()
        } else {
            // The same 16f feeds both the modifier and the arrangement gap, so changing it moves
            // both.
            val spacing = 16f
            val mod = androidx.compose.foundation.layout.a_2.h(
                z6.l_2.K(
                    androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.b_2.b, p),
                    z6.l_2.F(composer)
                ),
                spacing
            )
            val arrangement = r.g_2(spacing)
            val col = r.j_2.a
            val measurePolicy = r.q_2.a(arrangement, u0.b_2.p, composer, 6)
            val currentCompositeKeyHash = composer.P
            val copiedLocals = composer.m()
            val modifier = u0.a_2.c(composer, mod)
            val constructor = t1.j_2.b
            // Emit the column layout node
            composer.U()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.d0()
            }
            i0.d_2.P(composer, t1.j_2.f, measurePolicy)
            i0.d_2.P(composer, t1.j_2.e, copiedLocals)
            val setCompositeKeyHash = t1.j_2.g
            // The key hash is written on the composer.O path and again whenever the stored value
            // differs from the current one.
            if (composer.O || composer.G() != currentCompositeKeyHash) {
                androidx.datastore.preferences.protobuf.m0_2.v(
                    currentCompositeKeyHash,
                    composer,
                    currentCompositeKeyHash,
                    setCompositeKeyHash
                )
            }
            i0.d_2.P(composer, t1.j_2.d, modifier)
            val spacer: FillElement = androidx.compose.foundation.layout.b_2.a

            val firstPartId = -1788280034
            val childReceiver = q0.f_2.b(
                firstPartId,
                HeaderLeading(titleState, subtitleState, iconState, 4),
                composer
            )

            z2_2.c(
                spacer,
                null,
                z2_2.j(z2_2.k(composer).G, composer),
                null,
                childReceiver,
                composer,
                196614,
                26
            )

            val secondPartId = 760250133
            val childReceiverTwo = q0.f_2.b(
                secondPartId,
                HeaderCenter(
                    botScope,
                    repo,
                    apiService,
                    appContext,
                    firstItemState,
                    secondItemState,
                    thirdItemState,
                    0
                    ),
                composer
            )

            z2_2.c(
                spacer,
                null,
                z2_2.j(z2_2.k(composer).G, composer),
                null,
                childReceiverTwo,
                composer,
                196614,
                26
            )
            val thirdPartId = 1923831318
            val childReceiverThree = q0.f_2.b(
                thirdPartId,
                HeaderTrailing(
                    botScope,
                    repo,
                    apiService,
                    appContext,
                    fourthItemState,
                    fifthItemState,
                    sixthItemState,
                    subtitleState),
                composer
            )

            z2_2.c(
                spacer,
                null,
                z2_2.j(z2_2.k(composer).G, composer),
                null,
                childReceiverThree,
                composer,
                196614,
                26
            )

            val forthPartId = -1207554793
            // HeaderCenter is reused with index 1 here and index 2 below, after index 0 above.
            // Each instance gets its own three item states.
            val childReceiverForth = q0.f_2.b(forthPartId, HeaderCenter(botScope,repo,apiService,appContext,seventhItemState,
                eighthItemState,
                ninthItemState,1,
            ),composer)
            z2_2.c(spacer, null, z2_2.j(z2_2.k(composer).G, composer), null, childReceiverForth, composer, 196614, 26)

            val fifthPartId = -43973608
            val childReceiverFifth = q0.f_2.b(fifthPartId, HeaderCenter(botScope,repo,apiService,appContext,tenthItemState,
                eleventhItemState,
                twelfthItemState,2,
            ),composer)
            z2_2.c(spacer, null, z2_2.j(z2_2.k(composer).G, composer), null, childReceiverFifth, composer, 196614, 26)

            val downloadSetting = 1119607577
            val settingRItem = q0.f_2.b(downloadSetting, DownloadSettingsContent(repo, botScope),composer)
            z2_2.c(spacer, null, z2_2.j(z2_2.k(composer).G, composer), null, settingRItem, composer, 196614, 26)

            val actionsPartId = -2011778534
            val webList = q0.f_2.b(actionsPartId, HeaderActions(botScope,repo,showList,showMagnet),composer)
            z2_2.c(spacer, null, z2_2.j(z2_2.k(composer).G, composer), null, webList, composer, 196614, 26)

            // Remembered click action, recreated when its inputs change
            val changed = composer.h(botScope) or composer.h(repo) or composer.f(onSearch)
            // The slot is rebuilt when botScope, repo or onSearch changed, or when it still holds
            // the i0.l_2.a marker; otherwise the earlier ClickAction is reused.
            var onClick = composer.G()
            if (changed || onClick == i0.l_2.a) {
                onClick = ClickAction(botScope, repo, onSearch, 3)
                composer.a0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val click = onClick as () -> Unit
            val contentPadding = f0.u_2.a
            z2_2.h(
                click,
                spacer,
                false,
                null,
                f0.u_2.c(z2_2.k(composer).w, composer),
                null,
                null,
                LoadingStates.P,
                composer,
                805306416,
                492
            )
            r.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(u0.l_2.a, 24f))
            // Closes the node opened by composer.U(); every child emitted between the two calls
            // lands inside this column, in source order.
            composer.p(true)
        }
        return Unit
    }
}
