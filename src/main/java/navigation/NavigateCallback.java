/*
 * No-argument navigation callbacks bound to one NavHostController, where each id is fixed to a
 * single action: going back or navigating to a named route. NavScreenContent creates them as the
 * back, profile, my_files, home, setup and login actions of its screens. Their route strings must
 * match those registered in NavGraphRoutes.
 */
package navigation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * classId picks the target: 3, 5, 7 and 9 call nav.popBackStack(); 0 profile, 1 my_files, 11 and
 * 13 home, 12 setup, and 2, 4, 6, 8, 10 and any other id login.
 */
public final class NavigateCallback implements Function0 {
    public final int $r8$classId;
    public final NavHostController $nav;

    public NavigateCallback(NavHostController nav, int classId) {
        this.$r8$classId = classId;
        this.$nav = nav;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // profile and my_files are navigated to with no options builder, unlike the login,
                // home and setup targets below.
                this.$nav.navigate("profile", null, null);
                break;
            case 1:
                this.$nav.navigate("my_files", null, null);
                break;
            case 2:
                // Each navigate call passes its own NavBuilderLambda value, so cases sharing a route cannot be
                // merged without changing that argument.
                this.$nav.navigate("login", new NavBuilderLambda(25));
                break;
            case 3:
                // The boolean from popBackStack is discarded, so the callback returns Unit whether
                // or not an entry was popped.
                this.$nav.popBackStack();
                break;
            case 4:
                this.$nav.navigate("login", new NavBuilderLambda(17));
                break;
            case 5:
                this.$nav.popBackStack();
                break;
            case 6:
                this.$nav.navigate("login", new NavBuilderLambda(19));
                break;
            case 7:
                this.$nav.popBackStack();
                break;
            case 8:
                this.$nav.navigate("login", new NavBuilderLambda(23));
                break;
            case 9:
                this.$nav.popBackStack();
                break;
            case 10:
                this.$nav.navigate("login", new NavBuilderLambda(21));
                break;
            case 11:
                this.$nav.navigate("home", new NavBuilderLambda(22));
                break;
            case 12:
                this.$nav.navigate("setup", new NavBuilderLambda(20));
                break;
            case 13:
                this.$nav.navigate("home", new NavBuilderLambda(18));
                break;
            default:
                // Reached by id 14 and any id outside 0 to 13, sending the user to login.
                this.$nav.navigate("login", new NavBuilderLambda(24));
                break;
        }
        return Unit.INSTANCE;
    }
}
