package navigation;

import z3.c0;

/**
 * classId picks the target: 3, 5, 7 and 9 call nav.m(); 0 profile, 1 my_files, 11 and 13 home, 12
 * setup, and 2, 4, 6, 8, 10 and any other id login.
 */
public final class NavigateCallback implements i5.a_2 {
    public final int $r8$classId;
    public final c0 $nav;

    public NavigateCallback(c0 nav, int classId) {
        this.$r8$classId = classId;
        this.$nav = nav;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                c0.l(this.$nav, "profile", null, 6);
                break;
            case 1:
                c0.l(this.$nav, "my_files", null, 6);
                break;
            case 2:
                // Each j call passes its own a_2 value, so cases sharing a route cannot be merged
                // without changing that argument.
                this.$nav.j("login", new io.ktor.serialization.a_2(25));
                break;
            case 3:
                this.$nav.m();
                break;
            case 4:
                this.$nav.j("login", new io.ktor.serialization.a_2(17));
                break;
            case 5:
                this.$nav.m();
                break;
            case 6:
                this.$nav.j("login", new io.ktor.serialization.a_2(19));
                break;
            case 7:
                this.$nav.m();
                break;
            case 8:
                this.$nav.j("login", new io.ktor.serialization.a_2(23));
                break;
            case 9:
                this.$nav.m();
                break;
            case 10:
                this.$nav.j("login", new io.ktor.serialization.a_2(21));
                break;
            case 11:
                this.$nav.j("home", new io.ktor.serialization.a_2(22));
                break;
            case 12:
                this.$nav.j("setup", new io.ktor.serialization.a_2(20));
                break;
            case 13:
                this.$nav.j("home", new io.ktor.serialization.a_2(18));
                break;
            default:
                this.$nav.j("login", new io.ktor.serialization.a_2(24));
                break;
        }
        return u4.v_2.a;
    }
}
