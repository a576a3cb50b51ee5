package app.ui.lambda;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.account.Composer;
import app.account.ComposerEmpty;
import app.account.EmptySlot;
import app.account.MutableState;
import app.account.SnapshotStateHelper;

import app.tasks.CoroutineLambda;

import cache.IconCache;

import channels.ChannelOverflow;

import com.velvirex.app.data.model.AppUpdateInfo;

import common.CoroutineScopeHolder;
import common.FlowUtils;

import core.Unit;

import coroutines.EmptyCoroutineContext;

import data.AppRepository;

import filters.ListFilter;

import flow.ChannelFlowProducer;
import flow.StateFlowSource;
import flow.StateProducer;

import functions.Callback;
import functions.SuspendFunction2;

import graphics.ColorValues;
import graphics.TintColorFilter;

import icons.AppIcons;
import icons.NavIcons;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryModifyRequestContext;
import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.URLBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import lists.ListLambda;

import app.ui.widget.AlertDialogHost;
import app.ui.widget.AppButton;
import app.ui.widget.AppColorScheme;
import app.ui.widget.AppColors;
import app.ui.widget.AppText;
import app.ui.widget.ColorSchemeLocal;
import app.ui.widget.LocalColors;
import app.ui.widget.SurfaceHost;

import preview.PreviewHelper;

import registry.IconRegistry;

import resources.AppStrings;

import ui.EmptyModifier;

import vector.PathBuilder;
import vector.PathClose;
import vector.PathLineTo;
import vector.PathMoveTo;
import vector.PathRelativeLineTo;
import vector.VectorBuilder;
import vector.VectorDefaults;
import vector.VectorImage;

/**
 * One SuspendFunction2 holds many unrelated bodies and picks one by screenIndex. Cases 0 to 28 are
 * listed, and any other index, including a negative one, falls to the default search-hint text.
 * Composable bodies take a Composer and an Integer change mask and always return Unit.instance.
 * Cases 4 to 8 take non-Compose arguments and return the callee's result.
 */
public final class ScreenContentLambda implements SuspendFunction2 {
	public final int screenIndex;

	public ScreenContentLambda(final int screenIndex) {
		super();
		this.screenIndex = screenIndex;
	}

	@Override
	public final Object invoke(final Object arg1, final Object arg2) {
		switch (screenIndex) {
			case 0: {
				final Composer composer = (Composer) arg1;
				// The body is skipped only when the low two bits of the mask equal 2 and the
				// composer reports it may skip. A mask of 6 gives 6 & 3 = 2, so it can skip. A
				// mask of 7 gives 3, so it always recomposes. Every composable case below uses
				// this same test.
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					// The vector is built only while the static cache field is null. Later calls
					// reuse the stored image, so edits to the path take effect only when the field
					// is empty.
					VectorImage icon = IconCache.systemUpdate;
					if (icon == null) {
						VectorBuilder builder = new VectorBuilder("Filled.SystemUpdate", 24.0F, 24.0F, 24.0F, 24.0F,
								0L, 0, false, 96);
						int fillType = VectorDefaults.fillType;
						long tint = ColorValues.black;
						TintColorFilter fill = new TintColorFilter(tint);
						PathBuilder path = new PathBuilder(0);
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
						path.moveTo(17.0F, 19.0F);
						path.lineTo(7.0F, 19.0F);
						path.lineTo(7.0F, 5.0F);
						path.horizontalLineToRelative(10.0F);
						path.verticalLineToRelative(14.0F);
						path.close();
						path.moveTo(16.0F, 13.0F);
						path.horizontalLineToRelative(-3.0F);
						path.lineTo(13.0F, 8.0F);
						path.horizontalLineToRelative(-2.0F);
						path.verticalLineToRelative(5.0F);
						path.lineTo(8.0F, 13.0F);
						path.lineToRelative(4.0F, 4.0F);
						path.lineToRelative(4.0F, -4.0F);
						path.close();
						VectorBuilder.addPath(builder, path.nodes, 0, fill);
						icon = builder.build();
						IconCache.systemUpdate = icon;
					}

					// The icon has no content description and a size of 40 from the modifier, and
					// is tinted with the scheme's primary color.
					AppButton.icon(icon, null,
							androidx.compose.foundation.layout.b_2.h(EmptyModifier.instance, 40),
							((AppColorScheme) composer.consume(ColorSchemeLocal.local)).primary, composer, 432, 0);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 1: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					AppText.text("Update Available", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
							composer, 6, 0, 131070);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 2: {
				// Structural equality means writing a value equal to the current one does not
				// trigger recomposition.
				EmptySlot policy = EmptySlot.structuralEquality;
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
					CoroutineLambda producer = new CoroutineLambda(context, null, 18);
					ChannelOverflow overflow = ChannelOverflow.SUSPEND;
					EmptyCoroutineContext coroutineContext = EmptyCoroutineContext.instance;
					// distinctUntilChanged keeps repeated identical connectivity values from
					// reaching collectAsState.
					StateFlowSource connectivityFlow = StateProducer.distinctUntilChanged(
							new ChannelFlowProducer(producer, coroutineContext, -2, overflow));
					ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
					// initial value: whether the active network offers internet access
					Network activeNetwork = manager.getActiveNetwork();
					boolean hasCapability;
					NetworkCapabilities networkCapabilities;
					// Assignment inside the condition reads capabilities only when there is an
					// active network. A null network or null capabilities both count as offline.
					if (activeNetwork != null
							&& (networkCapabilities = manager.getNetworkCapabilities(activeNetwork)) != null) {
						hasCapability = networkCapabilities.hasCapability(12);
					} else {
						hasCapability = false;
					}
					// The synchronous check is only the starting value. Later values come from the
					// flow.
					MutableState isOnline = SnapshotStateHelper.collectAsState(connectivityFlow, hasCapability, null,
							composer, 0, 2);
					// Each rememberedValue call reads the next remembered slot in order. The
					// update info, dialog flag, downloading flag and effect must keep this order
					// on every composition, or they read each other's slots.
					Object stored = composer.rememberedValue();
					EmptySlot empty = ComposerEmpty.empty;
					// The empty marker means this is the first composition, so the state is
					// created once and stored. Recompositions return the same object.
					if (stored == empty) {
						// A null update info means no update is known, and the dialog below stays
						// hidden until it is set.
						stored = SnapshotStateHelper.mutableStateOf(null, policy);
						composer.updateRememberedValue(stored);
					}
					MutableState updateInfoState = (MutableState) stored;
					Object storedDialog = composer.rememberedValue();
					if (storedDialog == empty) {
						storedDialog = SnapshotStateHelper.mutableStateOf(Boolean.FALSE, policy);
						composer.updateRememberedValue(storedDialog);
					}
					MutableState showDialogState = (MutableState) storedDialog;
					Object storedDownloading = composer.rememberedValue();
					if (storedDownloading == empty) {
						storedDownloading = SnapshotStateHelper.mutableStateOf(Boolean.FALSE, policy);
						composer.updateRememberedValue(storedDownloading);
					}
					MutableState downloadingState = (MutableState) storedDownloading;
					AppRepository repository = AppServices.instance().getRepository();
					Boolean online = (Boolean) isOnline.getValue();
					// The non-short-circuit | makes all three changed checks run every time, so
					// their slot reads stay in step whichever one is true.
					boolean changed = composer.changed(isOnline) | composer.changedInstance(context)
							| composer.changedInstance(repository);
					Object effect = composer.rememberedValue();
					// The effect is rebuilt when the online state object, context or repository
					// instance differs, and on first composition. Otherwise the stored one is
					// reused.
					if (changed || effect == empty) {
						UpdateCheckEffect check = new UpdateCheckEffect(context, repository, isOnline,
								updateInfoState, showDialogState, null);
						composer.updateRememberedValue(check);
						effect = check;
					}
					// The current online value is passed alongside the effect, so a change in
					// connectivity reaches the effect as a new key.
					SnapshotStateHelper.launchedEffect(composer, (SuspendFunction2) effect, online);
					SurfaceHost.surface(androidx.compose.foundation.layout.b_2.b, null,
							((AppColorScheme) composer.consume(ColorSchemeLocal.local)).background, 0L, 0.0F, 0.0F,
							ComposableLambdas.composableLambda(-205286053, new NetworkContentLambda(isOnline, 0),
									composer),
							composer, 12582918, 122);
					// The dialog needs both the flag set and update info present. A true flag with
					// null info shows nothing.
					if ((Boolean) showDialogState.getValue() && (AppUpdateInfo) updateInfoState.getValue() != null) {
						// Both branches open a replace group with different keys, so the single
						// endGroup below always closes exactly one group. Adding a branch without
						// startReplaceGroup would unbalance it.
						composer.startReplaceGroup(-1575640709);
						AppUpdateInfo updateInfo = (AppUpdateInfo) updateInfoState.getValue();
						boolean infoChanged = composer.changed(updateInfo);
						Object onDismiss = composer.rememberedValue();
						// The dismiss callback captures updateInfo, so it is rebuilt whenever that
						// value changes. Otherwise it would act on stale info.
						if (infoChanged || onDismiss == empty) {
							onDismiss = new DismissDialogLambda(0, updateInfo, showDialogState);
							composer.updateRememberedValue(onDismiss);
						}
						Callback dismissRequest = (Callback) onDismiss;
						// The confirm button gets the downloading state, while the dismiss paths
						// get the dialog flag. Only the confirm path can change downloading.
						ComposableLambda confirmButton = ComposableLambdas.composableLambda(560663011,
								new ConfirmButtonLambda(context, repository, updateInfo, downloadingState), composer);
						ComposableLambda dismissButton = ComposableLambdas.composableLambda(-1164179227,
								new DismissButtonLambda(updateInfo, showDialogState), composer);
						ComposableLambda text = ComposableLambdas.composableLambda(-1603958936,
								new UpdateTextLambda(0, updateInfo), composer);
						AlertDialogHost.alertDialog(dismissRequest, confirmButton, null, dismissButton,
								UpdateDialogSingletons.icon, UpdateDialogSingletons.title, text, null, 0L, 0L, 0L,
								0L, 0.0F, null, composer, 1797168, 16260);
					} else {
						// This group is opened empty so endGroup still has a group to close when
						// no dialog is shown.
						composer.startReplaceGroup(-1580123092);
					}
					composer.endGroup(false);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 3: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					PreviewHelper.render(false, composer, 384);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 4: {
				// The serializers found for the type arguments are combined into one serializer
				// for the parametrized type, with ListLambda(0, types) passed along with them.
				CoroutineScopeHolder module = (CoroutineScopeHolder) arg1;
				List types = (List) arg2;
				ArrayList serializers = IconCache.serializersFor(ListFilter.instance, types, true);
				return IconCache.parametrizedSerializer(module, serializers, new ListLambda(0, types));
			}
			case 5: {
				CoroutineScopeHolder module = (CoroutineScopeHolder) arg1;
				List types = (List) arg2;
				ArrayList serializers = IconCache.serializersFor(ListFilter.instance, types, true);
				KSerializer serializer = IconCache.parametrizedSerializer(module, serializers,
						new ListLambda(1, types));
				// A null lookup result passes through as null. A found serializer is wrapped so it
				// also accepts null values.
				return serializer != null ? AppIcons.nullable(serializer) : null;
			}
			case 6:
				return HttpRequestRetryConfig.g((HttpRetryModifyRequestContext) arg1, (HttpRequestBuilder) arg2);
			case 7:
				return BuildersKt.o((URLBuilder) arg1, (URLBuilder) arg2);
			case 8:
				return BuildersKt.p((URLBuilder) arg1, (URLBuilder) arg2);
			case 9: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					AppButton.icon(IconRegistry.arrowBack(), "Back", null, 0L, composer, 48, 12);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 10: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					VectorImage icon = IconRegistry.info;
					if (icon == null) {
						VectorBuilder builder = new VectorBuilder("Filled.Info", 24.0F, 24.0F, 24.0F, 24.0F,
								0L, 0, false, 96);
						int fillType = VectorDefaults.fillType;
						long tint = ColorValues.black;
						TintColorFilter fill = new TintColorFilter(tint);
						PathBuilder path = new PathBuilder(0);
						path.moveTo(12.0F, 2.0F);
						path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
						path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
						path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
						path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
						path.close();
						path.moveTo(13.0F, 17.0F);
						path.horizontalLineToRelative(-2.0F);
						path.verticalLineToRelative(-6.0F);
						path.horizontalLineToRelative(2.0F);
						path.verticalLineToRelative(6.0F);
						path.close();
						path.moveTo(13.0F, 9.0F);
						path.horizontalLineToRelative(-2.0F);
						path.lineTo(11.0F, 7.0F);
						path.horizontalLineToRelative(2.0F);
						path.verticalLineToRelative(2.0F);
						path.close();
						VectorBuilder.addPath(builder, path.nodes, 0, fill);
						icon = builder.build();
						IconRegistry.info = icon;
					}

					AppButton.icon(icon, "Details", null,
							((AppColorScheme) composer.consume(ColorSchemeLocal.local)).onSurfaceVariant, composer,
							48, 4);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 11: {
				final Composer composer = (Composer) arg1;
				// There is no content here. The only work is skipping when the skip condition
				// holds, and otherwise the body does nothing.
				if ((((Integer) arg2).intValue() & 3) == 2 && composer.isSkipping()) {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 12: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					VectorImage icon = AppStrings.keyboardArrowUp;
					if (icon == null) {
						VectorBuilder builder = new VectorBuilder("Filled.KeyboardArrowUp", 24.0F, 24.0F, 24.0F,
								24.0F, 0L, 0, false, 96);
						int fillType = VectorDefaults.fillType;
						long tint = ColorValues.black;
						TintColorFilter fill = new TintColorFilter(tint);
						// The nodes are added directly instead of through a PathBuilder. The list
						// order is the drawing order, and it must end with PathClose to close the
						// shape.
						ArrayList nodes = new ArrayList<>(32);
						nodes.add(new PathMoveTo(7.41F, 15.41F));
						nodes.add(new PathLineTo(12.0F, 10.83F));
						nodes.add(new PathRelativeLineTo(4.59F, 4.58F));
						nodes.add(new PathLineTo(18.0F, 14.0F));
						nodes.add(new PathRelativeLineTo(-6.0F, -6.0F));
						nodes.add(new PathRelativeLineTo(-6.0F, 6.0F));
						nodes.add(PathClose.instance);
						VectorBuilder.addPath(builder, nodes, 0, fill);
						icon = builder.build();
						AppStrings.keyboardArrowUp = icon;
					}

					AppButton.icon(icon, "Scroll to top", null, 0L, composer, 48, 12);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 13: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					VectorImage icon = AppIcons.chevronLeft;
					if (icon == null) {
						VectorBuilder builder = new VectorBuilder("Filled.ChevronLeft", 24.0F, 24.0F, 24.0F,
								24.0F, 0L, 0, false, 96);
						int fillType = VectorDefaults.fillType;
						long tint = ColorValues.black;
						TintColorFilter fill = new TintColorFilter(tint);
						ArrayList nodes = new ArrayList<>(32);
						nodes.add(new PathMoveTo(15.41F, 7.41F));
						nodes.add(new PathLineTo(14.0F, 6.0F));
						nodes.add(new PathRelativeLineTo(-6.0F, 6.0F));
						nodes.add(new PathRelativeLineTo(6.0F, 6.0F));
						nodes.add(new PathRelativeLineTo(1.41F, -1.41F));
						nodes.add(new PathLineTo(10.83F, 12.0F));
						nodes.add(PathClose.instance);
						VectorBuilder.addPath(builder, nodes, 0, fill);
						icon = builder.build();
						AppIcons.chevronLeft = icon;
					}

					AppButton.icon(icon, "Previous", null, 0L, composer, 48, 12);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 14: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					VectorImage icon = NavIcons.chevronRight;
					if (icon == null) {
						VectorBuilder builder = new VectorBuilder("Filled.ChevronRight", 24.0F, 24.0F, 24.0F,
								24.0F, 0L, 0, false, 96);
						int fillType = VectorDefaults.fillType;
						long tint = ColorValues.black;
						TintColorFilter fill = new TintColorFilter(tint);
						ArrayList nodes = new ArrayList<>(32);
						nodes.add(new PathMoveTo(10.0F, 6.0F));
						nodes.add(new PathLineTo(8.59F, 7.41F));
						nodes.add(new PathLineTo(13.17F, 12.0F));
						nodes.add(new PathRelativeLineTo(-4.58F, 4.59F));
						nodes.add(new PathLineTo(10.0F, 18.0F));
						nodes.add(new PathRelativeLineTo(6.0F, -6.0F));
						nodes.add(PathClose.instance);
						VectorBuilder.addPath(builder, nodes, 0, fill);
						icon = builder.build();
						NavIcons.chevronRight = icon;
					}

					AppButton.icon(icon, "Next", null, 0L, composer, 48, 12);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 15: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					AppButton.icon(AppStrings.logout(), "Logout", null, 0L, composer, 48, 12);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 16: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					AppButton.icon(AppStrings.search(), "Search", null, 0L, composer, 48, 12);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 17: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					AppText.text("Orbix", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
							0, 131070);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 18: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					AppButton.icon(IconRegistry.refresh(), "Refresh Profile", null, 0L, composer, 48, 12);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 19: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					AppButton.icon(AppIcons.person(), "Profile", null, 0L, composer, 48, 12);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 20: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					AppButton.icon(AppStrings.logout(), "Logout", null, 0L, composer, 48, 12);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 21: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					VectorImage icon = AppIcons.videoFile;
					if (icon == null) {
						VectorBuilder builder = new VectorBuilder("Filled.VideoFile", 24.0F, 24.0F, 24.0F,
								24.0F, 0L, 0, false, 96);
						int fillType = VectorDefaults.fillType;
						long tint = ColorValues.black;
						TintColorFilter fill = new TintColorFilter(tint);
						PathBuilder path = new PathBuilder(0);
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
						path.moveTo(13.0F, 9.0F);
						path.verticalLineTo(3.5F);
						path.lineTo(18.5F, 9.0F);
						path.horizontalLineTo(13.0F);
						path.close();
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
						VectorBuilder.addPath(builder, path.nodes, 0, fill);
						icon = builder.build();
						AppIcons.videoFile = icon;
					}

					// The icon has no content description and a modifier size of 16, the same as
					// the music, NSFW and mix label icons in cases 23, 25 and 26.
					AppButton.icon(icon, null,
							androidx.compose.foundation.layout.b_2.h(EmptyModifier.instance, 16), 0L, composer,
							432, 8);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 22: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					// The label style is read from LocalColors at composition time, so a change to
					// that local recomposes these labels. Cases 24, 27 and 28 do the same.
					AppText.text("Media", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
							((AppColors) composer.consume(LocalColors.local)).labelStyle, composer, 6, 0, 65534);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 23: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					AppButton.icon(FlowUtils.musicNote(), null,
							androidx.compose.foundation.layout.b_2.h(EmptyModifier.instance, 16), 0L, composer,
							432, 8);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 24: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					AppText.text("Music", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
							((AppColors) composer.consume(LocalColors.local)).labelStyle, composer, 6, 0, 65534);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 25: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					AppButton.icon(NavIcons.nsfwIcon(), null,
							androidx.compose.foundation.layout.b_2.h(EmptyModifier.instance, 16), 0L, composer,
							432, 8);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 26: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					AppButton.icon(NavIcons.mixIcon(), null,
							androidx.compose.foundation.layout.b_2.h(EmptyModifier.instance, 16), 0L, composer,
							432, 8);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 27: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					AppText.text("NSFW", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
							((AppColors) composer.consume(LocalColors.local)).labelStyle, composer, 6, 0, 65534);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			case 28: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					AppText.text("MIX", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
							((AppColors) composer.consume(LocalColors.local)).labelStyle, composer, 6, 0, 65534);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
			default: {
				final Composer composer = (Composer) arg1;
				if ((((Integer) arg2).intValue() & 3) != 2 || !composer.isSkipping()) {
					AppText.text("Search Orbix...", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
							composer, 6, 0, 131070);
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.instance;
			}
		}
	}
}
