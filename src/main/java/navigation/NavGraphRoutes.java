package navigation;

import z3.c0;

/**
 * Id 0 registers every route on the graph builder; any other id takes a category and opens
 * browse/<category>.
 */
public final class NavGraphRoutes implements i5.c_2 {
    public final int $r8$classId;
    public final c0 $nav;

    public NavGraphRoutes(c0 nav, int classId) {
        this.$r8$classId = classId;
        this.$nav = nav;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                z3.a0_2 builder = (z3.a0_2) obj;
                builder.getClass();
                c0 nav = this.$nav;
                z6.d_2.m(builder, "login", null, new q0.a_2(true, 1052734367, new NavScreenContent(nav, 2)), 254);
                z6.d_2.m(builder, "setup", null, new q0.a_2(true, 1024878792, new NavScreenContent(nav, 3)), 254);
                z6.d_2.m(builder, "home", null, new q0.a_2(true, 892555047, new NavScreenContent(nav, 4)), 254);
                // query and category are optional parameters here; the strings built in
                // NavigateAction must match this pattern.
                z6.d_2.m(builder, "search?query={query}&category={category}",
                        p5.u_2.N(new z3.d_2[]{z3.e_2.d("query", new io.ktor.serialization.a_2(27)), z3.e_2.d("category", new io.ktor.serialization.a_2(28))}),
                        new q0.a_2(true, 760231302, new NavScreenContent(nav, 5)), 252);
                // Here category is a path segment, so it is required.
                z6.d_2.m(builder, "browse/{category}", p5.u_2.M(z3.e_2.d("category", new io.ktor.serialization.a_2(29))), new q0.a_2(true, 627907557, new NavScreenContent(nav, 6)), 252);
                z6.d_2.m(builder, "profile", null, new q0.a_2(true, 495583812, new NavScreenContent(nav, 0)), 254);
                z6.d_2.m(builder, "my_files", null, new q0.a_2(true, 363260067, new NavScreenContent(nav, 1)), 254);
                break;
            default:
                String str = (String) obj;
                str.getClass();
                // str is not encoded, so it must be one path segment, e.g. "music" gives
                // browse/music.
                c0.l(this.$nav, "browse/".concat(str), null, 6);
                break;
        }
        return u4.v_2.a;
    }
}
