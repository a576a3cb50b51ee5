package navigation;

import android.net.Uri;

import app.account.p_2;

import ui.NavIcons;

import z3.c0;

/**
 * classId picks the behaviour: 0 and any id above 2 search through c0.l, 1 searches through j, 2
 * draws NavIcons.NavGraph.
 */
public final class NavigateAction implements i5.e_2 {
    public final int $r8$classId;
    public final c0 $nav;

    // This form always builds the recomposition callback (id 2)
    public NavigateAction(c0 nav, int classId) {
        this.$r8$classId = 2;
        this.$nav = nav;
    }

    public NavigateAction(c0 nav, int classId, byte marker) {
        this.$r8$classId = classId;
        this.$nav = nav;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                String queryInput = (String) obj;
                String category = (String) obj2;
                queryInput.getClass();
                category.getClass();
                // Only the query is encoded: "a b" with "files" gives
                // search?query=a%20b&category=files. category goes in raw, so it must hold no & or
                // =.
                c0.l(this.$nav, "search?query=" + Uri.encode(queryInput) + "&category=" + category, null, 6);
                return u4.v_2.a;
            case 1:
                String queryInput2 = (String) obj;
                String category2 = (String) obj2;
                queryInput2.getClass();
                category2.getClass();
                // Same route as case 0, but through j with an a_2 argument.
                this.$nav.j("search?query=" + Uri.encode(queryInput2) + "&category=" + category2, new io.ktor.serialization.a_2(26));
                return u4.v_2.a;
            case 2:
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                NavIcons.NavGraph(this.$nav, composer, i0.d_2.S(1));
                return u4.v_2.a;
            default:
                String queryInput3 = (String) obj;
                String category3 = (String) obj2;
                queryInput3.getClass();
                category3.getClass();
                c0.l(this.$nav, "search?query=" + Uri.encode(queryInput3) + "&category=" + category3, null, 6);
                return u4.v_2.a;
        }
    }
}
