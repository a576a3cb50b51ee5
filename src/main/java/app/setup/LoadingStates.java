/*
 * Defines the app's screens as static composable functions, together with a table of prebuilt
 * composable lambdas and a few Boolean-state setters. Each screen follows the same order. It
 * null-checks its callbacks, opens a restart group and folds per-parameter change flags into a bit
 * set, then skips the body when every flag reports unchanged. Otherwise it remembers a coroutine
 * scope and a fixed run of snapshot states, fetches the API client and repository from the
 * application instance, and builds a remembered effect lambda over some of those states
 * (LoginScreen builds none). It then passes the same state objects to the content lambdas of a
 * Scaffold or Surface. Closing the group registers an update scope built from the screen's own
 * arguments, so the runtime can call the screen again.
 */
package app.setup;

import static app.compose.JvmCalls.callByJvmName;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import api.ApiService;
import kotlinx.coroutines.CoroutineScope;
import app.channel.ChannelParser;
import app.channel.ChannelSource;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.core.ScreenLambdas;
import app.core.SectionLambdas;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusManager;
import app.jobs.ChannelSetupJob;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import app.tasks.CoroutineLambda;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.ScaffoldKt;

import com.velvirex.app.AFDSApplication;

import data.ChannelRepository;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class LoadingStates {
    /**
     * Each field below is assigned exactly once in the static block to a ComposableLambdaImpl
     * whose key equals the number in the field's name, with minus standing for a negative sign;
     * for example, lambda$minus940463087 holds key -940463087. The fields are static final with no
     * initializer, so Java requires every one to be assigned exactly once in that block. Adding or
     * removing a field therefore means editing both places.
     */
    public static final ComposableLambda lambda$1717819526;
    public static final ComposableLambda lambda$minus940463087;
    public static final ComposableLambda lambda$1678750018;
    public static final ComposableLambda lambda$minus1888571664;
    public static final ComposableLambda lambda$minus882534055;
    public static final ComposableLambda lambda$minus1017116744;
    public static final ComposableLambda lambda$1514168197;
    public static final ComposableLambda lambda$1664309540;
    public static final ComposableLambda lambda$1551895996;
    public static final ComposableLambda lambda$minus191161445;
    public static final ComposableLambda lambda$1154862935;
    public static final ComposableLambda lambda$125588086;
    public static final ComposableLambda lambda$minus586497096;
    public static final ComposableLambda lambda$126700823;
    public static final ComposableLambda lambda$948308350;
    public static final ComposableLambda lambda$minus1449389905;
    public static final ComposableLambda lambda$minus1064234004;
    public static final ComposableLambda lambda$1283832675;
    public static final ComposableLambda lambda$minus1753499239;
    public static final ComposableLambda lambda$1044179540;
    public static final ComposableLambda lambda$minus1881661315;
    public static final ComposableLambda lambda$754007995;
    public static final ComposableLambda lambda$893490050;
    public static final ComposableLambda lambda$minus1936497530;
    public static final ComposableLambda lambda$122108740;
    public static final ComposableLambda lambda$969160496;
    public static final ComposableLambda lambda$979442025;
    public static final ComposableLambda lambda$minus1194330319;
    public static final ComposableLambda lambda$935910837;
    public static final ComposableLambda lambda$1052222885;
    public static final ComposableLambda lambda$1302518940;
    public static final ComposableLambda lambda$minus2079163226;
    public static final ComposableLambda lambda$minus1828867171;
    public static final ComposableLambda lambda$1743262658;
    public static final ComposableLambda lambda$minus877004469;
    public static final ComposableLambda lambda$minus243273216;
    public static final ComposableLambda lambda$minus1388123453;
    public static final ComposableLambda lambda$32666850;
    public static final ComposableLambda lambda$minus1600812801;
    public static final ComposableLambda lambda$286576716;
    public static final ComposableLambda lambda$minus1106356693;
    public static final ComposableLambda lambda$minus1562032354;
    public static final ComposableLambda lambda$411554425;
    public static final ComposableLambda lambda$796874509;
    public static final ComposableLambda lambda$1301937294;
    public static final ComposableLambda lambda$minus153161315;
    public static final ComposableLambda lambda$minus85560354;
    public static final ComposableLambda lambda$152067989;
    public static final ComposableLambda lambda$1168789340;
    public static final ComposableLambda lambda$minus1667673243;
    public static final ComposableLambda lambda$minus811023100;
    /**
     * Fifty-two fields are declared here, one for each stored assignment in the static block, so
     * after class initialization none of them is left unassigned.
     */
    public static final ComposableLambda lambda$1268886185;

    // The named slots the Kotlin screens read (LoginScreen, TelegramScreen, PageHeaderContent):
    // LoadingLambdas kinds 24-41, unwrapped, so that the screens' casts to their composable types
    // see each kind's own arity (a ComposableLambdaImpl always reports 2).
    public static final LoadingLambdas emailLabel = new LoadingLambdas(24);
    /**
     * These initializers appear above the static block, so Java runs them first, in declaration
     * order. All eighteen named slots therefore exist before any ComposableLambdaImpl in the
     * static block is built.
     */
    public static final LoadingLambdas emailIcon = new LoadingLambdas(25);
    public static final LoadingLambdas codeSentHint = new LoadingLambdas(26);
    public static final LoadingLambdas codeLabel = new LoadingLambdas(27);
    public static final LoadingLambdas codeIcon = new LoadingLambdas(28);
    public static final LoadingLambdas telegramButtonContent = new LoadingLambdas(29);
    public static final LoadingLambdas backButtonContent = new LoadingLambdas(30);
    public static final LoadingLambdas currentPasswordLabel = new LoadingLambdas(31);
    public static final LoadingLambdas newPasswordLabel = new LoadingLambdas(32);
    public static final LoadingLambdas telegramIdUpdateLabel = new LoadingLambdas(33);
    public static final LoadingLambdas telegramIdLinkLabel = new LoadingLambdas(34);
    public static final LoadingLambdas deliveryInfoContent = new LoadingLambdas(35);
    public static final LoadingLambdas channelIdUpdateLabel = new LoadingLambdas(36);
    public static final LoadingLambdas channelIdUpdatePlaceholder = new LoadingLambdas(37);
    public static final LoadingLambdas removeChannelButtonContent = new LoadingLambdas(38);
    public static final LoadingLambdas channelIdSetLabel = new LoadingLambdas(39);
    public static final LoadingLambdas channelIdSetPlaceholder = new LoadingLambdas(40);
    /**
     * Kinds 24 through 41 appear once each with no gap, in declaration order. None of them
     * overlaps the LoadingLambdas kinds 0 through 23 that the static block wraps.
     */
    public static final LoadingLambdas logoutButtonContent = new LoadingLambdas(41);

    static {
        // Every stored ComposableLambdaImpl is built with tracked set to false and a block taken
        // from ScreenLambdas, SectionLambdas or LoadingLambdas, chosen by an int kind. Within each
        // of the three classes, no kind is used twice in this block. The LoadingLambdas kinds used
        // here cover 0 to 23, each exactly once.
        lambda$1717819526 = new ComposableLambdaImpl(1717819526, false, new ScreenLambdas(15));
        lambda$minus940463087 = new ComposableLambdaImpl(-940463087, false, new ScreenLambdas(16));
        lambda$1678750018 = new ComposableLambdaImpl(1678750018, false, new ScreenLambdas(17));
        lambda$minus1888571664 = new ComposableLambdaImpl(-1888571664, false, new ScreenLambdas(18));
        lambda$minus882534055 = new ComposableLambdaImpl(-882534055, false, new ScreenLambdas(19));
        lambda$minus1017116744 = new ComposableLambdaImpl(-1017116744, false, new ScreenLambdas(20));
        lambda$1514168197 = new ComposableLambdaImpl(1514168197, false, new ScreenLambdas(21));
        lambda$1664309540 = new ComposableLambdaImpl(1664309540, false, new ScreenLambdas(22));
        lambda$1551895996 = new ComposableLambdaImpl(1551895996, false, new ScreenLambdas(23));
        lambda$minus191161445 = new ComposableLambdaImpl(-191161445, false, new ScreenLambdas(24));
        new ComposableLambdaImpl(-457192480, false, new ScreenLambdas(25));
        new ComposableLambdaImpl(-753235265, false, new ScreenLambdas(27));
        lambda$1154862935 = new ComposableLambdaImpl(1154862935, false, new ScreenLambdas(26));
        lambda$125588086 = new ComposableLambdaImpl(125588086, false, new ScreenLambdas(28));
        lambda$minus586497096 = new ComposableLambdaImpl(-586497096, false, new ScreenLambdas(29));
        // The first LoadingLambdas entries are kinds 0 and 1. Further down, the kinds do not
        // follow field order; kind 13 is assigned before kind 8, for example. Read each line's
        // kind rather than counting positions.
        lambda$126700823 = new ComposableLambdaImpl(126700823, false, new LoadingLambdas(0));
        lambda$948308350 = new ComposableLambdaImpl(948308350, false, new LoadingLambdas(1));
        lambda$minus1449389905 = new ComposableLambdaImpl(-1449389905, false, new SectionLambdas(9));
        lambda$minus1064234004 = new ComposableLambdaImpl(-1064234004, false, new SectionLambdas(10));
        lambda$1283832675 = new ComposableLambdaImpl(1283832675, false, new SectionLambdas(11));
        new ComposableLambdaImpl(1338475938, false, new SectionLambdas(12));
        // As with LoadingLambdas, the SectionLambdas kinds are not ascending: 7 and 8 come after 9
        // through 11 have been assigned.
        lambda$minus1753499239 = new ComposableLambdaImpl(-1753499239, false, new SectionLambdas(7));
        lambda$1044179540 = new ComposableLambdaImpl(1044179540, false, new SectionLambdas(8));
        lambda$minus1881661315 = new ComposableLambdaImpl(-1881661315, false, new LoadingLambdas(2));
        lambda$754007995 = new ComposableLambdaImpl(754007995, false, new LoadingLambdas(3));
        lambda$893490050 = new ComposableLambdaImpl(893490050, false, new SectionLambdas(13));
        lambda$minus1936497530 = new ComposableLambdaImpl(-1936497530, false, new LoadingLambdas(4));
        lambda$122108740 = new ComposableLambdaImpl(122108740, false, new LoadingLambdas(5));
        lambda$969160496 = new ComposableLambdaImpl(969160496, false, new SectionLambdas(14));
        lambda$979442025 = new ComposableLambdaImpl(979442025, false, new SectionLambdas(15));
        lambda$minus1194330319 = new ComposableLambdaImpl(-1194330319, false, new LoadingLambdas(6));
        lambda$935910837 = new ComposableLambdaImpl(935910837, false, new LoadingLambdas(7));
        lambda$1052222885 = new ComposableLambdaImpl(1052222885, false, new LoadingLambdas(13));
        lambda$1302518940 = new ComposableLambdaImpl(1302518940, false, new LoadingLambdas(14));
        lambda$minus2079163226 = new ComposableLambdaImpl(-2079163226, false, new LoadingLambdas(15));
        lambda$minus1828867171 = new ComposableLambdaImpl(-1828867171, false, new LoadingLambdas(16));
        lambda$1743262658 = new ComposableLambdaImpl(1743262658, false, new LoadingLambdas(17));
        lambda$minus877004469 = new ComposableLambdaImpl(-877004469, false, new LoadingLambdas(8));
        lambda$minus243273216 = new ComposableLambdaImpl(-243273216, false, new SectionLambdas(16));
        lambda$minus1388123453 = new ComposableLambdaImpl(-1388123453, false, new LoadingLambdas(9));
        lambda$32666850 = new ComposableLambdaImpl(32666850, false, new LoadingLambdas(10));
        lambda$minus1600812801 = new ComposableLambdaImpl(-1600812801, false, new SectionLambdas(17));
        lambda$286576716 = new ComposableLambdaImpl(286576716, false, new LoadingLambdas(11));
        lambda$minus1106356693 = new ComposableLambdaImpl(-1106356693, false, new LoadingLambdas(12));
        lambda$minus1562032354 = new ComposableLambdaImpl(-1562032354, false, new SectionLambdas(18));
        lambda$411554425 = new ComposableLambdaImpl(411554425, false, new LoadingLambdas(18));
        lambda$796874509 = new ComposableLambdaImpl(796874509, false, new LoadingLambdas(19));
        lambda$1301937294 = new ComposableLambdaImpl(1301937294, false, new LoadingLambdas(20));
        lambda$minus153161315 = new ComposableLambdaImpl(-153161315, false, new LoadingLambdas(21));
        lambda$minus85560354 = new ComposableLambdaImpl(-85560354, false, new SectionLambdas(19));
        lambda$152067989 = new ComposableLambdaImpl(152067989, false, new SectionLambdas(20));
        lambda$1168789340 = new ComposableLambdaImpl(1168789340, false, new SectionLambdas(21));
        lambda$minus1667673243 = new ComposableLambdaImpl(-1667673243, false, new LoadingLambdas(22));
        lambda$minus811023100 = new ComposableLambdaImpl(-811023100, false, new LoadingLambdas(23));
        // This last assignment completes the set of fifty-two stored lambdas, matching the fields
        // declared above.
        lambda$1268886185 = new ComposableLambdaImpl(1268886185, false, new SectionLambdas(22));
    }

    /**
     * Parses category into a ChannelSource and starts a loading effect with category as its key. It then
     * renders a scaffold whose top section and body receive the same remembered state objects.
     */
    public static final void BrowseScreen(final String category, final Function0 back, final Function2 onSearch, final Function0 toLogin, Composer composer, int i) {
        int i2;
        // One structural-equality policy is fetched per call and shared by every mutableStateOf
        // below. Under it, writing a value equal to the current one counts as no change and
        // triggers no recomposition.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        // getClass() here only forces a NullPointerException for a null back. category is not
        // checked this way; it is compared with changed() and handed to the parser as is.
        back.getClass();
        // Like back, onSearch and toLogin are null-checked through getClass before the restart
        // group opens, so a null callback throws before any composer state is touched.
        onSearch.getClass();
        toLogin.getClass();
        // endRestartGroup at the bottom must close this group on every path. Both the skipping
        // branch and the full branch fall through to it.
        composer.startRestartGroup(1677495830);
        // Each parameter gets a pair of bit values: 4/2 for category, 32/16 for back, 256/128 for
        // onSearch and 2048/1024 for toLogin. The larger value means the composer reported a
        // change. category goes through changed, which compares with equals; the callbacks go
        // through changedInstance, which compares identity. Example: with i of 0 and only toLogin
        // new, i2 is 2|16|128|2048 = 2194.
        i2 = i | (composer.changed(category) ? 4 : 2) | (composer.changedInstance(back) ? 32 : 16) | (composer.changedInstance(onSearch) ? 256 : 128) | (composer.changedInstance(toLogin) ? 2048 : 1024);
        // 1171 is 1024+128+16+2+1. The test holds only when the unchanged bit of all four slots is
        // set and bit 0 is clear. In the example above, 2194 & 1171 is 146, not 1170, so the body
        // runs. With all four unchanged and i of 0, i2 is 1170, and the body is skipped when the
        // composer allows skipping.
        if ((i2 & 1171) == 1170 && composer.getSkipping()) {
            // Skipping leaves the previous output and every remembered slot as they were, so a
            // skip resets none of the states below.
            composer.skipToGroupEnd();
        } else {
            // The context is read from its composition local on every run of the body. If a
            // different instance arrives, the effect lambda is rebuilt, because context is part of
            // the change check below.
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // rememberedValue and updateRememberedValue act on the next slot in order. The
            // remember blocks below must keep their order and count across recompositions. If one
            // is inserted in the middle, each later block receives its neighbour's stored object,
            // and the casts that follow fail.
            Object obj = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // On the first composition the slot holds the Empty marker, so a scope is created and
            // stored. Later runs find the stored holder and reuse its scope, so while the screen
            // stays composed, the effect, the top section and the body all share one scope.
            if (obj == empty) {
                // The scope is created with EmptyCoroutineContext and the composer. The remembered
                // object is the holder, not the scope; as with rememberCoroutineScope, it cancels
                // the scope when the composition forgets it.
                CoroutineScope scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(scope);
                composer.updateRememberedValue(scopeHolder);
                obj = scopeHolder;
            }
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) obj).getCoroutineScope();
            FocusManager focusManager = composer.consume(CompositionLocalsKt.getLocalFocusManager());
            AFDSApplication.Companion.getClass();
            // getInstance is called once per service, and neither result is remembered. Both are
            // compared with changedInstance below, so the effect lambda is rebuilt only if the
            // application returns a different object.
            ApiService client = AFDSApplication.Companion.getInstance().getApiClient();
            // The repository is whatever getSessionManager returns, held as a ChannelRepository,
            // and it is passed to the effect, the top section and the body.
            ChannelRepository channelRepository = AFDSApplication.Companion.getInstance().getSessionManager();
            Object obj2 = composer.rememberedValue();
            if (obj2 == empty) {
                // files starts as an empty list and loading as true. The effect and the body both
                // receive these two state objects, not copies of their values.
                obj2 = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), policy);
                composer.updateRememberedValue(obj2);
            }
            MutableState files = (MutableState) obj2;
            Object obj3 = composer.rememberedValue();
            if (obj3 == empty) {
                obj3 = SnapshotStateKt.mutableStateOf(Boolean.TRUE, policy);
                composer.updateRememberedValue(obj3);
            }
            MutableState loading = (MutableState) obj3;
            Object obj4 = composer.rememberedValue();
            if (obj4 == empty) {
                // pageCount and currentPage both start at 1, and resultCount at 0. These int
                // states hold plain ints without boxing, and the effect and the body share all
                // three.
                obj4 = SnapshotIntStateKt.mutableIntStateOf(1);
                composer.updateRememberedValue(obj4);
            }
            MutableIntState pageCount = (MutableIntState) obj4;
            Object obj5 = composer.rememberedValue();
            if (obj5 == empty) {
                obj5 = SnapshotIntStateKt.mutableIntStateOf(1);
                composer.updateRememberedValue(obj5);
            }
            MutableIntState currentPage = (MutableIntState) obj5;
            Object obj6 = composer.rememberedValue();
            if (obj6 == empty) {
                obj6 = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(obj6);
            }
            MutableIntState resultCount = (MutableIntState) obj6;
            Object obj7 = composer.rememberedValue();
            if (obj7 == empty) {
                // searchText starts empty here, while SearchScreen seeds it from its query. It
                // goes only to the body, not to the effect.
                obj7 = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(obj7);
            }
            MutableState searchText = (MutableState) obj7;
            Object obj8 = composer.rememberedValue();
            if (obj8 == empty) {
                // showDetails, detailsLoading, fileDetails (starting null) and detailsTitle
                // (starting empty) reach only the body; the effect lambda captures none of them.
                obj8 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(obj8);
            }
            MutableState showDetails = (MutableState) obj8;
            Object obj9 = composer.rememberedValue();
            if (obj9 == empty) {
                obj9 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(obj9);
            }
            MutableState detailsLoading = (MutableState) obj9;
            Object obj10 = composer.rememberedValue();
            if (obj10 == empty) {
                obj10 = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(obj10);
            }
            MutableState fileDetails = (MutableState) obj10;
            Object obj11 = composer.rememberedValue();
            if (obj11 == empty) {
                obj11 = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(obj11);
            }
            MutableState detailsTitle = (MutableState) obj11;
            ChannelSource channelSource;
            try {
                ChannelSource.Companion.getClass();
                // parse runs on every recomposition, because its result is not remembered. Any
                // Exception it throws is caught, and MEDIA is used instead. A category that
                // ChannelParser rejects therefore renders as MEDIA, while the effect still
                // receives the raw category string.
                channelSource = ChannelParser.parse(category);
            } catch (Exception unused) {
                channelSource = ChannelSource.MEDIA;
            }
            // Rebuild the effect lambda when any value it captures changes. (i2 & 14) == 4 means
            // slot 0, category, was reported changed. (i2 & 7168) == 2048 means slot 3, toLogin, was
            // reported changed, since 7168 is 1024+2048+4096. back and onSearch are
            // not captured by the effect, so they are left out.
            boolean changed = composer.changedInstance(coroutineScope) | composer.changedInstance(client) | (i2 & 14) == 4 | composer.changedInstance(channelRepository) | (i2 & 7168) == 2048 | composer.changedInstance(context);
            // The effect lambda is rebuilt only when changed is true or on the first composition.
            // Otherwise the instance from the previous run is reused, with the values it captured
            // then.
            Object obj12 = composer.rememberedValue();
            if (changed || obj12 == empty) {
                // The states passed here are the same remembered objects the body receives, so the
                // effect and the body read and write one set of state.
                obj12 = new ActionSuspendLambda(coroutineScope, client, category, channelRepository, toLogin, context, loading, files, pageCount, currentPage, resultCount, null);
                composer.updateRememberedValue(obj12);
            }
            // category is passed as the effect key.
            EffectsKt.LaunchedEffect(category, (Function2) obj12, composer, 0);
            // The top section and the body share coroutineScope, the repository and toLogin, so
            // actions from either one act on the same objects.
            callByJvmName(ScaffoldKt.class, "Scaffold-TvnljyQ", null, null, ComposableLambdaKt.rememberComposableLambda(-134820390, true, new ScreenSection(channelSource, back, coroutineScope, channelRepository, toLogin), composer, 54), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(1451022053, true, new MediaListContent(channelSource, coroutineScope, client, category, channelRepository, toLogin, context, focusManager, onSearch, searchText, resultCount, files, loading, pageCount, currentPage, detailsLoading, showDetails, detailsTitle, fileDetails), composer, 54), composer, 805306416, 509);
        }
        // endRestartGroup may return null, in which case no restart is registered. Otherwise the
        // screen registers an object built from its own arguments, which the runtime uses to call
        // the screen again.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // This ScreenSection takes category, the three callbacks and i. That argument list
            // differs from the ScreenSection passed to the Scaffold above, which takes
            // channelSource, back, coroutineScope, the repository and toLogin.
            endRestartGroup.updateScope(new ScreenSection(category, back, onSearch, toLogin, i));
        }
    }

    /**
     * Home screen. It collects two repository flows as state and starts an effect with
     * Unit as its key.
     */
    public static final void HomeScreen(final Function2 onSearch, final Function1 onBrowse, final Function0 toProfile, final Function0 toMyFiles, final Function0 toLogin, Composer composer, int i) {
        int i2;
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        onSearch.getClass();
        onBrowse.getClass();
        toProfile.getClass();
        toMyFiles.getClass();
        toLogin.getClass();
        composer.startRestartGroup(463061954);
        // Five slots, all compared by identity: onSearch 4/2, onBrowse 32/16, toProfile 256/128,
        // toMyFiles 2048/1024 and toLogin 16384/8192.
        i2 = i | (composer.changedInstance(onSearch) ? 4 : 2) | (composer.changedInstance(onBrowse) ? 32 : 16) | (composer.changedInstance(toProfile) ? 256 : 128) | (composer.changedInstance(toMyFiles) ? 2048 : 1024) | (composer.changedInstance(toLogin) ? 16384 : 8192);
        // 9363 is 8192+1024+128+16+2+1. With i of 0 and nothing changed, i2 is 2+16+128+1024+8192
        // = 9362, and the body may be skipped. Any reported change, or bit 0 set in i, breaks the
        // match.
        if ((i2 & 9363) == 9362 && composer.getSkipping()) {
            // A skip keeps the Scaffold and both content lambdas from the last run, along with
            // every remembered state.
            composer.skipToGroupEnd();
        } else {
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                // The scope is made and held as in BrowseScreen. Here it goes only to the top
                // section; the effect lambda does not capture it.
                CoroutineScope scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller holder = new CompositionScopedCoroutineScopeCanceller(scope);
                composer.updateRememberedValue(holder);
                rememberedValue = holder;
            }
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedValue).getCoroutineScope();
            AFDSApplication.Companion.getClass();
            // The repository is fetched before the client, the reverse of the other screens.
            // Neither call touches the composer, so this order has no effect on slot positions.
            ChannelRepository channelRepository = AFDSApplication.Companion.getInstance().getSessionManager();
            ApiService client = AFDSApplication.Companion.getInstance().getApiClient();
            // focusManager goes only to the body, MainScreen.
            FocusManager focusManager = composer.consume(CompositionLocalsKt.getLocalFocusManager());
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableState searchText = (MutableState) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                // searchMode starts at ChannelSource.MEDIA, the same value the media screens fall
                // back to when parsing a category fails.
                rememberedValue3 = SnapshotStateKt.mutableStateOf(ChannelSource.MEDIA, policy);
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableState searchMode = (MutableState) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                // fileCount starts null. Apart from the client, it is the only value the effect
                // lambda receives.
                rememberedValue4 = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(rememberedValue4);
            }
            MutableState fileCount = (MutableState) rememberedValue4;
            Boolean value = Boolean.FALSE;
            // Each collectAsState call collects its flow into a State that holds false until the
            // flow's first emission. Both calls share the same false value object.
            State showMix = SnapshotStateKt.collectAsState(channelRepository.showMixFlow, value, null, composer, 48, 2);
            State showMyFiles = SnapshotStateKt.collectAsState(channelRepository.showMyFilesFlow, value, null, composer, 48, 2);
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Only the client is checked. fileCount is a remembered instance that stays the same,
            // so the lambda is rebuilt only when getApiClient returns a different object.
            boolean changed = composer.changedInstance(client);
            Object rememberedValue5 = composer.rememberedValue();
            if (changed || rememberedValue5 == empty) {
                rememberedValue5 = new CoroutineLambda(client, fileCount, null, 11);
                composer.updateRememberedValue(rememberedValue5);
            }
            // The key is Unit, which never changes, so the effect starts once when HomeScreen
            // enters the composition and runs until it leaves. A lambda rebuilt in between does
            // not replace the running one.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) rememberedValue5, composer, 0);
            // MainScreen takes the two flags as the State that collectAsState returns.
            callByJvmName(ScaffoldKt.class, "Scaffold-TvnljyQ", null, null, ComposableLambdaKt.rememberComposableLambda(2079391870, true, new ChannelContent(coroutineScope, channelRepository, client, context, toProfile, toLogin), composer, 54), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(676131795, true, new MainScreen(toMyFiles, context, focusManager, onSearch, searchMode, showMix, searchText, fileCount, onBrowse, showMyFiles), composer, 54), composer, 805306416, 509);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // This ScreenSection takes the five callbacks and i, so a restart repeats the call
            // with the same arguments.
            endRestartGroup.updateScope(new ScreenSection(onSearch, onBrowse, toProfile, toMyFiles, toLogin, i));
        }
    }

    /**
     * Login screen drawn on a full-size surface in the theme's surface color. It starts no effect
     * itself; everything it does runs through the content lambda.
     */
    public static final void LoginScreen(final Function0 toHome, final Function0 toSetup, Composer composer, int i) {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        // Only toHome is null-checked. toSetup is compared with changedInstance and passed on
        // as is.
        toHome.getClass();
        composer.startRestartGroup(10219237);
        // Two slots: toHome 4/2 and toSetup 32/16. 19 is 16+2+1. Example: with i of 0 and both
        // unchanged, the value is 2|16 = 18, and the body may be skipped; a new toSetup gives
        // 2|32, which masks to 2, so the body runs.
        if (((i | (composer.changedInstance(toHome) ? 4 : 2) | (composer.changedInstance(toSetup) ? 32 : 16)) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The context is passed only to the content lambda, since this screen starts no
            // effect.
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                // The scope holder follows the same remember pattern as the other screens, so the
                // content lambda keeps one scope across recompositions.
                CoroutineScope scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(scope);
                composer.updateRememberedValue(scopeHolder);
                rememberedValue = scopeHolder;
            }
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedValue).getCoroutineScope();
            FocusManager focusManager = composer.consume(CompositionLocalsKt.getLocalFocusManager());
            AFDSApplication.Companion.getClass();
            ApiService client = AFDSApplication.Companion.getInstance().getApiClient();
            // With no effect here, the client, the repository and the scope reach only the content
            // lambda, which receives both callbacks as well.
            ChannelRepository channelRepository = AFDSApplication.Companion.getInstance().getSessionManager();
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                // username and code start empty. Just below, showSignIn starts true and isBusy
                // false.
                rememberedValue2 = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableState username = (MutableState) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableState code = (MutableState) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                rememberedValue4 = SnapshotStateKt.mutableStateOf(Boolean.TRUE, policy);
                composer.updateRememberedValue(rememberedValue4);
            }
            MutableState showSignIn = (MutableState) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                rememberedValue5 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableState isBusy = (MutableState) rememberedValue5;
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == empty) {
                // errorMessage starts null, while provider and telegramLink start as empty
                // strings.
                rememberedValue6 = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(rememberedValue6);
            }
            MutableState errorMessage = (MutableState) rememberedValue6;
            Object rememberedValue7 = composer.rememberedValue();
            if (rememberedValue7 == empty) {
                rememberedValue7 = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(rememberedValue7);
            }
            MutableState provider = (MutableState) rememberedValue7;
            Object rememberedValue8 = composer.rememberedValue();
            if (rememberedValue8 == empty) {
                rememberedValue8 = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(rememberedValue8);
            }
            MutableState telegramLink = (MutableState) rememberedValue8;
            // The ColorScheme is read from its composition local, so a change to that local
            // recomposes this body, and the surface color is read again.
            ColorScheme appColorScheme = composer.consume(ColorSchemeKt.getLocalColorScheme());
            // getSurface is called through callByJvmName by its JVM name and returns a Long, which
            // is unboxed into surfaceColor. A null return would throw NullPointerException here.
            long surfaceColor = (Long) callByJvmName(ColorScheme.class, "getSurface-0d7_KjU", appColorScheme);
            // fillMaxSize with fraction 1.0 makes the surface take all the space it is given. The
            // content lambda receives all seven remembered states, both callbacks, the scope, the
            // services, the context and focusManager.
            callByJvmName(SurfaceKt.class, "Surface-T9BRK9s", null, SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, surfaceColor, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(388568682, true, new SearchBarContent(focusManager, coroutineScope, client, channelRepository, context, toSetup, toHome, errorMessage, showSignIn, username, isBusy, provider, telegramLink, code), composer, 54), composer, 12582918, 122);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The trailing 0 sits in the same position where MyFilesScreen passes 1 and
            // ProfileScreen passes 2 to ComposeRowAction.
            endRestartGroup.updateScope(new ComposeRowAction(toHome, toSetup, i, 0));
        }
    }

    /**
     * My Files screen. It starts an effect keyed on Unit and passes the shared paging and
     * loading states to both the effect and the body.
     */
    public static final void MyFilesScreen(final Function0 back, final Function0 toLogin, Composer composer, int i) {
        int i2;
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        back.getClass();
        toLogin.getClass();
        composer.startRestartGroup(1899287457);
        // back takes 4/2 and toLogin 32/16. OR-ing i in between gives the same result as any other
        // order.
        i2 = (composer.changedInstance(back) ? 4 : 2) | i | (composer.changedInstance(toLogin) ? 32 : 16);
        // 19 is 16+2+1. The body is skipped only when back and toLogin both report unchanged
        // and bit 0 is clear.
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                // The remembered holder keeps one scope, which the effect lambda, the top section
                // and the body all capture.
                CoroutineScope scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller holder = new CompositionScopedCoroutineScopeCanceller(scope);
                composer.updateRememberedValue(holder);
                rememberedValue = holder;
            }
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedValue).getCoroutineScope();
            AFDSApplication.Companion.getClass();
            ApiService client = AFDSApplication.Companion.getInstance().getApiClient();
            ChannelRepository channelRepository = AFDSApplication.Companion.getInstance().getSessionManager();
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                // Starts from emptyList(), the same initial value the two media screens use
                // for this state.
                rememberedValue2 = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), policy);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableState files = (MutableState) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                // files, loading, pageCount and currentPage are the four states the effect
                // receives. loading starts true and both page counters start at 1.
                rememberedValue3 = SnapshotStateKt.mutableStateOf(Boolean.TRUE, policy);
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableState loading = (MutableState) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                rememberedValue4 = SnapshotIntStateKt.mutableIntStateOf(1);
                composer.updateRememberedValue(rememberedValue4);
            }
            MutableIntState pageCount = (MutableIntState) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                rememberedValue5 = SnapshotIntStateKt.mutableIntStateOf(1);
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableIntState currentPage = (MutableIntState) rememberedValue5;
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == empty) {
                // The two details flags start false, fileDetails null and detailsTitle empty. Only
                // the body receives them.
                rememberedValue6 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedValue6);
            }
            MutableState detailsLoading = (MutableState) rememberedValue6;
            Object rememberedValue7 = composer.rememberedValue();
            if (rememberedValue7 == empty) {
                rememberedValue7 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedValue7);
            }
            MutableState showDetails = (MutableState) rememberedValue7;
            Object rememberedValue8 = composer.rememberedValue();
            if (rememberedValue8 == empty) {
                rememberedValue8 = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(rememberedValue8);
            }
            MutableState fileDetails = (MutableState) rememberedValue8;
            Object rememberedValue9 = composer.rememberedValue();
            if (rememberedValue9 == empty) {
                rememberedValue9 = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(rememberedValue9);
            }
            MutableState detailsTitle = (MutableState) rememberedValue9;
            // (i2 & 112) == 32 means slot 1, toLogin, was reported changed; 112 is 16+32+64.
            // back is not captured by the effect and is not part of the check.
            boolean changed4 = composer.changedInstance(coroutineScope) | composer.changedInstance(channelRepository) | (i2 & 112) == 32 | composer.changedInstance(client) | composer.changedInstance(context);
            Object rememberedValue10 = composer.rememberedValue();
            // If changed4 is false, the FilterStateLambda built earlier is reused with the values
            // it captured then.
            if (changed4 || rememberedValue10 == empty) {
                rememberedValue10 = new FilterStateLambda(coroutineScope, channelRepository, client, toLogin, context, loading, files, pageCount, currentPage, null);
                composer.updateRememberedValue(rememberedValue10);
            }
            // Keyed on Unit, so the effect runs once per entry into the composition. Unlike
            // BrowseScreen and SearchScreen, no parameter change restarts it.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) rememberedValue10, composer, 0);
            callByJvmName(ScaffoldKt.class, "Scaffold-TvnljyQ", null, null, ComposableLambdaKt.rememberComposableLambda(-215776163, true, new SetupStepContent(back, coroutineScope, channelRepository, toLogin, 0), composer, 54), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(1174136498, true, new ArticleListContent(coroutineScope, channelRepository, toLogin, client, context, files, loading, pageCount, currentPage, showDetails, detailsLoading, detailsTitle, fileDetails), composer, 54), composer, 805306416, 509);
        }
        // Here the top section is SetupStepContent with kind 0. ProfileScreen passes 1 and
        // SearchScreen 2 in the same position.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeRowAction(back, toLogin, i, 1));
        }
    }

    /**
     * Profile screen with the largest set of local state. Its effect receives five of these
     * states; the body receives all of them together with two collected flows.
     */
    public static final void ProfileScreen(final Function0 back, final Function0 toLogin, Composer composer, int i) {
        int i2;
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        back.getClass();
        toLogin.getClass();
        composer.startRestartGroup(-265438683);
        // Same two-slot layout as MyFilesScreen: back 4/2 and toLogin 32/16. With nothing changed
        // and i of 0, the masked value is 18, and the body may be skipped.
        i2 = i | (composer.changedInstance(back) ? 4 : 2) | (composer.changedInstance(toLogin) ? 32 : 16);
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                CoroutineScope scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(scope);
                composer.updateRememberedValue(scopeHolder);
                rememberedValue = scopeHolder;
            }
            // coroutineScope reaches the top section and the body, but not the effect.
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedValue).getCoroutineScope();
            AFDSApplication.Companion.getClass();
            ApiService client = AFDSApplication.Companion.getInstance().getApiClient();
            ChannelRepository channelRepository = AFDSApplication.Companion.getInstance().getSessionManager();
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                // Both texts start as "Loading..." and show that text until something writes a new
                // value. They are passed to the effect together with telegramId, channelId
                // and loading.
                rememberedValue2 = SnapshotStateKt.mutableStateOf("Loading...", policy);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableState email = (MutableState) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = SnapshotStateKt.mutableStateOf("Loading...", policy);
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableState userLine = (MutableState) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                // telegramId, and channelId further down, start null rather than as empty strings.
                // The effect receives both.
                rememberedValue4 = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(rememberedValue4);
            }
            MutableState telegramId = (MutableState) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                rememberedValue5 = SnapshotStateKt.mutableStateOf(Boolean.TRUE, policy);
                composer.updateRememberedValue(rememberedValue5);
            }
            // loading is the only Boolean state here that starts true. The four per-action flags,
            // passwordLoading, emailLoading, telegramLoading and channelLoading, start false.
            MutableState loading = (MutableState) rememberedValue5;
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == empty) {
                rememberedValue6 = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(rememberedValue6);
            }
            // The six input texts, currentPassword, newPassword, newEmail, emailCode,
            // newTelegramId and newChannelId, all start empty and reach only the body.
            MutableState currentPassword = (MutableState) rememberedValue6;
            Object rememberedValue7 = composer.rememberedValue();
            if (rememberedValue7 == empty) {
                rememberedValue7 = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(rememberedValue7);
            }
            MutableState newPassword = (MutableState) rememberedValue7;
            Object rememberedValue8 = composer.rememberedValue();
            if (rememberedValue8 == empty) {
                rememberedValue8 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedValue8);
            }
            // Each input group keeps its busy flag in its own state, separate from loading and
            // from the other groups' flags.
            MutableState passwordLoading = (MutableState) rememberedValue8;
            Object rememberedValue9 = composer.rememberedValue();
            if (rememberedValue9 == empty) {
                rememberedValue9 = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(rememberedValue9);
            }
            MutableState newEmail = (MutableState) rememberedValue9;
            Object rememberedValue10 = composer.rememberedValue();
            if (rememberedValue10 == empty) {
                rememberedValue10 = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(rememberedValue10);
            }
            MutableState emailCode = (MutableState) rememberedValue10;
            Object rememberedValue11 = composer.rememberedValue();
            if (rememberedValue11 == empty) {
                rememberedValue11 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedValue11);
            }
            MutableState emailLoading = (MutableState) rememberedValue11;
            Object rememberedValue12 = composer.rememberedValue();
            if (rememberedValue12 == empty) {
                rememberedValue12 = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(rememberedValue12);
            }
            MutableState newTelegramId = (MutableState) rememberedValue12;
            Object rememberedValue13 = composer.rememberedValue();
            if (rememberedValue13 == empty) {
                rememberedValue13 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedValue13);
            }
            MutableState telegramLoading = (MutableState) rememberedValue13;
            Object rememberedValue14 = composer.rememberedValue();
            if (rememberedValue14 == empty) {
                rememberedValue14 = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(rememberedValue14);
            }
            MutableState channelId = (MutableState) rememberedValue14;
            Object rememberedValue15 = composer.rememberedValue();
            if (rememberedValue15 == empty) {
                rememberedValue15 = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(rememberedValue15);
            }
            MutableState newChannelId = (MutableState) rememberedValue15;
            Object rememberedValue16 = composer.rememberedValue();
            if (rememberedValue16 == empty) {
                rememberedValue16 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedValue16);
            }
            MutableState channelLoading = (MutableState) rememberedValue16;
            // value is the shared false initial for the three collectAsState calls that follow.
            Boolean value = Boolean.FALSE;
            SnapshotStateKt.collectAsState(channelRepository.signedInFlow, value, null, composer, 48, 2);
            // showMixFlow and showMyFilesFlow start from false until they emit. The same defaults are
            // used in HomeScreen.
            State showMix = SnapshotStateKt.collectAsState(channelRepository.showMixFlow, value, null, composer, 48, 2);
            State showMyFiles = SnapshotStateKt.collectAsState(channelRepository.showMyFilesFlow, value, null, composer, 48, 2);
            // The effect does not capture back or coroutineScope. Only toLogin (slot 1, mask 112,
            // changed value 32), the repository, the client and the context rebuild it.
            boolean changed = (i2 & 112) == 32 | composer.changedInstance(channelRepository) | composer.changedInstance(client) | composer.changedInstance(context);
            Object rememberedValue17 = composer.rememberedValue();
            // A new NetworkStatusLambda is built when changed is true or on the first composition.
            // Otherwise the earlier instance and its captures are kept.
            if (changed || rememberedValue17 == empty) {
                rememberedValue17 = new NetworkStatusLambda(channelRepository, client, toLogin, context, email, userLine, telegramId, channelId, loading, null);
                composer.updateRememberedValue(rememberedValue17);
            }
            // Keyed on Unit. A new toLogin rebuilds the lambda in the slot, but a running effect
            // keeps the block it started with.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) rememberedValue17, composer, 0);
            // showMyFiles and showMix are passed in the opposite order from their collection: My Files first,
            // then Mix. Keep this order if the constructor's parameters change.
            callByJvmName(ScaffoldKt.class, "Scaffold-TvnljyQ", null, null, ComposableLambdaKt.rememberComposableLambda(1914464993, true, new SetupStepContent(back, coroutineScope, channelRepository, toLogin, 1), composer, 54), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(-990589642, true, new PageHeaderContent(coroutineScope, channelRepository, toLogin, loading, email, userLine, client, context, currentPassword, newPassword, passwordLoading, newEmail, emailCode, emailLoading, telegramId, newTelegramId, telegramLoading, channelId, newChannelId, channelLoading, showMyFiles, showMix), composer, 54), composer, 805306416, 509);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ComposeRowAction receives back, toLogin and i, with 2 as its last argument.
            endRestartGroup.updateScope(new ComposeRowAction(back, toLogin, i, 2));
        }
    }

    /**
     * Search screen within one category. query seeds an editable text state, category is parsed into a
     * ChannelSource, and both strings are effect keys.
     */
    public static final void SearchScreen(final String query, final String category, final Function0 back, final Function2 onSearch, final Function0 toLogin, Composer composer, int i) {
        int i2;
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        back.getClass();
        onSearch.getClass();
        toLogin.getClass();
        composer.startRestartGroup(-1017988375);
        // Five slots. query uses 4/2, category 32/16, back 256/128, onSearch 2048/1024 and
        // toLogin 16384/8192.
        i2 = i | (composer.changed(query) ? 4 : 2) | (composer.changed(category) ? 32 : 16) | (composer.changedInstance(back) ? 256 : 128) | (composer.changedInstance(onSearch) ? 2048 : 1024) | (composer.changedInstance(toLogin) ? 16384 : 8192);
        // 9363 is 8192+1024+128+16+2+1. Example: a new query with everything else unchanged gives
        // 4+16+128+1024+8192 = 9364. Since 9364 & 9363 is 9360, not 9362, the body runs.
        if ((i2 & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object obj = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (obj == empty) {
                CoroutineScope scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(scope);
                composer.updateRememberedValue(scopeHolder);
                obj = scopeHolder;
            }
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) obj).getCoroutineScope();
            // focusManager reaches only the body, SearchScreenContent.
            FocusManager focusManager = composer.consume(CompositionLocalsKt.getLocalFocusManager());
            AFDSApplication.Companion.getClass();
            ApiService client = AFDSApplication.Companion.getInstance().getApiClient();
            ChannelRepository channelRepository = AFDSApplication.Companion.getInstance().getSessionManager();
            Object obj2 = composer.rememberedValue();
            if (obj2 == empty) {
                obj2 = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), policy);
                composer.updateRememberedValue(obj2);
            }
            MutableState files = (MutableState) obj2;
            Object obj3 = composer.rememberedValue();
            if (obj3 == empty) {
                obj3 = SnapshotStateKt.mutableStateOf(Boolean.TRUE, policy);
                composer.updateRememberedValue(obj3);
            }
            MutableState loading = (MutableState) obj3;
            Object obj4 = composer.rememberedValue();
            if (obj4 == empty) {
                // pageCount and currentPage start at 1 and resultCount at 0, as in BrowseScreen.
                // The effect and the body share all three.
                obj4 = SnapshotIntStateKt.mutableIntStateOf(1);
                composer.updateRememberedValue(obj4);
            }
            MutableIntState pageCount = (MutableIntState) obj4;
            Object obj5 = composer.rememberedValue();
            if (obj5 == empty) {
                obj5 = SnapshotIntStateKt.mutableIntStateOf(1);
                composer.updateRememberedValue(obj5);
            }
            MutableIntState currentPage = (MutableIntState) obj5;
            Object obj6 = composer.rememberedValue();
            if (obj6 == empty) {
                obj6 = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(obj6);
            }
            MutableIntState resultCount = (MutableIntState) obj6;
            Object obj7 = composer.rememberedValue();
            if (obj7 == empty) {
                // The text state is seeded from query only on the first composition. A later query is
                // not copied in, because the remembered state is returned as is; query still reaches
                // the effect as a key below.
                obj7 = SnapshotStateKt.mutableStateOf(query, policy);
                composer.updateRememberedValue(obj7);
            }
            MutableState searchText = (MutableState) obj7;
            Object obj8 = composer.rememberedValue();
            if (obj8 == empty) {
                obj8 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(obj8);
            }
            MutableState showDetails = (MutableState) obj8;
            Object obj9 = composer.rememberedValue();
            if (obj9 == empty) {
                obj9 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(obj9);
            }
            MutableState detailsLoading = (MutableState) obj9;
            Object obj10 = composer.rememberedValue();
            if (obj10 == empty) {
                obj10 = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(obj10);
            }
            MutableState fileDetails = (MutableState) obj10;
            Object obj11 = composer.rememberedValue();
            if (obj11 == empty) {
                obj11 = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(obj11);
            }
            MutableState detailsTitle = (MutableState) obj11;
            Object obj12 = composer.rememberedValue();
            if (obj12 == empty) {
                // detailsType appears only on this screen. It starts empty and goes only to the
                // body, next to detailsTitle.
                obj12 = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(obj12);
            }
            MutableState detailsType = (MutableState) obj12;
            ChannelSource channelSource;
            try {
                ChannelSource.Companion.getClass();
                // Any Exception from parse yields MEDIA. channelSource reaches only the body; the
                // top section does not get it, and the effect receives the raw category string.
                channelSource = ChannelParser.parse(category);
            } catch (Exception unused) {
                channelSource = ChannelSource.MEDIA;
            }
            // (i2 & 14) == 4 means query changed, and (i2 & 112) == 32 means category changed. (i2 &
            // 57344) == 16384 means toLogin changed, since 57344 is 8192+16384+32768. back
            // and onSearch are not captured by the effect.
            boolean changed5 = composer.changedInstance(coroutineScope) | (i2 & 14) == 4 | (i2 & 112) == 32 | composer.changedInstance(client) | composer.changedInstance(channelRepository) | (i2 & 57344) == 16384 | composer.changedInstance(context);
            Object obj13 = composer.rememberedValue();
            // MediaDetailEffect captures query and category as they were when it was built. A new
            // value of either one rebuilds it here and, as an effect key below, also restarts the
            // effect.
            if (changed5 || obj13 == empty) {
                obj13 = new MediaDetailEffect(coroutineScope, query, category, client, channelRepository, toLogin, context, loading, files, pageCount, currentPage, resultCount, null);
                composer.updateRememberedValue(obj13);
            }
            // Both query and category are passed to the effect call as keys.
            EffectsKt.LaunchedEffect(query, category, (Function2) obj13, composer, 0);
            callByJvmName(ScaffoldKt.class, "Scaffold-TvnljyQ", null, null, ComposableLambdaKt.rememberComposableLambda(-1802897755, true, new SetupStepContent(back, coroutineScope, channelRepository, toLogin, 2), composer, 54), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(1417984826, true, new SearchScreenContent(query, channelSource, coroutineScope, category, client, channelRepository, toLogin, context, focusManager, onSearch, searchText, resultCount, files, loading, pageCount, currentPage, detailsLoading, showDetails, detailsTitle, detailsType, fileDetails), composer, 54), composer, 805306416, 509);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // This ScreenSection takes both strings, the three callbacks and i, so a restart
            // repeats the call with the same arguments.
            endRestartGroup.updateScope(new ScreenSection(query, category, back, onSearch, toLogin, i));
        }
    }

    /**
     * Setup screen. Its effect runs a ChannelSetupJob with the repository, the client, toHome
     * and two state holders, and its content receives the rest.
     */
    public static final void SetupScreen(final Function0 toHome, final Function0 setupAction, final Function0 toLogin, Composer composer, int i) {
        int i2;
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        toHome.getClass();
        setupAction.getClass();
        toLogin.getClass();
        composer.startRestartGroup(743365745);
        // Only toHome (slot 0, 4/2) and toLogin (slot 2, 256/128) get change flags here. Slot
        // 1 keeps whatever the caller put in i.
        i2 = (composer.changedInstance(toHome) ? 4 : 2) | i | (composer.changedInstance(toLogin) ? 256 : 128);
        // 131 is 128+2+1. Example: with i of 0 and both toHome and toLogin unchanged, the value is
        // 2|128 = 130, and the body may be skipped. setAction's slot, 32/16, lies outside the
        // mask.
        if ((i2 & 131) == 130 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                CoroutineScope scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(scope);
                composer.updateRememberedValue(scopeHolder);
                rememberedValue = scopeHolder;
            }
            // coroutineScope goes only to the content lambda; ChannelSetupJob does not capture it.
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedValue).getCoroutineScope();
            AFDSApplication.Companion.getClass();
            ApiService client = AFDSApplication.Companion.getInstance().getApiClient();
            ChannelRepository channelRepository = AFDSApplication.Companion.getInstance().getSessionManager();
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                // userIdText and channelIdText start empty and reach only the content lambda.
                rememberedValue2 = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableState userIdText = (MutableState) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableState channelIdText = (MutableState) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                // stepLoading and refreshing start false and go only to the content. setupLoading,
                // below, starts true and is passed only to the job.
                rememberedValue4 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedValue4);
            }
            MutableState stepLoading = (MutableState) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                rememberedValue5 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableState refreshing = (MutableState) rememberedValue5;
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == empty) {
                rememberedValue6 = SnapshotStateKt.mutableStateOf(Boolean.TRUE, policy);
                composer.updateRememberedValue(rememberedValue6);
            }
            MutableState setupLoading = (MutableState) rememberedValue6;
            Object rememberedValue7 = composer.rememberedValue();
            if (rememberedValue7 == empty) {
                // stepper starts at 1. It is the only state that both the job and the content
                // receive.
                rememberedValue7 = SnapshotIntStateKt.mutableIntStateOf(1);
                composer.updateRememberedValue(rememberedValue7);
            }
            MutableIntState stepper = (MutableIntState) rememberedValue7;
            Object rememberedValue8 = composer.rememberedValue();
            if (rememberedValue8 == empty) {
                // error starts null and is given only to the content lambda.
                rememberedValue8 = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(rememberedValue8);
            }
            MutableState error = (MutableState) rememberedValue8;
            // Only the repository, the client, and toHome (slot 0: mask 14, changed value 4)
            // rebuild the job. toLogin is used by the content only.
            boolean changed3 = composer.changedInstance(channelRepository) | composer.changedInstance(client) | (i2 & 14) == 4;
            Object rememberedValue9 = composer.rememberedValue();
            // The job is rebuilt only when changed3 is true or on the first composition. Because
            // the effect is keyed on Unit, a rebuilt job does not restart the one already running.
            if (changed3 || rememberedValue9 == empty) {
                rememberedValue9 = new ChannelSetupJob(channelRepository, client, toHome, setupLoading, stepper, null);
                composer.updateRememberedValue(rememberedValue9);
            }
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) rememberedValue9, composer, 0);
            // As in LoginScreen, the surface color comes from the current ColorScheme and is
            // unboxed from the Long that getSurface returns.
            ColorScheme appColorScheme = composer.consume(ColorSchemeKt.getLocalColorScheme());
            long surfaceColor = (Long) callByJvmName(ColorScheme.class, "getSurface-0d7_KjU", appColorScheme);
            callByJvmName(SurfaceKt.class, "Surface-T9BRK9s", null, SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, surfaceColor, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(1755849142, true, new SetupScreen(coroutineScope, channelRepository, client, toHome, toLogin, stepper, error, userIdText, stepLoading, channelIdText, refreshing), composer, 54), composer, 12582918, 122);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // SetupStepContentScope carries all three callbacks, including setupAction, plus i. A
            // restart therefore passes setupAction through even though it got no change flag in
            // this run.
            endRestartGroup.updateScope(new SetupStepContentScope(toHome, setupAction, toLogin, i));
        }
    }

    /** The Boolean-state setter CodeSubmitTask calls: app.setup.setPlayingState; the six after it are copies. */
    public static final void setEnabledState(MutableState<Boolean> mutableState, boolean z) {
        StateSettersKt.setPlayingState(mutableState, z);
    }

    public static final void MyFilesScreen$lambda$19(MutableState mutableState, boolean z) {
        // z is boxed to Boolean and written through setValue. If the state uses the
        // structural-equality policy, as the screens' states do, writing the value it already
        // holds records no change.
        mutableState.setValue(z);
    }

    public static final void MyFilesScreen$lambda$20(MutableState mutableState, boolean z) {
        mutableState.setValue(z);
    }

    public static final void BrowseScreen$lambda$27(MutableState mutableState, boolean z) {
        mutableState.setValue(z);
    }

    public static final void BrowseScreen$lambda$29(MutableState mutableState, boolean z) {
        mutableState.setValue(z);
    }

    public static final void SearchScreen$lambda$38(MutableState mutableState, boolean z) {
        mutableState.setValue(z);
    }

    public static final void SearchScreen$lambda$40(MutableState mutableState, boolean z) {
        // This is the last of the six setters with this same body. Each writes z into the given
        // state and returns nothing, so a null state throws NullPointerException at setValue.
        mutableState.setValue(z);
    }
}
