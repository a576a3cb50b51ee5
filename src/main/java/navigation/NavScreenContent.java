/*
 * Draws one navigation destination per instance, chosen by $r8$classId: 0 profile, 1 my_files, 2
 * login, 3 setup, 4 home, 5 search, and 6 or any other id browse, matching the NavGraphRoutes
 * registrations. Each branch builds the callbacks its screen needs from the shared
 * NavHostController and keeps them in the composer so recompositions reuse them. It then passes
 * them to a LoadingStates screen function. The search and browse branches also read route
 * arguments from the back stack entry's bundle, with fallbacks when they are absent.
 */
package navigation;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.setup.LoadingStates;

import callbacks.IndexedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * A Function4 that receives the AnimatedContentScope, the NavBackStackEntry, the Composer and the
 * changed-flags int that a composable destination's content is called with.
 */
public final class NavScreenContent implements Function4 {
    public final int $r8$classId;
    public final NavHostController $nav;

    /**
     * nav is shared by every callback this instance creates. classId stays fixed for the
     * instance's life.
     */
    public NavScreenContent(NavHostController nav, int classId) {
        this.$r8$classId = classId;
        this.$nav = nav;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Both casts happen before the switch, so every id needs obj to be an AnimatedContentScope
        // and obj2 a NavBackStackEntry; otherwise a ClassCastException is thrown.
        AnimatedContentScope scope = (AnimatedContentScope) obj;
        NavBackStackEntry entry = (NavBackStackEntry) obj2;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                // getClass() null-checks scope and entry, so a null value throws
                // NullPointerException before anything is remembered.
                scope.getClass();
                entry.getClass();
                NavHostController nav = this.$nav;
                // Each callback is rebuilt only when composer.changed(nav) is true or the stored value
                // is Composer.Empty; otherwise the instance read back from the composer is reused.
                boolean zChanged = composer.changed(nav);
                Object rememberedValue = composer.rememberedValue();
                if (zChanged || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new NavigateCallback(nav, 5);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 back = (Function0) rememberedValue;
                // rememberedValue() hands back slots in call order, so these blocks must keep the
                // same order and count on every pass. Swapping them would return the other
                // callback's stored object.
                boolean zChanged2 = composer.changed(nav);
                Object rememberedValue2 = composer.rememberedValue();
                if (zChanged2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavigateCallback(nav, 6);
                    composer.updateRememberedValue(rememberedValue2);
                }
                // Callback 5 calls nav.popBackStack(); callback 6 targets the login route.
                LoadingStates.ProfileScreen(back, (Function0) rememberedValue2, composer, 0);
                break;
            case 1:
                Composer composer2 = (Composer) obj3;
                ((Number) obj4).intValue();
                scope.getClass();
                entry.getClass();
                NavHostController nav2 = this.$nav;
                // Same pattern as the profile branch: callback 7 becomes the back action and
                // callback 8 the second action.
                boolean zChanged3 = composer2.changed(nav2);
                Object rememberedValue3 = composer2.rememberedValue();
                if (zChanged3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NavigateCallback(nav2, 7);
                    composer2.updateRememberedValue(rememberedValue3);
                }
                Function0 back2 = (Function0) rememberedValue3;
                boolean zChanged4 = composer2.changed(nav2);
                Object rememberedValue4 = composer2.rememberedValue();
                if (zChanged4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new NavigateCallback(nav2, 8);
                    composer2.updateRememberedValue(rememberedValue4);
                }
                // Callback 7 calls nav.popBackStack(); callback 8 targets the login route.
                LoadingStates.MyFilesScreen(back2, (Function0) rememberedValue4, composer2, 0);
                break;
            case 2:
                Composer composer3 = (Composer) obj3;
                ((Number) obj4).intValue();
                scope.getClass();
                entry.getClass();
                NavHostController nav3 = this.$nav;
                // Callback 11 navigates to home and callback 12 to setup, each with its own
                // NavBuilderLambda options. They become LoginScreen's first and second arguments.
                boolean zChanged5 = composer3.changed(nav3);
                Object rememberedValue5 = composer3.rememberedValue();
                if (zChanged5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new NavigateCallback(nav3, 11);
                    composer3.updateRememberedValue(rememberedValue5);
                }
                Function0 toHome = (Function0) rememberedValue5;
                boolean zChanged6 = composer3.changed(nav3);
                Object rememberedValue6 = composer3.rememberedValue();
                if (zChanged6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                    rememberedValue6 = new NavigateCallback(nav3, 12);
                    composer3.updateRememberedValue(rememberedValue6);
                }
                LoadingStates.LoginScreen(toHome, (Function0) rememberedValue6, composer3, 0);
                break;
            case 3:
                Composer composer4 = (Composer) obj3;
                ((Number) obj4).intValue();
                scope.getClass();
                entry.getClass();
                NavHostController nav4 = this.$nav;
                boolean zChanged7 = composer4.changed(nav4);
                Object rememberedValue7 = composer4.rememberedValue();
                // Callback 13 navigates to home and is passed to SetupScreen as its first
                // argument.
                if (zChanged7 || rememberedValue7 == Composer.Companion.getEmpty()) {
                    rememberedValue7 = new NavigateCallback(nav4, 13);
                    composer4.updateRememberedValue(rememberedValue7);
                }
                Function0 toHome2 = (Function0) rememberedValue7;
                // IndexedCallback does not use nav, so this slot is filled only while it still
                // holds Composer.Empty. After that it is kept even when nav changes.
                Object rememberedValue8 = composer4.rememberedValue();
                if (rememberedValue8 == Composer.Companion.getEmpty()) {
                    rememberedValue8 = new IndexedCallback(28);
                    composer4.updateRememberedValue(rememberedValue8);
                }
                Function0 setupAction = (Function0) rememberedValue8;
                boolean zChanged8 = composer4.changed(nav4);
                Object rememberedValue9 = composer4.rememberedValue();
                if (zChanged8 || rememberedValue9 == Composer.Companion.getEmpty()) {
                    // Callback 14 falls into NavigateCallback's default branch, which navigates to
                    // login with NavBuilderLambda 24.
                    rememberedValue9 = new NavigateCallback(nav4, 14);
                    composer4.updateRememberedValue(rememberedValue9);
                }
                // All three callbacks are Function0, so only their position here ties each one to
                // its role.
                LoadingStates.SetupScreen(toHome2, setupAction, (Function0) rememberedValue9, composer4, 48);
                break;
            case 4:
                Composer composer5 = (Composer) obj3;
                ((Number) obj4).intValue();
                scope.getClass();
                entry.getClass();
                NavHostController nav5 = this.$nav;
                boolean zChanged9 = composer5.changed(nav5);
                Object rememberedValue10 = composer5.rememberedValue();
                if (zChanged9 || rememberedValue10 == Composer.Companion.getEmpty()) {
                    // NavigateAction 0 takes a query and a category and navigates to the search
                    // route with no options builder.
                    rememberedValue10 = new NavigateAction(nav5, 0, (byte) 0);
                    composer5.updateRememberedValue(rememberedValue10);
                }
                Function2 action = (Function2) rememberedValue10;
                boolean zChanged10 = composer5.changed(nav5);
                Object rememberedValue11 = composer5.rememberedValue();
                if (zChanged10 || rememberedValue11 == Composer.Companion.getEmpty()) {
                    // NavGraphRoutes with id 1 takes a category string and navigates to
                    // browse/<category>.
                    rememberedValue11 = new NavGraphRoutes(nav5, 1);
                    composer5.updateRememberedValue(rememberedValue11);
                }
                Function1 toBrowse = (Function1) rememberedValue11;
                boolean zChanged11 = composer5.changed(nav5);
                Object rememberedValue12 = composer5.rememberedValue();
                if (zChanged11 || rememberedValue12 == Composer.Companion.getEmpty()) {
                    // Callbacks 0, 1 and 2 navigate to profile, my_files and login. Each block
                    // checks nav itself, so a new controller rebuilds every home action on the
                    // same pass.
                    rememberedValue12 = new NavigateCallback(nav5, 0);
                    composer5.updateRememberedValue(rememberedValue12);
                }
                Function0 toProfile = (Function0) rememberedValue12;
                boolean zChanged12 = composer5.changed(nav5);
                Object rememberedValue13 = composer5.rememberedValue();
                if (zChanged12 || rememberedValue13 == Composer.Companion.getEmpty()) {
                    rememberedValue13 = new NavigateCallback(nav5, 1);
                    composer5.updateRememberedValue(rememberedValue13);
                }
                Function0 toMyFiles = (Function0) rememberedValue13;
                boolean zChanged13 = composer5.changed(nav5);
                Object rememberedValue14 = composer5.rememberedValue();
                if (zChanged13 || rememberedValue14 == Composer.Companion.getEmpty()) {
                    rememberedValue14 = new NavigateCallback(nav5, 2);
                    composer5.updateRememberedValue(rememberedValue14);
                }
                // HomeScreen receives the search, browse, profile, my_files and login actions in
                // that order. Swapping two of the Function0 arguments would compile but send the
                // user to the wrong route.
                LoadingStates.HomeScreen(action, toBrowse, toProfile, toMyFiles, (Function0) rememberedValue14, composer5, 0);
                break;
            case 5:
                Composer composer6 = (Composer) obj3;
                ((Number) obj4).intValue();
                scope.getClass();
                entry.getClass();
                // entry.getArguments() may return null, so both argument reads guard for it.
                BaseBundle queryArgs = entry.getArguments();
                String query;
                // A missing bundle or a missing key gives an empty query rather than null, so
                // SearchScreen always receives a non-null string.
                if (queryArgs == null || (query = queryArgs.getString("query")) == null) {
                    query = "";
                }
                BaseBundle categoryArgs = entry.getArguments();
                String category;
                // category falls back to "files" under the same conditions.
                if (categoryArgs == null || (category = categoryArgs.getString("category")) == null) {
                    category = "files";
                }
                NavHostController nav6 = this.$nav;
                boolean zChanged14 = composer6.changed(nav6);
                Object rememberedValue15 = composer6.rememberedValue();
                if (zChanged14 || rememberedValue15 == Composer.Companion.getEmpty()) {
                    rememberedValue15 = new NavigateCallback(nav6, 3);
                    composer6.updateRememberedValue(rememberedValue15);
                }
                Function0 back3 = (Function0) rememberedValue15;
                boolean zChanged15 = composer6.changed(nav6);
                Object rememberedValue16 = composer6.rememberedValue();
                if (zChanged15 || rememberedValue16 == Composer.Companion.getEmpty()) {
                    rememberedValue16 = new NavigateAction(nav6, 1, (byte) 0);
                    composer6.updateRememberedValue(rememberedValue16);
                }
                Function2 action2 = (Function2) rememberedValue16;
                boolean zChanged16 = composer6.changed(nav6);
                Object rememberedValue17 = composer6.rememberedValue();
                if (zChanged16 || rememberedValue17 == Composer.Companion.getEmpty()) {
                    rememberedValue17 = new NavigateCallback(nav6, 4);
                    composer6.updateRememberedValue(rememberedValue17);
                }
                // Callback 3 calls nav.popBackStack(); NavigateAction 1 searches via navigate(route, builder); callback 4 targets
                // login.
                LoadingStates.SearchScreen(query, category, back3, action2, (Function0) rememberedValue17, composer6, 0);
                break;
            default:
                Composer composer7 = (Composer) obj3;
                ((Number) obj4).intValue();
                scope.getClass();
                entry.getClass();
                BaseBundle browseArgs = entry.getArguments();
                String browseCategory;
                // Same fallback as the search branch: no bundle or no category key gives "files".
                if (browseArgs == null || (browseCategory = browseArgs.getString("category")) == null) {
                    browseCategory = "files";
                }
                NavHostController nav7 = this.$nav;
                boolean zChanged17 = composer7.changed(nav7);
                Object rememberedValue18 = composer7.rememberedValue();
                if (zChanged17 || rememberedValue18 == Composer.Companion.getEmpty()) {
                    rememberedValue18 = new NavigateCallback(nav7, 9);
                    composer7.updateRememberedValue(rememberedValue18);
                }
                Function0 back4 = (Function0) rememberedValue18;
                boolean zChanged18 = composer7.changed(nav7);
                Object rememberedValue19 = composer7.rememberedValue();
                if (zChanged18 || rememberedValue19 == Composer.Companion.getEmpty()) {
                    rememberedValue19 = new NavigateAction(nav7, 3, (byte) 0);
                    composer7.updateRememberedValue(rememberedValue19);
                }
                Function2 action3 = (Function2) rememberedValue19;
                boolean zChanged19 = composer7.changed(nav7);
                Object rememberedValue20 = composer7.rememberedValue();
                if (zChanged19 || rememberedValue20 == Composer.Companion.getEmpty()) {
                    rememberedValue20 = new NavigateCallback(nav7, 10);
                    composer7.updateRememberedValue(rememberedValue20);
                }
                // Callback 9 calls nav.popBackStack(), NavigateAction 3 searches via navigate(route), callback 10
                // targets login.
                LoadingStates.BrowseScreen(browseCategory, back4, action3, (Function0) rememberedValue20, composer7, 0);
                break;
        }
        // Every id returns Unit; the screens are emitted through the composer, not returned.
        return Unit.INSTANCE;
    }
}
