package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function1;

import navigation.NavGraphRoutes;
import navigation.NavigateAction;

/**
 * The app's navigation host (a composable in compiled form, as its restart lambda NavigateAction
 * id 2 expects): the routes of NavGraphRoutes id 0, starting at login when no token is stored,
 * else at home.
 */
public final class AppNavGraph {
    private AppNavGraph() {
    }

    public static final void NavGraph(NavHostController nav, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1797450219);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(nav) ? 4 : 2;
        }
        if ((dirty & 3) != 2 || !composer.getSkipping()) {
            // The start route is read once, when the host first composes.
            Object start = composer.rememberedValue();
            if (start == Composer.Companion.getEmpty()) {
                start = StartRouteKt.startRoute();
                composer.updateRememberedValue(start);
            }
            boolean navChanged = composer.changedInstance(nav);
            Object builder = composer.rememberedValue();
            if (navChanged || builder == Composer.Companion.getEmpty()) {
                builder = new NavGraphRoutes(nav, 0);
                composer.updateRememberedValue(builder);
            }
            // Modifier, alignment, route and the four transitions and size transform keep their
            // defaults (mask 1020).
            NavHostKt.NavHost(nav, (String) start, null, null, null, null, null, null, null, null,
                    (Function1) builder, composer, dirty & 14, 0, 1020);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new NavigateAction(nav, changed));
        }
    }
}
