package navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavType;
import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's navigation option and argument builders. classId picks the body:
 * 17, 19, 21, 23, 25 (search, profile, browse, my_files, home to login): the whole signed-in stack
 * goes, home included, so Back cannot return to it after logout;
 * 24 (setup to login) and 18 (setup to home): setup goes; 20 and 22 (login to setup or home):
 * login goes; 26 (a new search from the results): the old results give way to the new ones;
 * 27 the search query argument ("" when absent), 28 the search category ("files" when absent),
 * 29 the browse category (a path segment, required); 30: popUpTo's inclusive = true.
 */
public final class NavBuilderLambda implements Function1 {
    public final int $r8$classId;

    public NavBuilderLambda(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 17:
            case 19:
            case 21:
            case 23:
            case 25:
                ((NavOptionsBuilder) obj).popUpTo("home", new NavBuilderLambda(30));
                break;
            case 18:
            case 24:
                ((NavOptionsBuilder) obj).popUpTo("setup", new NavBuilderLambda(30));
                break;
            case 20:
            case 22:
                ((NavOptionsBuilder) obj).popUpTo("login", new NavBuilderLambda(30));
                break;
            case 26:
                ((NavOptionsBuilder) obj).popUpTo("search?query={query}&category={category}", new NavBuilderLambda(30));
                break;
            case 27:
                ((NavArgumentBuilder) obj).setType(NavType.StringType);
                ((NavArgumentBuilder) obj).setDefaultValue("");
                break;
            case 28:
                ((NavArgumentBuilder) obj).setType(NavType.StringType);
                ((NavArgumentBuilder) obj).setDefaultValue("files");
                break;
            case 29:
                ((NavArgumentBuilder) obj).setType(NavType.StringType);
                break;
            default:
                ((PopUpToBuilder) obj).setInclusive(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
