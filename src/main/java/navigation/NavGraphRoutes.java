/*
 * A Function1 whose $r8$classId picks one of two jobs. With 0 it takes a NavGraphBuilder and
 * registers seven composable destinations, each drawn by a NavScreenContent whose id selects the
 * screen. With any other id it takes a category string and navigates to the browse route for that
 * category. NavScreenContent's home branch creates the id 1 form as the home screen's browse
 * action.
 */
package navigation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class NavGraphRoutes implements Function1 {
    public final int $r8$classId;
    public final NavHostController $nav;

    /**
     * Stores the controller that both the registered destinations and the browse action navigate
     * with. classId stays fixed for the instance's life.
     */
    public NavGraphRoutes(NavHostController nav, int classId) {
        this.$r8$classId = classId;
        this.$nav = nav;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                NavGraphBuilder builder = (NavGraphBuilder) obj;
                // getClass() acts as a null check, so a null builder throws NullPointerException
                // before any destination is added.
                builder.getClass();
                NavHostController nav = this.$nav;
                // Each destination gets an empty deep-link list and null for the five optional
                // parameters before its content. The int passed to ComposableLambdaImpl is that
                // lambda's key, and NavScreenContent id 2 draws the login screen.
                NavGraphBuilderKt.composable(builder, "login", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(1052734367, true, new NavScreenContent(nav, 2)));
                NavGraphBuilderKt.composable(builder, "setup", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(1024878792, true, new NavScreenContent(nav, 3)));
                NavGraphBuilderKt.composable(builder, "home", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(892555047, true, new NavScreenContent(nav, 4)));
                // query and category are optional query parameters, configured by NavBuilderLambda
                // 27 and 28. NavScreenContent 5 substitutes "" and "files" when either is absent
                // from the bundle.
                NavGraphBuilderKt.composable(builder, "search?query={query}&category={category}",
                        CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("query", new NavBuilderLambda(27)), NamedNavArgumentKt.navArgument("category", new NavBuilderLambda(28))}),
                        CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(760231302, true, new NavScreenContent(nav, 5)));
                // Here category is a path segment, so the route browse/docs fills it with docs.
                // NavScreenContent 6 reads it.
                NavGraphBuilderKt.composable(builder, "browse/{category}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("category", new NavBuilderLambda(29))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(627907557, true, new NavScreenContent(nav, 6)));
                // The remaining screens are id 0 for profile and id 1 for my_files. These route
                // strings must match the ones NavigateCallback navigates to.
                NavGraphBuilderKt.composable(builder, "profile", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(495583812, true, new NavScreenContent(nav, 0)));
                NavGraphBuilderKt.composable(builder, "my_files", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(363260067, true, new NavScreenContent(nav, 1)));
                break;
            default:
                String str = (String) obj;
                str.getClass();
                // The string is appended as is. For example, "docs" navigates to browse/docs,
                // which the browse/{category} destination above matches.
                this.$nav.navigate("browse/".concat(str), null, null);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
