/*
 * Supplies the bodies of many small Compose pieces for several screens: vector icons, fixed
 * labels, an update-check root that pairs a connectivity-aware surface with an update dialog, plus
 * serializer lookups and WebSocket URL tweaks. Several icon branches assemble an ImageVector from
 * path data on first use and keep it in a static IconCache field, so later compositions reuse the
 * same vector. The update-check branch remembers three snapshot states and an effect in the
 * composer's slots. It feeds them to a LaunchedEffect keyed on the online flag and opens the
 * dialog from those states. Every Compose branch uses the same guard, which lets the composer skip
 * a group when nothing changed.
 */
package app.ui.lambda;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.automirrored.filled.LogoutKt;
import androidx.compose.material.icons.filled.ExplicitKt;
import androidx.compose.material.icons.filled.MusicNoteKt;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.filled.ShuffleKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import api.ApiService;

import app.compose.JvmCalls;
import app.tasks.CoroutineLambda;

import cache.IconCache;

import com.velvirex.app.AFDSApplication;
import com.velvirex.app.data.model.AppUpdateInfo;

import io.ktor.http.URLBuilder;
import io.ktor.http.URLProtocol;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

import preview.PreviewHelper;

/**
 * One Function2 holds many unrelated bodies and picks one by kind. Cases 0 to 28 are
 * listed, and any other index, including a negative one, falls to the default search-hint text.
 * Composable bodies take a Composer and an Integer change mask and always return Unit.INSTANCE.
 * Cases 4 to 8 take non-Compose arguments and return the callee's result.
 */
public final class ScreenContentLambda implements Function2 {
	/**
	 * Final and set only by the constructor, so a given instance runs the same branch on every
	 * invoke. The constructor accepts any int without a range check.
	 */
	public final int kind;

	public ScreenContentLambda(final int kind) {
		super();
		this.kind = kind;
	}

	@Override
	public final Object invoke(final Object arg1, final Object arg2) {
		switch (kind) {
			case 0: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					// On the first composition the cache field is null and the vector is assembled
					// below. Every later pass finds it set and goes straight to the Icon call.
					ImageVector icon = IconCache.systemUpdate;
					if (icon == null) {
						// Default size and viewport are both 24 by 24 units. The path fill below
						// is a SolidColor built from Color.Black.
						ImageVector.Builder builder = (ImageVector.Builder) JvmCalls.construct(ImageVector.Builder.class, "Filled.SystemUpdate", 24.0F, 24.0F, 24.0F, 24.0F,
								0L, 0, false, 96);
						int fillType = VectorKt.getDefaultFillType();
						long tint = (Long) JvmCalls.callByJvmName(Color.Companion.class, "getBlack-0d7_KjU", Color.Companion);
						SolidColor fill = (SolidColor) JvmCalls.construct(SolidColor.class, tint);
						PathBuilder path = new PathBuilder();
						// Outer outline: it starts at (17, 1.01), runs left to (7, 1), then uses
						// relative curves of radius about 2 at each corner to form a rounded
						// 14-wide, 22-tall body ending back near (17, 1).
						path.moveTo(17.0F, 1.01F);
						path.lineTo(7.0F, 1.0F);
						path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
						path.verticalLineToRelative(18.0F);
						path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
						path.horizontalLineToRelative(10.0F);
						path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
						path.lineTo(19.0F, 3.0F);
						path.curveToRelative(0.0F, -1.1F, -0.9F, -1.99F, -2.0F, -1.99F);
						path.close();
						// Inner rectangle: (17,19) to (7,19) to (7,5), then +10 across to (17,5)
						// and +14 down back to (17,19), a 10 by 14 area.
						path.moveTo(17.0F, 19.0F);
						path.lineTo(7.0F, 19.0F);
						path.lineTo(7.0F, 5.0F);
						path.horizontalLineToRelative(10.0F);
						path.verticalLineToRelative(14.0F);
						path.close();
						// Arrow: (16,13) to (13,13) up to (13,8), across to (11,8), down to
						// (11,13), out to (8,13), then (+4,+4) reaches the tip at (12,17) and
						// (+4,-4) returns to (16,13).
						path.moveTo(16.0F, 13.0F);
						path.horizontalLineToRelative(-3.0F);
						path.lineTo(13.0F, 8.0F);
						path.horizontalLineToRelative(-2.0F);
						path.verticalLineToRelative(5.0F);
						path.lineTo(8.0F, 13.0F);
						path.lineToRelative(4.0F, 4.0F);
						path.lineToRelative(4.0F, -4.0F);
						path.close();
						// All three subpaths go in as one path with the black fill. The Icon call
						// later draws the result tinted, so the fill color does not decide the
						// shown color.
						JvmCalls.callByJvmName(ImageVector.Builder.class, "addPath-oIyEayM$default", null, builder, path.getNodes(), 0, null, fill, 0.0F, null, 0.0F, 0.0F, 0, 0, 0.0F, 0.0F, 0.0F, 0.0F, 16372, null);
						icon = builder.build();
						IconCache.systemUpdate = icon;
					}

					// The tint is read from LocalColorScheme during composition, so a theme change
					// recomposes this icon with the new primary color. The modifier sizes it to 40
					// units and no content description is given.
					JvmCalls.callByJvmName(IconKt.class, "Icon-ww6aTOc", null, icon, null,
							JvmCalls.callByJvmName(SizeKt.class, "size-3ABfNKs", null, Modifier.Companion, 40),
							JvmCalls.callByJvmName(ColorScheme.class, "getPrimary-0d7_KjU", composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 432, 0);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 1: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					// A fixed label with default style. No typography local is read here, so it
					// takes whatever text style surrounds it.
					JvmCalls.callByJvmName(TextKt.class, "Text--4IGK_g", null, "Update Available", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
							composer, 6, 0, 131070);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 2: {
				// A single structural-equality policy is shared by the three remembered states.
				// Writing an equal value, for example FALSE over FALSE, does not count as a change
				// and causes no recomposition.
				SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					// The context comes from LocalContext. It feeds the flow producer, the
					// ConnectivityManager lookup, the effect and the confirm button.
					Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
					CoroutineLambda producer = new CoroutineLambda(context, null, 18);
					// distinctUntilChanged passes only transitions. Emissions true, true, false
					// reach collectors as true, false.
					Flow connectivityFlow = FlowKt.distinctUntilChanged(
							FlowKt.callbackFlow(producer));
					// The manager lookup and the capability check below run on every execution of
					// this body, not just the first. collectAsState uses their result only until
					// the flow emits.
					ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
					// initial value: whether the active network offers internet access
					Network activeNetwork = manager.getActiveNetwork();
					boolean hasCapability;
					NetworkCapabilities networkCapabilities;
					// Example: with no active network, or with a network whose capabilities come
					// back null, the start value is false. A network without
					// NET_CAPABILITY_INTERNET also gives false.
					if (activeNetwork != null
							&& (networkCapabilities = manager.getNetworkCapabilities(activeNetwork)) != null) {
						hasCapability = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
					} else {
						hasCapability = false;
					}
					// The returned State changes whenever the flow emits, and any composable that
					// reads its value recomposes.
					State isOnline = SnapshotStateKt.collectAsState(connectivityFlow, hasCapability, null,
							composer, 0, 2);
					// Remembered values are matched by position. The three reads below each own
					// one slot in a fixed order, and inserting or reordering a remember ahead of
					// them would hand stored objects to the wrong variables on recomposition. The
					// empty sentinel means the slot was never written.
					Object stored = composer.rememberedValue();
					Object empty = Composer.Companion.getEmpty();
					if (stored == empty) {
						// Starts as null, and while it stays null the dialog condition below stays
						// false.
						stored = SnapshotStateKt.mutableStateOf(null, policy);
						composer.updateRememberedValue(stored);
					}
					MutableState updateInfoState = (MutableState) stored;
					Object storedDialog = composer.rememberedValue();
					if (storedDialog == empty) {
						// The dialog flag starts false, so nothing shows until the effect sets it.
						storedDialog = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
						composer.updateRememberedValue(storedDialog);
					}
					MutableState showDialogState = (MutableState) storedDialog;
					Object storedDownloading = composer.rememberedValue();
					if (storedDownloading == empty) {
						// Within this body the downloading flag is passed only to the confirm
						// button.
						storedDownloading = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
						composer.updateRememberedValue(storedDownloading);
					}
					MutableState downloadingState = (MutableState) storedDownloading;
					// The API client is fetched from the application instance on every pass.
					// changedInstance compares by identity, so receiving a different client object
					// forces the effect to be rebuilt.
					ApiService apiClient = AFDSApplication.Companion.getInstance().getApiClient();
					Boolean online = (Boolean) isOnline.getValue();
					// The non-short-circuit | makes all three checks run every time. Each changed
					// call reads and records a slot, and stopping early with || would shift the
					// slots that later calls read.
					boolean changed = composer.changed(isOnline) | composer.changedInstance(context)
							| composer.changedInstance(apiClient);
					Object effect = composer.rememberedValue();
					// The effect is rebuilt when the online state object, context or API client
					// instance differs, and on first composition. Otherwise the stored one is
					// reused.
					if (changed || effect == empty) {
						UpdateCheckCoroutine check = new UpdateCheckCoroutine(context, apiClient, isOnline,
								updateInfoState, showDialogState);
						composer.updateRememberedValue(check);
						effect = check;
					}
					// Keyed on the Boolean value, so a flip such as false to true cancels the
					// running coroutine and starts the stored block again. The Function2 passed is
					// the object kept in the slot above.
					EffectsKt.LaunchedEffect(online, (Function2) effect, composer, 0);
					// The surface fills the whole screen with the theme background. Its content
					// lambda receives the isOnline State and reads it itself, and
					// rememberComposableLambda keeps one lambda object for this key across
					// recompositions.
					JvmCalls.callByJvmName(SurfaceKt.class, "Surface-T9BRK9s", null, SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null,
							JvmCalls.callByJvmName(ColorScheme.class, "getBackground-0d7_KjU", composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, 0.0F, 0.0F, null,
							ComposableLambdaKt.rememberComposableLambda(-205286053, true,
									new NetworkContentLambda(isOnline, 0), composer, 54),
							composer, 12582918, 122);
					// Both conditions are required. A true flag with null info shows no dialog,
					// and info present with a false flag shows none either.
					if ((Boolean) showDialogState.getValue() && updateInfoState.getValue() != null) {
						// Both branches open a replace group with different keys, so the single
						// endReplaceGroup below always closes exactly one group. Adding a branch without
						// startReplaceGroup would unbalance it.
						composer.startReplaceGroup(-1575640709);
						AppUpdateInfo updateInfo = (AppUpdateInfo) updateInfoState.getValue();
						// changed compares with equals. A new but equal AppUpdateInfo keeps the
						// old dismiss handler, while a different one or the first pass builds a
						// new handler capturing it.
						boolean infoChanged = composer.changed(updateInfo);
						Object onDismiss = composer.rememberedValue();
						if (infoChanged || onDismiss == empty) {
							onDismiss = new DismissDialogLambda(0, updateInfo, showDialogState);
							composer.updateRememberedValue(onDismiss);
						}
						// The confirm button captures the context, client, info and downloading
						// state. The dismiss button captures only the info and the dialog flag,
						// and the text body captures only the info.
						ComposableLambda confirmButton = ComposableLambdaKt.rememberComposableLambda(560663011, true,
								new ConfirmButtonLambda(context, apiClient, updateInfo, downloadingState), composer, 54);
						ComposableLambda dismissButton = ComposableLambdaKt.rememberComposableLambda(-1164179227, true,
								new DismissButtonLambda(updateInfo, showDialogState), composer, 54);
						ComposableLambda text = ComposableLambdaKt.rememberComposableLambda(-1603958936, true,
								new UpdateUiLambda(0, updateInfo), composer, 54);
						// Icon and title come from shared singletons, so only onDismiss, the two
						// buttons and the text vary with the update info.
						JvmCalls.callByJvmName(AndroidAlertDialog_androidKt.class, "AlertDialog-Oix01E0", null, onDismiss, confirmButton, null, dismissButton,
								UpdateDialogSingletons.icon, UpdateDialogSingletons.title, text, null, 0L, 0L, 0L,
								0L, 0.0F, null, composer, 1797168, 0, 16260);
					} else {
						// This group is opened empty so endReplaceGroup still has a group to close when
						// no dialog is shown.
						composer.startReplaceGroup(-1580123092);
					}
					composer.endReplaceGroup();
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 3: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					// Renders the preview helper with its flag false, passing the composer through
					// so the output joins this group.
					PreviewHelper.render(false, composer, 384);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 4: {
				// The serializers found for the type arguments are combined into one serializer
				// for the parametrized type, with the first type's classifier passed along with them.
				KClass clazz = (KClass) arg1;
				List types = (List) arg2;
				List serializers = SerializersKt.serializersForParameters(
						SerializersModuleBuildersKt.EmptySerializersModule(), types, true);
				// The classifier supplier reads the first type lazily. If the callee invokes it
				// with an empty types list, get(0) throws IndexOutOfBoundsException.
				return SerializersKt.parametrizedSerializerOrNull(clazz, serializers,
						() -> ((KType) types.get(0)).getClassifier());
			}
			case 5: {
				KClass clazz = (KClass) arg1;
				List types = (List) arg2;
				List serializers = SerializersKt.serializersForParameters(
						SerializersModuleBuildersKt.EmptySerializersModule(), types, true);
				KSerializer serializer = SerializersKt.parametrizedSerializerOrNull(clazz, serializers,
						() -> ((KType) types.get(0)).getClassifier());
				// A found serializer is wrapped to also accept null values. When no serializer is
				// found, null is returned unchanged.
				return serializer != null ? BuiltinSerializersKt.getNullable(serializer) : null;
			}
			case 6:
				// Both arguments are ignored and nothing is done.
				return Unit.INSTANCE;
			// The protocol must be set first, because the port is then read from it. With WS the
			// port becomes 80, so an earlier port such as 8080 is replaced.
			case 7:
				((URLBuilder) arg1).setProtocol(URLProtocol.Companion.getWS());
				((URLBuilder) arg1).setPort(((URLBuilder) arg1).getProtocol().getDefaultPort());
				return Unit.INSTANCE;
			// Only the protocol changes here. A port already on the builder, such as 8080, is
			// kept.
			case 8:
				((URLBuilder) arg1).setProtocol(URLProtocol.Companion.getWS());
				return Unit.INSTANCE;
			case 9: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					// Uses the library's auto-mirrored ArrowBack, which is flipped in
					// right-to-left layouts, with "Back" as its accessibility description.
					JvmCalls.callByJvmName(IconKt.class, "Icon-ww6aTOc", null, ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, 0L, composer, 48, 12);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 10: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					// Same build-once cache pattern as the update icon, stored in its own field.
					ImageVector icon = IconCache.info;
					if (icon == null) {
						ImageVector.Builder builder = (ImageVector.Builder) JvmCalls.construct(ImageVector.Builder.class, "Filled.Info", 24.0F, 24.0F, 24.0F, 24.0F,
								0L, 0, false, 96);
						int fillType = VectorKt.getDefaultFillType();
						long tint = (Long) JvmCalls.callByJvmName(Color.Companion.class, "getBlack-0d7_KjU", Color.Companion);
						SolidColor fill = (SolidColor) JvmCalls.construct(SolidColor.class, tint);
						PathBuilder path = new PathBuilder();
						// The ring: an explicit curve from (12,2) to (2,12), then reflective
						// curves through (12,22) and (22,12) back to (12,2), giving a circle of
						// radius 10 centered at (12,12).
						path.moveTo(12.0F, 2.0F);
						path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
						path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
						path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
						path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
						path.close();
						// Bar: (13,17) to (11,17), up 6 to (11,11), across to (13,11), down 6 back
						// to (13,17), a 2 by 6 block.
						path.moveTo(13.0F, 17.0F);
						path.horizontalLineToRelative(-2.0F);
						path.verticalLineToRelative(-6.0F);
						path.horizontalLineToRelative(2.0F);
						path.verticalLineToRelative(6.0F);
						path.close();
						// Dot: (13,9) to (11,9) to (11,7) to (13,7) and back down to (13,9), a 2
						// by 2 square above the bar.
						path.moveTo(13.0F, 9.0F);
						path.horizontalLineToRelative(-2.0F);
						path.lineTo(11.0F, 7.0F);
						path.horizontalLineToRelative(2.0F);
						path.verticalLineToRelative(2.0F);
						path.close();
						JvmCalls.callByJvmName(ImageVector.Builder.class, "addPath-oIyEayM$default", null, builder, path.getNodes(), 0, null, fill, 0.0F, null, 0.0F, 0.0F, 0, 0, 0.0F, 0.0F, 0.0F, 0.0F, 16372, null);
						icon = builder.build();
						IconCache.info = icon;
					}

					// The tint comes from onSurfaceVariant in the current color scheme, and no
					// size modifier is passed.
					JvmCalls.callByJvmName(IconKt.class, "Icon-ww6aTOc", null, icon, "Details", null,
							JvmCalls.callByJvmName(ColorScheme.class, "getOnSurfaceVariant-0d7_KjU", composer.consume(ColorSchemeKt.getLocalColorScheme())), composer,
							48, 4);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 11: {
				final Composer composer = (Composer) arg1;
				// Has no content: when not skipped it emits nothing and still returns Unit.
				if ((((Integer) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 12: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					ImageVector icon = IconCache.keyboardArrowUp;
					if (icon == null) {
						ImageVector.Builder builder = (ImageVector.Builder) JvmCalls.construct(ImageVector.Builder.class, "Filled.KeyboardArrowUp", 24.0F, 24.0F, 24.0F,
								24.0F, 0L, 0, false, 96);
						int fillType = VectorKt.getDefaultFillType();
						long tint = (Long) JvmCalls.callByJvmName(Color.Companion.class, "getBlack-0d7_KjU", Color.Companion);
						SolidColor fill = (SolidColor) JvmCalls.construct(SolidColor.class, tint);
						// Nodes go straight into a list instead of through PathBuilder. The
						// capacity of 32 is larger than the seven entries added.
						ArrayList nodes = new ArrayList<>(32);
						// Trace: from (7.41,15.41) to apex (12,10.83), then +(4.59,4.58) reaches
						// (16.59,15.41). The line to (18,14), -(6,6) to (12,8) and -6,+6 to (6,14)
						// form the outer edge, and Close joins back to the start.
						nodes.add(new PathNode.MoveTo(7.41F, 15.41F));
						nodes.add(new PathNode.LineTo(12.0F, 10.83F));
						nodes.add(new PathNode.RelativeLineTo(4.59F, 4.58F));
						nodes.add(new PathNode.LineTo(18.0F, 14.0F));
						nodes.add(new PathNode.RelativeLineTo(-6.0F, -6.0F));
						nodes.add(new PathNode.RelativeLineTo(-6.0F, 6.0F));
						nodes.add(PathNode.Close.INSTANCE);
						JvmCalls.callByJvmName(ImageVector.Builder.class, "addPath-oIyEayM$default", null, builder, nodes, 0, null, fill, 0.0F, null, 0.0F, 0.0F, 0, 0, 0.0F, 0.0F, 0.0F, 0.0F, 16372, null);
						icon = builder.build();
						IconCache.keyboardArrowUp = icon;
					}

					JvmCalls.callByJvmName(IconKt.class, "Icon-ww6aTOc", null, icon, "Scroll to top", null, 0L, composer, 48, 12);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 13: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					ImageVector icon = IconCache.chevronLeft;
					if (icon == null) {
						ImageVector.Builder builder = (ImageVector.Builder) JvmCalls.construct(ImageVector.Builder.class, "Filled.ChevronLeft", 24.0F, 24.0F, 24.0F,
								24.0F, 0L, 0, false, 96);
						int fillType = VectorKt.getDefaultFillType();
						long tint = (Long) JvmCalls.callByJvmName(Color.Companion.class, "getBlack-0d7_KjU", Color.Companion);
						SolidColor fill = (SolidColor) JvmCalls.construct(SolidColor.class, tint);
						ArrayList nodes = new ArrayList<>(32);
						// Trace: (15.41,7.41) to (14,6), then -6,+6 to (8,12) and +6,+6 to
						// (14,18), then +1.41,-1.41 to (15.41,16.59) and in to (10.83,12) before
						// closing.
						nodes.add(new PathNode.MoveTo(15.41F, 7.41F));
						nodes.add(new PathNode.LineTo(14.0F, 6.0F));
						nodes.add(new PathNode.RelativeLineTo(-6.0F, 6.0F));
						nodes.add(new PathNode.RelativeLineTo(6.0F, 6.0F));
						nodes.add(new PathNode.RelativeLineTo(1.41F, -1.41F));
						nodes.add(new PathNode.LineTo(10.83F, 12.0F));
						nodes.add(PathNode.Close.INSTANCE);
						JvmCalls.callByJvmName(ImageVector.Builder.class, "addPath-oIyEayM$default", null, builder, nodes, 0, null, fill, 0.0F, null, 0.0F, 0.0F, 0, 0, 0.0F, 0.0F, 0.0F, 0.0F, 16372, null);
						icon = builder.build();
						IconCache.chevronLeft = icon;
					}

					JvmCalls.callByJvmName(IconKt.class, "Icon-ww6aTOc", null, icon, "Previous", null, 0L, composer, 48, 12);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 14: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					ImageVector icon = IconCache.chevronRight;
					if (icon == null) {
						ImageVector.Builder builder = (ImageVector.Builder) JvmCalls.construct(ImageVector.Builder.class, "Filled.ChevronRight", 24.0F, 24.0F, 24.0F,
								24.0F, 0L, 0, false, 96);
						int fillType = VectorKt.getDefaultFillType();
						long tint = (Long) JvmCalls.callByJvmName(Color.Companion.class, "getBlack-0d7_KjU", Color.Companion);
						SolidColor fill = (SolidColor) JvmCalls.construct(SolidColor.class, tint);
						ArrayList nodes = new ArrayList<>(32);
						// Trace: (10,6) to (8.59,7.41) to (13.17,12), then -4.58,+4.59 to
						// (8.59,16.59), on to (10,18), and +6,-6 reaches the point (16,12) before
						// closing.
						nodes.add(new PathNode.MoveTo(10.0F, 6.0F));
						nodes.add(new PathNode.LineTo(8.59F, 7.41F));
						nodes.add(new PathNode.LineTo(13.17F, 12.0F));
						nodes.add(new PathNode.RelativeLineTo(-4.58F, 4.59F));
						nodes.add(new PathNode.LineTo(10.0F, 18.0F));
						nodes.add(new PathNode.RelativeLineTo(6.0F, -6.0F));
						nodes.add(PathNode.Close.INSTANCE);
						JvmCalls.callByJvmName(ImageVector.Builder.class, "addPath-oIyEayM$default", null, builder, nodes, 0, null, fill, 0.0F, null, 0.0F, 0.0F, 0, 0, 0.0F, 0.0F, 0.0F, 0.0F, 16372, null);
						icon = builder.build();
						IconCache.chevronRight = icon;
					}

					JvmCalls.callByJvmName(IconKt.class, "Icon-ww6aTOc", null, icon, "Next", null, 0L, composer, 48, 12);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 15: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					// Same icon and description as kind 20, so either kind renders an identical
					// logout icon.
					JvmCalls.callByJvmName(IconKt.class, "Icon-ww6aTOc", null, LogoutKt.getLogout(Icons.AutoMirrored.Filled.INSTANCE), "Logout", null, 0L, composer, 48, 12);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 16: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					JvmCalls.callByJvmName(IconKt.class, "Icon-ww6aTOc", null, SearchKt.getSearch(Icons.Filled.INSTANCE), "Search", null, 0L, composer, 48, 12);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 17: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					// The fixed app title with default style, like the other plain labels.
					JvmCalls.callByJvmName(TextKt.class, "Text--4IGK_g", null, "Orbix", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
							0, 131070);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 18: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					// Library Refresh icon whose description names the profile refresh action.
					JvmCalls.callByJvmName(IconKt.class, "Icon-ww6aTOc", null, RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Refresh Profile", null, 0L, composer, 48, 12);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 19: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					// Library Person icon described as "Profile", with no size modifier.
					JvmCalls.callByJvmName(IconKt.class, "Icon-ww6aTOc", null, PersonKt.getPerson(Icons.Filled.INSTANCE), "Profile", null, 0L, composer, 48, 12);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 20: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					JvmCalls.callByJvmName(IconKt.class, "Icon-ww6aTOc", null, LogoutKt.getLogout(Icons.AutoMirrored.Filled.INSTANCE), "Logout", null, 0L, composer, 48, 12);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 21: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					// Same build-once cache pattern, stored in the videoFile field.
					ImageVector icon = IconCache.videoFile;
					if (icon == null) {
						ImageVector.Builder builder = (ImageVector.Builder) JvmCalls.construct(ImageVector.Builder.class, "Filled.VideoFile", 24.0F, 24.0F, 24.0F,
								24.0F, 0L, 0, false, 96);
						int fillType = VectorKt.getDefaultFillType();
						long tint = (Long) JvmCalls.callByJvmName(Color.Companion.class, "getBlack-0d7_KjU", Color.Companion);
						SolidColor fill = (SolidColor) JvmCalls.construct(SolidColor.class, tint);
						PathBuilder path = new PathBuilder();
						// Page outline: (14,2) left to (6.01,2), a corner curve, down to (4,20),
						// bottom corners at y 22, up the right side to y 8, and a diagonal back to
						// (14,2).
						path.moveTo(14.0F, 2.0F);
						path.horizontalLineTo(6.01F);
						path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.89F, -2.0F, 2.0F);
						path.lineTo(4.0F, 20.0F);
						path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
						path.horizontalLineToRelative(12.0F);
						path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
						path.verticalLineTo(8.0F);
						path.lineTo(14.0F, 2.0F);
						path.close();
						// Folded corner: (13,9) up to (13,3.5), diagonally to (18.5,9), and back
						// across to (13,9), a triangle.
						path.moveTo(13.0F, 9.0F);
						path.verticalLineTo(3.5F);
						path.lineTo(18.5F, 9.0F);
						path.horizontalLineTo(13.0F);
						path.close();
						// Camera shape: a small wedge from (14,14) with a +4.12 vertical edge,
						// then a rounded body from x 8 to 14 using corner curves of 0.55 and 1.
						path.moveTo(14.0F, 14.0F);
						path.lineToRelative(2.0F, -1.06F);
						path.verticalLineToRelative(4.12F);
						path.lineTo(14.0F, 16.0F);
						path.verticalLineToRelative(1.0F);
						path.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
						path.horizontalLineTo(9.0F);
						path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
						path.verticalLineToRelative(-4.0F);
						path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
						path.horizontalLineToRelative(4.0F);
						path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
						path.verticalLineTo(14.0F);
						path.close();
						JvmCalls.callByJvmName(ImageVector.Builder.class, "addPath-oIyEayM$default", null, builder, path.getNodes(), 0, null, fill, 0.0F, null, 0.0F, 0.0F, 0, 0, 0.0F, 0.0F, 0.0F, 0.0F, 16372, null);
						icon = builder.build();
						IconCache.videoFile = icon;
					}

					// Shown at 16 units with no content description, matching the music, explicit
					// and shuffle chips in kinds 23, 25 and 26.
					JvmCalls.callByJvmName(IconKt.class, "Icon-ww6aTOc", null, icon, null,
							JvmCalls.callByJvmName(SizeKt.class, "size-3ABfNKs", null, Modifier.Companion, 16), 0L, composer,
							432, 8);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 22: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					// The label style is read from LocalTypography at composition time, so a change to
					// that local recomposes these labels. Cases 24, 27 and 28 do the same.
					JvmCalls.callByJvmName(TextKt.class, "Text--4IGK_g", null, "Media", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
							((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium(), composer, 6, 0, 65534);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 23: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					// Library MusicNote icon at 16 units with no description.
					JvmCalls.callByJvmName(IconKt.class, "Icon-ww6aTOc", null, MusicNoteKt.getMusicNote(Icons.Filled.INSTANCE), null,
							JvmCalls.callByJvmName(SizeKt.class, "size-3ABfNKs", null, Modifier.Companion, 16), 0L, composer,
							432, 8);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 24: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					// Same labelMedium style as the "Media" label, read from the typography local.
					JvmCalls.callByJvmName(TextKt.class, "Text--4IGK_g", null, "Music", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
							((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium(), composer, 6, 0, 65534);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 25: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					// Library Explicit icon at 16 units with no description.
					JvmCalls.callByJvmName(IconKt.class, "Icon-ww6aTOc", null, ExplicitKt.getExplicit(Icons.Filled.INSTANCE), null,
							JvmCalls.callByJvmName(SizeKt.class, "size-3ABfNKs", null, Modifier.Companion, 16), 0L, composer,
							432, 8);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 26: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					// Library Shuffle icon at 16 units with no description.
					JvmCalls.callByJvmName(IconKt.class, "Icon-ww6aTOc", null, ShuffleKt.getShuffle(Icons.Filled.INSTANCE), null,
							JvmCalls.callByJvmName(SizeKt.class, "size-3ABfNKs", null, Modifier.Companion, 16), 0L, composer,
							432, 8);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 27: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					// Label with labelMedium style, read from LocalTypography like the other chip
					// labels.
					JvmCalls.callByJvmName(TextKt.class, "Text--4IGK_g", null, "NSFW", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
							((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium(), composer, 6, 0, 65534);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 28: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					// Label with labelMedium style, the last of the chip labels.
					JvmCalls.callByJvmName(TextKt.class, "Text--4IGK_g", null, "MIX", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
							((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium(), composer, 6, 0, 65534);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			default: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
					// The placeholder passes no style, unlike the chip labels, so it inherits the
					// surrounding text style.
					JvmCalls.callByJvmName(TextKt.class, "Text--4IGK_g", null, "Search Orbix...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
							composer, 6, 0, 131070);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
		}
	}
}
