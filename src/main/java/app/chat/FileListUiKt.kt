package app.chat

import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.datastore.preferences.protobuf.m0_2

import b1.k0_2
import b1.q0_2

import com.velvirex.app.data.model.FileDetails
import com.velvirex.app.data.model.FileItem

import app.ui.lambda.AppServices
import common.LabeledTextRecompose
import app.ui.lambda.PageLabelFactory
import app.ui.lambda.ScreenContentLambda
import app.ui.lambda.UpdateUiLambda

import app.ui.widget.i4_2
import app.ui.widget.o4_2
import app.ui.widget.p4
import app.ui.widget.q4
import app.ui.widget.s0_2
import app.ui.widget.u0_2
import app.ui.widget.u2_2
import app.ui.widget.v1
import app.ui.widget.z2_2

import filetype.FileCategories
import filetype.FileCategory

import app.account.j2_2
import app.account.t0_2
import app.account.x_2
import app.account.z0_2

import l.c0

import r.n0_2

import util.ScrollStateLambda

abstract class FileListUiKt {
    companion object {
        @JvmField
        val screenContent9: q0.a_2

        @JvmField
        val screenContent10: q0.a_2

        @JvmField
        val pageLabel5: q0.a_2

        // Used as the empty-state content of showSearchResults
        @JvmField
        val defaultEmptyContent: q0.a_2

        @JvmField
        val screenContent12: q0.a_2

        // Content of the "previous page" button
        @JvmField
        val previousPageContent: q0.a_2

        // Content of the "next page" button
        @JvmField
        val nextPageContent: q0.a_2

        init {
            q0.a_2(false, -891226237, PageLabelFactory(4))
            screenContent9 = q0.a_2(false, 633737146, ScreenContentLambda(9))
            screenContent10 = q0.a_2(false, 259831344, ScreenContentLambda(10))
            pageLabel5 = q0.a_2(false, 141139303, PageLabelFactory(5))
            defaultEmptyContent = q0.a_2(false, 978178918, ScreenContentLambda(11))
            screenContent12 = q0.a_2(false, -1220277402, ScreenContentLambda(12))
            previousPageContent = q0.a_2(false, -689144315, ScreenContentLambda(13))
            nextPageContent = q0.a_2(false, 941389614, ScreenContentLambda(14))
        }

        @JvmStatic
        fun showSurfaceSection(title: String, onNavigate: i5.a_2, actions: q0.a_2, composer: i0.p_2, changed: Int) {
            composer.S(-1860581892)
            // title is compared only when the caller left bits 1–2 at zero. Otherwise the caller's
            // bits are trusted.
            val titleBits = if ((changed and 6) == 0) (if (composer.f(title)) 4 else 2) or changed else changed
            // 146 = 2 + 16 + 128, meaning every 3-bit slot took its "unchanged" value and bit 0 is
            // clear. actions is not compared here, so its 128 can only come from changed.
            if (((titleBits or (if (composer.h(onNavigate)) 32 else 16)) and 0x93) == 146 && composer.x()) {
                composer.L()
            } else {
                val titleContent = q0.f_2.b(-1048613440, UpdateUiLambda(4, title), composer)
                val navigationContent = q0.f_2.b(-1996665406, StringAction(onNavigate, 1), composer)
                f0.s_2.b(
                    titleContent, null, navigationContent, actions, 0.0f, null,
                    o4_2.a((composer.k(u0_2.a) as s0_2).F, composer), composer, 3462, 178
                )
            }
            // Register how to recompose this section
            val scope = composer.r()
            if (scope != null) {
                scope.d = SurfaceSectionRecompose(title, onNavigate, actions, changed)
            }
        }

        @JvmStatic
        fun showLabeledText(label: String, value: String, composer: i0.p_2, changed: Int) {
            composer.S(1837394882)
            val dirty = changed or (if (composer.f(value)) 32 else 16)
            // Only value is compared. 18 = 2 + 16, so label's slot must already hold 2 in changed
            // for the body to be skipped.
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                val columnPolicy = r.q_2.a(r.j_2.c, u0.b_2.p, composer, 0)
                val hash = composer.P
                val locals = composer.m()
                val columnModifier = u0.a_2.c(composer, u0.l_2.a)
                val factory = t1.j_2.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                i0.d_2.P(composer, t1.j_2.f, columnPolicy)
                i0.d_2.P(composer, t1.j_2.e, locals)
                val setHash = t1.j_2.g
                // The hash is written on first insertion (composer.O) or when the stored value no
                // longer equals composer.P.
                if (composer.O || composer.G() != hash) {
                    m0_2.v(hash, composer, hash, setHash)
                }
                i0.d_2.P(composer, t1.j_2.d, columnModifier)
                val typography = q4.a
                val labelStyle = (composer.k(typography) as p4).n
                i4_2.b(label, null, (composer.k(u0_2.a) as s0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 65530)
                // The shift moves value's slot bits (bits 4–6) down into the first parameter slot
                // of i4_2.b.
                i4_2.b(value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(typography) as p4).k, composer, (dirty shr 3) and 0xe, 0, 65534)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = LabeledTextRecompose(changed, label, value)
            }
        }

        @JvmStatic
        fun showFileRow(item: FileItem, defaultType: String, onClick: i5.e_2, showActions: Boolean, composer: i0.p_2, changed: Int) {
            val policy = t0_2.i
            composer.S(-652990633)
            val dirty = changed or (if (composer.h(item)) 4 else 2)
            // 1170 = 2 + 16 + 128 + 1024, one "unchanged" value for each of item, defaultType,
            // onClick and showActions.
            if (((dirty or (if (composer.f(defaultType)) 32 else 16) or (if (composer.h(onClick)) 256 else 128)
                        or (if (composer.g(showActions)) 2048 else 1024)) and 0x493) == 1170 && composer.x()) {
                composer.L()
            } else {
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                // The holder is created once and then read back on later passes, so the same
                // coroutine scope is reused across recompositions.
                var remembered = composer.G()
                val empty = i0.l_2.a
                if (remembered === empty) {
                    val holder = x_2(i0.d_2.x(composer))
                    composer.a0(holder)
                    remembered = holder
                }
                val coroutineScope = (remembered as x_2).d
                val fileRepository = AppServices.container().fileRepository()
                val settings = AppServices.container().settingsRepository()
                remembered = composer.G()
                // The five boolean states are read from consecutive slots in a fixed order, each
                // starting false. Reordering these blocks, or the arguments to FileRowContent,
                // would hand each state to a different role.
                if (remembered === empty) {
                    remembered = i0.d_2.I(false, policy)
                    composer.a0(remembered)
                }
                val booleanState = remembered as z0_2
                remembered = composer.G()
                if (remembered === empty) {
                    remembered = i0.d_2.I(false, policy)
                    composer.a0(remembered)
                }
                val booleanState2 = remembered as z0_2
                remembered = composer.G()
                if (remembered === empty) {
                    remembered = i0.d_2.I(false, policy)
                    composer.a0(remembered)
                }
                val booleanState3 = remembered as z0_2
                remembered = composer.G()
                if (remembered === empty) {
                    remembered = i0.d_2.I(false, policy)
                    composer.a0(remembered)
                }
                val booleanState4 = remembered as z0_2
                remembered = composer.G()
                if (remembered === empty) {
                    remembered = i0.d_2.I(false, policy)
                    composer.a0(remembered)
                }
                val booleanState5 = remembered as z0_2
                // The image viewer setting starts as null until the flow emits. The PDF viewer
                // setting starts as "default".
                val kStringToImageViewer = i0.d_2.t(settings.imageViewerFlow, null, null, composer, 48, 2)
                val kStringToPdf = i0.d_2.t(settings.pdfViewerFlow, "default", null, composer, 48, 2)
                val subtitle = item.subtitle()
                // Resolve the item's type through the alias table, falling back to the given type
                val rawType = item.fileType ?: item.extension
                // fileType wins over extension. An alias replaces the raw value, and a value
                // without an alias is kept as is. For example, an extension absent from
                // TYPE_ALIASES stays unchanged.
                var fileType = if (rawType == null) "" else (FileItem.TYPE_ALIASES as Map<*, *>)[rawType] as String? ?: rawType
                // The type is empty when both fields are null or the resolved value is "". In that
                // case the caller's defaultType is used.
                if (fileType.isEmpty()) {
                    fileType = defaultType
                }
                // Any exception from FileCategories.fromName falls back to MEDIA, so an
                // unrecognised type still renders a row.
                val fileCategory = try {
                    FileCategories.fromName(fileType)
                } catch (e: Exception) {
                    FileCategory.MEDIA
                }
                z2_2.c(
                    androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.b_2.a, 16f, 4f), null,
                    z2_2.j((composer.k(u0_2.a) as s0_2).G, composer), null,
                    q0.f_2.b(
                        1150894665,
                        FileRowContent(
                            item, fileCategory, showActions, subtitle, context, coroutineScope, settings, fileRepository,
                            fileType, kStringToImageViewer, kStringToPdf, onClick, booleanState3, booleanState4,
                            booleanState5, booleanState2, booleanState
                        ), composer
                    ),
                    composer, 196614, 26
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = FileViewRecompose(item, defaultType, onClick, showActions, changed)
            }
        }

        @JvmStatic
        fun showFileDetails(fileDetails: FileDetails?, defaultType: String, isLoading: Boolean, onDismiss: i5.a_2, composer: i0.p_2, changed: Int) {
            composer.S(-973420579)
            // onDismiss is not compared. 1170 covers only fileDetails, defaultType and isLoading.
            if (((changed or (if (composer.h(fileDetails)) 4 else 2) or (if (composer.f(defaultType)) 32 else 16)
                        or (if (composer.g(isLoading)) 256 else 128)) and 0x493) == 1170 && composer.x()) {
                composer.L()
            } else if (fileDetails == null && !isLoading) {
                composer.Q(432494277)
                composer.p(false)
            } else {
                composer.Q(446944276)
                z2_2.a(
                    onDismiss, q0.f_2.b(1338957610, StringAction(onDismiss, 0), composer), null, null, null,
                    q0.f_2.b(906241582, UpdateUiLambda(3, fileDetails), composer),
                    q0.f_2.b(1871804399, io.ktor.util.d_2(1, fileDetails, defaultType, isLoading), composer), null, 0L, 0L, 0L, 0L, 0.0f, null,
                    composer, 1769526, 16284
                )
                composer.p(false)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = FileViewRecompose(fileDetails, defaultType, isLoading, onDismiss, changed)
            }
        }

        @JvmStatic
        fun showSearchResults(
            list: List<*>, token: String?, isLoading: Boolean, currentPage: Int, totalPages: Int, onPageChange: i5.c_2,
            onItemClick: i5.e_2, showPaging: Boolean, emptyState: String?, emptyStateContent: i5.e_2?,
            composer: i0.p_2, changed: Int, defaults: Int
        ) {
            val center = u0.b_2.h
            composer.S(-547943034)
            val listBits = changed or (if (composer.h(list)) 4 else 2)
            // token is compared only when the caller left its slot bits (0x30) at zero. The other
            // parameters are always compared.
            var dirty = (if ((changed and 0x30) == 0) listBits or (if (composer.f(token)) 32 else 16) else listBits) or
                    (if (composer.g(isLoading)) 256 else 128) or (if (composer.d(currentPage)) 2048 else 1024) or
                    (if (composer.d(totalPages)) 16384 else 8192) or (if (composer.h(onPageChange)) 131072 else 65536) or
                    (if (composer.h(onItemClick)) 1048576 else 524288)
            // Defaults bit 0x80 marks showPaging as omitted. Its slot is then forced to 0xc00000
            // rather than compared, and pagingValue becomes true.
            val pagingDefault = defaults and 0x80
            if (pagingDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.g(showPaging)) 8388608 else 4194304)
            }
            // Defaults bit 0x100 marks emptyState as omitted. Its slot is forced to 0x6000000, and
            // the message becomes "No results found." only on a full pass.
            val messageDefault = defaults and 0x100
            var message: String?
            if (messageDefault != 0) {
                dirty = dirty or 0x6000000
                message = emptyState
            } else {
                message = emptyState
                if ((changed and 0x6000000) == 0) {
                    dirty = dirty or (if (composer.f(emptyState)) 67108864 else 33554432)
                }
            }
            // The emptyStateContent slot is always marked with 0x30000000, so it never blocks the
            // skip check.
            val allDirty = dirty or 0x30000000
            val content: i5.e_2?
            var paging = showPaging
            // 0x12492493 keeps the low flag bit plus the low bit of each 3-bit parameter slot.
            // 306783378 (0x12492492) means every slot holds 2 and bit 0 is clear. Only then, and
            // only if composer.x() is true, is the whole body skipped.
            if ((allDirty and 0x12492493) == 306783378 && composer.x()) {
                composer.L()
                // On the skip path the caller's emptyStateContent and showPaging are passed on to
                // the recompose lambda unchanged. After a full pass, content is replaced with
                // defaultEmptyContent and paging with the resolved pagingValue.
                content = emptyStateContent
            } else {
                val pagingValue = if (pagingDefault != 0) true else showPaging
                if (messageDefault != 0) {
                    message = "No results found."
                }
                val listState = s.v_2.a(composer)
                var remembered = composer.G()
                val empty = i0.l_2.a
                if (remembered === empty) {
                    val holder = x_2(i0.d_2.x(composer))
                    composer.a0(holder)
                    remembered = holder
                }
                val coroutineScope = (remembered as x_2).d
                val pageKey: Int = currentPage
                val listStateChanged = composer.f(listState)
                var scrollEffect = composer.G()
                // The scroll effect is recreated whenever listState changes, so it never holds a
                // stale list state.
                if (listStateChanged || scrollEffect === empty) {
                    scrollEffect = ListScrollEffect(listState, null, 0)
                    composer.a0(scrollEffect)
                }
                // Rerun the list effect whenever the page changes
                i0.d_2.e(composer, scrollEffect as i5.e_2, pageKey)
                var scrollButtonState = composer.G()
                if (scrollButtonState === empty) {
                    // The scroll-button state is derived from listState once and kept for the life
                    // of this slot.
                    scrollButtonState = i0.d_2.B(ScrollStateLambda(6, listState))
                    composer.a0(scrollButtonState)
                }
                val showScrollState = scrollButtonState as j2_2
                val fillMaxSize = androidx.compose.foundation.layout.b_2.b
                val boxPolicy = r.n_2.e(u0.b_2.d, false)
                val hash = composer.P
                val locals = composer.m()
                val boxModifier = u0.a_2.c(composer, fillMaxSize)
                val factory = t1.j_2.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                val setPolicy = t1.j_2.f
                i0.d_2.P(composer, setPolicy, boxPolicy)
                val setLocals = t1.j_2.e
                i0.d_2.P(composer, setLocals, locals)
                val setHash = t1.j_2.g
                if (composer.O || composer.G() != hash) {
                    m0_2.v(hash, composer, hash, setHash)
                }
                val setModifier = t1.j_2.d
                i0.d_2.P(composer, setModifier, boxModifier)
                val modifier = u0.l_2.a
                // While loading, a 0.4-alpha overlay with a 48-size progress indicator is drawn
                // over the box.
                if (isLoading) {
                    composer.Q(-189478820)
                    val colorScheme = u0_2.a
                    // Dimmed overlay with a centered progress indicator
                    val overlayModifier = androidx.compose.foundation.a_2.a(fillMaxSize, b1.v_2.b(0.4f, (composer.k(colorScheme) as s0_2).C), k0_2.a_3)
                    val overlayPolicy = r.n_2.e(center, false)
                    val overlayHash = composer.P
                    val overlayLocals = composer.m()
                    val overlayNodeModifier = u0.a_2.c(composer, overlayModifier)
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    i0.d_2.P(composer, setPolicy, overlayPolicy)
                    i0.d_2.P(composer, setLocals, overlayLocals)
                    if (composer.O || composer.G() != overlayHash) {
                        m0_2.v(overlayHash, composer, overlayHash, setHash)
                    }
                    i0.d_2.P(composer, setModifier, overlayNodeModifier)
                    u2_2.a(androidx.compose.foundation.layout.b_2.h(modifier, 48f), (composer.k(colorScheme) as s0_2).a, 0.0f, 0L, 0, composer, 6, 28)
                    composer.p(true)
                } else {
                    composer.Q(-206925930)
                }
                composer.p(false)
                // The empty view appears only when loading has finished and the list is empty.
                // While loading, neither the list nor the empty view is drawn.
                if (!isLoading && list.isEmpty()) {
                    composer.Q(-188983595)
                    val emptyBoxPolicy = r.n_2.e(center, false)
                    val emptyBoxHash = composer.P
                    val emptyBoxLocals = composer.m()
                    val emptyBoxModifier = u0.a_2.c(composer, fillMaxSize)
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    i0.d_2.P(composer, setPolicy, emptyBoxPolicy)
                    i0.d_2.P(composer, setLocals, emptyBoxLocals)
                    if (composer.O || composer.G() != emptyBoxHash) {
                        m0_2.v(emptyBoxHash, composer, emptyBoxHash, setHash)
                    }
                    i0.d_2.P(composer, setModifier, emptyBoxModifier)
                    val centerHorizontally = u0.b_2.q
                    val columnPolicy = r.q_2.a(r.j_2.c, centerHorizontally, composer, 48)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = u0.a_2.c(composer, modifier)
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    i0.d_2.P(composer, setPolicy, columnPolicy)
                    i0.d_2.P(composer, setLocals, columnLocals)
                    if (composer.O || composer.G() != columnHash) {
                        m0_2.v(columnHash, composer, columnHash, setHash)
                    }
                    i0.d_2.P(composer, setModifier, columnModifier)
                    // Build the "search off" icon once and cache it
                    var searchOffIcon = l1.c_2.d
                    // The icon is stored in the shared field l1.c_2.d. It is built on the first
                    // call and reused by every later call.
                    if (searchOffIcon == null) {
                        val builder = h1.e_2("Filled.SearchOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val black = b1.v_2.b
                        val lensFill = q0_2(black)
                        val lensPath = h1.g_2(0)
                        lensPath.k(15.5f, 14.0f)
                        lensPath.h(-0.79f)
                        lensPath.j(-0.28f, -0.27f)
                        lensPath.e(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                        lensPath.e(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                        lensPath.e(6.08f, 3.0f, 3.28f, 5.64f, 3.03f, 9.0f)
                        lensPath.h(2.02f)
                        lensPath.e(5.3f, 6.75f, 7.18f, 5.0f, 9.5f, 5.0f)
                        lensPath.e(11.99f, 5.0f, 14.0f, 7.01f, 14.0f, 9.5f)
                        lensPath.l(11.99f, 14.0f, 9.5f, 14.0f)
                        lensPath.f(-0.17f, 0.0f, -0.33f, -0.03f, -0.5f, -0.05f)
                        lensPath.q(2.02f)
                        lensPath.e(9.17f, 15.99f, 9.33f, 16.0f, 9.5f, 16.0f)
                        lensPath.f(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                        lensPath.i(14.0f, 14.71f)
                        lensPath.q(0.79f)
                        lensPath.j(5.0f, 4.99f)
                        lensPath.i(20.49f, 19.0f)
                        lensPath.i(15.5f, 14.0f)
                        lensPath.d()
                        h1.e_2.a(builder, lensPath.d, 0, lensFill)
                        val crossFill = q0_2(black)
                        val crossPath = h1.g_2(0)
                        crossPath.k(6.47f, 10.82f)
                        crossPath.j(-2.47f, 2.47f)
                        crossPath.j(-2.47f, -2.47f)
                        crossPath.j(-0.71f, 0.71f)
                        crossPath.j(2.47f, 2.47f)
                        crossPath.j(-2.47f, 2.47f)
                        crossPath.j(0.71f, 0.71f)
                        crossPath.j(2.47f, -2.47f)
                        crossPath.j(2.47f, 2.47f)
                        crossPath.j(0.71f, -0.71f)
                        crossPath.j(-2.47f, -2.47f)
                        crossPath.j(2.47f, -2.47f)
                        crossPath.d()
                        h1.e_2.a(builder, crossPath.d, 0, crossFill)
                        searchOffIcon = builder.b()
                        l1.c_2.d = searchOffIcon
                    }
                    val iconModifier = androidx.compose.foundation.layout.b_2.h(modifier, 64f)
                    val colorScheme = u0_2.a
                    v1.b(searchOffIcon, null, iconModifier, (composer.k(colorScheme) as s0_2).s, composer, 432, 0)
                    r.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifier, 16f))
                    val bodyStyle = (composer.k(q4.a) as p4).j
                    // message's slot bits (bits 24–26) are shifted into the first parameter slot
                    // of i4_2.b.
                    i4_2.b(message, null, (composer.k(colorScheme) as s0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                        (allDirty shr 24) and 0xe, 0, 65530)
                    composer.p(true)
                    composer.p(true)
                    composer.p(false)
                } else {
                    if (!isLoading) {
                        composer.Q(-188118912)
                        val contentPadding = androidx.compose.foundation.layout.a_2.a(0.0f, 8f, 1)
                        // Each term compares one parameter slot with its "changed" value:
                        // currentPage 2048, totalPages 16384, onPageChange 131072, token 32,
                        // onItemClick 1048576, showPaging 8388608. The list is compared again
                        // through composer.h. Any hit rebuilds the cached list content.
                        val keysChanged = ((allDirty and 0x1c00) == 2048) or ((0xe000 and allDirty) == 16384) or
                                ((0x70000 and allDirty) == 131072) or composer.h(list) or ((allDirty and 0x70) == 32) or
                                ((0x380000 and allDirty) == 1048576) or ((allDirty and 0x1c00000) == 8388608)
                        var listContent = composer.G()
                        if (keysChanged || listContent === empty) {
                            listContent = SearchResultsContent(totalPages, list, currentPage, onPageChange, token, onItemClick, pagingValue)
                            composer.a0(listContent)
                        }
                        z6.d_2.a(fillMaxSize, listState, contentPadding, null, null, null, false, listContent as i5.c_2, composer, 390)
                    } else {
                        composer.Q(-206925930)
                    }
                    composer.p(false)
                }
                // The scroll-to-top button is hidden during loading, whatever the scroll state
                // reports.
                val scrollButtonVisible = (showScrollState.getValue() as Boolean) && !isLoading
                val enter = c0.b(null, 3)
                val exit = c0.c(null, 3)
                androidx.compose.animation.a_2.c(
                    scrollButtonVisible,
                    androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.a_2.d(u0.b_2.l), 16f),
                    enter, exit, null, q0.f_2.b(1713373156, ScrollToTopButtonContent(0, coroutineScope, listState), composer), composer, 200064, 16
                )
                composer.p(true)
                content = defaultEmptyContent
                paging = pagingValue
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = SearchResultsRecompose(list, token, isLoading, currentPage, totalPages, onPageChange, onItemClick, paging, message, content, changed, defaults)
            }
        }

        @JvmStatic
        fun showPageControls(currentPage: Int, totalPages: Int, onPageChange: i5.c_2, composer: i0.p_2, changed: Int) {
            composer.S(1918992991)
            val dirty = changed or (if (composer.d(currentPage)) 4 else 2) or (if (composer.d(totalPages)) 32 else 16) or
                    (if (composer.h(onPageChange)) 256 else 128)
            // 146 = 2 + 16 + 128 covers currentPage, totalPages and onPageChange.
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.L()
            } else {
                val fillMaxWidth = androidx.compose.foundation.layout.b_2.a
                val spacing = 16f
                val rowModifier = androidx.compose.foundation.layout.a_2.i(fillMaxWidth, spacing, 8f)
                val rowPolicy = n0_2.a(r.j_2.e, u0.b_2.n, composer, 54)
                val hash = composer.P
                val locals = composer.m()
                val nodeModifier = u0.a_2.c(composer, rowModifier)
                val factory = t1.j_2.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                i0.d_2.P(composer, t1.j_2.f, rowPolicy)
                i0.d_2.P(composer, t1.j_2.e, locals)
                val setHash = t1.j_2.g
                if (composer.O || composer.G() != hash) {
                    m0_2.v(hash, composer, hash, setHash)
                }
                i0.d_2.P(composer, t1.j_2.d, nodeModifier)
                val callbackBits = dirty and 0x380
                val pageBits = dirty and 0xe
                // The previous action captures currentPage and onPageChange, so it is rebuilt when
                // either changes. totalPages does not affect it.
                val previousChanged = (callbackBits == 256) or (pageBits == 4)
                var previousAction = composer.G()
                val empty = i0.l_2.a
                if (previousChanged || previousAction === empty) {
                    previousAction = StepAction(currentPage, 0, onPageChange)
                    composer.a0(previousAction)
                }
                val onPrevious = previousAction as i5.a_2
                // "Previous" is enabled only from page 2 upward. "Next" is enabled only while
                // currentPage < totalPages. On page 1 of 1, or with totalPages 0, both buttons are
                // disabled.
                val hasPrevious = currentPage > 1
                z2_2.e(onPrevious, null, hasPrevious, null, null, previousPageContent, composer, 1572864)
                r.c_2.a(composer, androidx.compose.foundation.layout.b_2.k(spacing))
                // This reads, for example, "Page 3 of 7". The values are shown as given, without
                // clamping.
                i4_2.b("Page " + currentPage + " of " + totalPages, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(q4.a) as p4).k,
                    composer, 0, 0, 65534)
                r.c_2.a(composer, androidx.compose.foundation.layout.b_2.k(spacing))
                // The next action is rebuilt under the same two conditions as the previous action.
                val nextChanged = (pageBits == 4) or (callbackBits == 256)
                var nextAction = composer.G()
                if (nextChanged || nextAction === empty) {
                    nextAction = StepAction(currentPage, 1, onPageChange)
                    composer.a0(nextAction)
                }
                z2_2.e(nextAction as i5.a_2, null, currentPage < totalPages, null, null, nextPageContent, composer, 1572864)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = PageControlsRecompose(currentPage, totalPages, onPageChange, changed)
            }
        }
    }
}
