/*
 * A two-argument callback bound to a NavHostController. Most ids take a query and a category and
 * move to the search route, while id 2 takes a Composer and draws the app's navigation graph
 * instead. NavScreenContent uses ids 0, 1 and 3 as the search actions of the home, search and
 * browse screens.
 */
package navigation;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.AppNavGraph;

/**
 * classId picks the behaviour: 0 and any id above 2 search through navigate(route), 1 searches
 * through navigate(route, builder), 2 draws AppNavGraph.NavGraph.
 */
public final class NavigateAction implements Function2 {
    public final int $r8$classId;
    public final NavHostController $nav;

    // This form always builds the recomposition callback (id 2)
    public NavigateAction(NavHostController nav, int changed) {
        this.$r8$classId = 2;
        this.$nav = nav;
    }

    /**
     * The byte only tells this overload apart from the changed-flags constructor; its value is
     * never read.
     */
    public NavigateAction(NavHostController nav, int classId, byte marker) {
        this.$r8$classId = classId;
        this.$nav = nav;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                String queryInput = (String) obj;
                String category = (String) obj2;
                // getClass() null-checks both arguments, so a null throws NullPointerException
                // before navigating.
                queryInput.getClass();
                category.getClass();
                // Only the query passes through Uri.encode; the category is appended as is. For
                // example, "red car" with "docs" gives search?query=red%20car&category=docs.
                this.$nav.navigate("search?query=" + Uri.encode(queryInput) + "&category=" + category, null, null);
                return Unit.INSTANCE;
            case 1:
                String queryInput2 = (String) obj;
                String category2 = (String) obj2;
                queryInput2.getClass();
                category2.getClass();
                // Same route as case 0, but through navigate with a NavBuilderLambda options builder.
                this.$nav.navigate("search?query=" + Uri.encode(queryInput2) + "&category=" + category2, new NavBuilderLambda(26));
                return Unit.INSTANCE;
            case 2:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The int in obj2 is unboxed and dropped. updateChangedFlags(1) supplies the flags
                // for this recomposition of NavGraph with the same controller.
                AppNavGraph.NavGraph(this.$nav, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                String queryInput3 = (String) obj;
                String category3 = (String) obj2;
                queryInput3.getClass();
                category3.getClass();
                // Identical to case 0; every id above 2 ends up here.
                this.$nav.navigate("search?query=" + Uri.encode(queryInput3) + "&category=" + category3, null, null);
                return Unit.INSTANCE;
        }
    }
}
