package navigation;

import android.os.BaseBundle;

import app.account.p_2;

import i5.g_2;

import l.h_2;

import app.setup.MediaScreens;

import z3.c0;
import z3.l_2;

/**
 * Screen bodies for the graph; classId picks the screen: 0 profile, 1 my_files, 2 login, 3 setup,
 * 4 home, 5 search, any other browse.
 */
public final class NavScreenContent implements g_2 {
    public final int $r8$classId;
    public final c0 $nav;

    public NavScreenContent(c0 nav, int classId) {
        this.$r8$classId = classId;
        this.$nav = nav;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int classId = this.$r8$classId;
        h_2 scope = (h_2) obj;
        l_2 entry = (l_2) obj2;
        switch (classId) {
            case 0:
                p_2 composer = (p_2) obj3;
                ((Number) obj4).intValue();
                // A null scope or entry throws NullPointerException before anything is drawn.
                scope.getClass();
                entry.getClass();
                c0 nav = this.$nav;
                // Each callback is rebuilt only when composer.h(nav) is true or the stored value
                // is i0.l_2.a; otherwise the instance read back from the composer is reused.
                boolean zChanged = composer.h(nav);
                Object rememberedValue = composer.G();
                if (zChanged || rememberedValue == i0.l_2.a) {
                    rememberedValue = new NavigateCallback(nav, 5);
                    composer.a0(rememberedValue);
                }
                i5.a_2 back = (i5.a_2) rememberedValue;
                boolean zChanged2 = composer.h(nav);
                Object rememberedValue2 = composer.G();
                if (zChanged2 || rememberedValue2 == i0.l_2.a) {
                    rememberedValue2 = new NavigateCallback(nav, 6);
                    composer.a0(rememberedValue2);
                }
                // Callback 5 calls nav.m(); callback 6 targets the login route.
                MediaScreens.ProfileScreen(back, (i5.a_2) rememberedValue2, composer, 0);
                break;
            case 1:
                p_2 composer2 = (p_2) obj3;
                ((Number) obj4).intValue();
                scope.getClass();
                entry.getClass();
                c0 nav2 = this.$nav;
                boolean zChanged3 = composer2.h(nav2);
                Object rememberedValue3 = composer2.G();
                if (zChanged3 || rememberedValue3 == i0.l_2.a) {
                    rememberedValue3 = new NavigateCallback(nav2, 7);
                    composer2.a0(rememberedValue3);
                }
                i5.a_2 back2 = (i5.a_2) rememberedValue3;
                boolean zChanged4 = composer2.h(nav2);
                Object rememberedValue4 = composer2.G();
                if (zChanged4 || rememberedValue4 == i0.l_2.a) {
                    rememberedValue4 = new NavigateCallback(nav2, 8);
                    composer2.a0(rememberedValue4);
                }
                // Callback 7 calls nav.m(); callback 8 targets the login route.
                MediaScreens.MyFilesScreen(back2, (i5.a_2) rememberedValue4, composer2, 0);
                break;
            case 2:
                p_2 composer3 = (p_2) obj3;
                ((Number) obj4).intValue();
                scope.getClass();
                entry.getClass();
                c0 nav3 = this.$nav;
                boolean zChanged5 = composer3.h(nav3);
                Object rememberedValue5 = composer3.G();
                if (zChanged5 || rememberedValue5 == i0.l_2.a) {
                    rememberedValue5 = new NavigateCallback(nav3, 11);
                    composer3.a0(rememberedValue5);
                }
                i5.a_2 toHome = (i5.a_2) rememberedValue5;
                boolean zChanged6 = composer3.h(nav3);
                Object rememberedValue6 = composer3.G();
                if (zChanged6 || rememberedValue6 == i0.l_2.a) {
                    rememberedValue6 = new NavigateCallback(nav3, 12);
                    composer3.a0(rememberedValue6);
                }
                // Callback 11 targets home and callback 12 targets setup.
                MediaScreens.LoginScreen(toHome, (i5.a_2) rememberedValue6, composer3, 0);
                break;
            case 3:
                p_2 composer4 = (p_2) obj3;
                ((Number) obj4).intValue();
                scope.getClass();
                entry.getClass();
                c0 nav4 = this.$nav;
                boolean zChanged7 = composer4.h(nav4);
                Object rememberedValue7 = composer4.G();
                if (zChanged7 || rememberedValue7 == i0.l_2.a) {
                    rememberedValue7 = new NavigateCallback(nav4, 13);
                    composer4.a0(rememberedValue7);
                }
                i5.a_2 toHome2 = (i5.a_2) rememberedValue7;
                Object rememberedValue8 = composer4.G();
                // setupAction does not depend on nav, so it is built only while nothing is stored
                // and then kept even if nav changes.
                if (rememberedValue8 == i0.l_2.a) {
                    rememberedValue8 = new e6.k_2(28);
                    composer4.a0(rememberedValue8);
                }
                i5.a_2 setupAction = (i5.a_2) rememberedValue8;
                boolean zChanged8 = composer4.h(nav4);
                Object rememberedValue9 = composer4.G();
                if (zChanged8 || rememberedValue9 == i0.l_2.a) {
                    rememberedValue9 = new NavigateCallback(nav4, 14);
                    composer4.a0(rememberedValue9);
                }
                // Callback 13 targets home, callback 14 login.
                MediaScreens.SetupScreen(toHome2, setupAction, (i5.a_2) rememberedValue9, composer4, 48);
                break;
            case 4:
                p_2 composer5 = (p_2) obj3;
                ((Number) obj4).intValue();
                scope.getClass();
                entry.getClass();
                c0 nav5 = this.$nav;
                boolean zChanged9 = composer5.h(nav5);
                Object rememberedValue10 = composer5.G();
                if (zChanged9 || rememberedValue10 == i0.l_2.a) {
                    rememberedValue10 = new NavigateAction(nav5, 0, (byte) 0);
                    composer5.a0(rememberedValue10);
                }
                i5.e_2 action = (i5.e_2) rememberedValue10;
                boolean zChanged10 = composer5.h(nav5);
                Object rememberedValue11 = composer5.G();
                if (zChanged10 || rememberedValue11 == i0.l_2.a) {
                    rememberedValue11 = new NavGraphRoutes(nav5, 1);
                    composer5.a0(rememberedValue11);
                }
                i5.c_2 module = (i5.c_2) rememberedValue11;
                boolean zChanged11 = composer5.h(nav5);
                Object rememberedValue12 = composer5.G();
                if (zChanged11 || rememberedValue12 == i0.l_2.a) {
                    rememberedValue12 = new NavigateCallback(nav5, 0);
                    composer5.a0(rememberedValue12);
                }
                i5.a_2 toProfile = (i5.a_2) rememberedValue12;
                boolean zChanged12 = composer5.h(nav5);
                Object rememberedValue13 = composer5.G();
                if (zChanged12 || rememberedValue13 == i0.l_2.a) {
                    rememberedValue13 = new NavigateCallback(nav5, 1);
                    composer5.a0(rememberedValue13);
                }
                i5.a_2 toMyFiles = (i5.a_2) rememberedValue13;
                boolean zChanged13 = composer5.h(nav5);
                Object rememberedValue14 = composer5.G();
                if (zChanged13 || rememberedValue14 == i0.l_2.a) {
                    rememberedValue14 = new NavigateCallback(nav5, 2);
                    composer5.a0(rememberedValue14);
                }
                // Search goes through NavigateAction 0, a category through NavGraphRoutes 1 to
                // browse/<category>; callbacks 0, 1 and 2 target profile, my_files and login.
                MediaScreens.HomeScreen(action, module, toProfile, toMyFiles, (i5.a_2) rememberedValue14, composer5, 0);
                break;
            case 5:
                p_2 composer6 = (p_2) obj3;
                ((Number) obj4).intValue();
                scope.getClass();
                entry.getClass();
                // entry.a() may return null, so both argument reads guard for it.
                BaseBundle bundleA = entry.a();
                String strG;
                // Only a missing bundle or key falls back to ""; a stored empty string is kept as
                // is.
                if (bundleA == null || (strG = bundleA.getString("query")) == null) {
                    strG = "";
                }
                BaseBundle bundleA2 = entry.a();
                String strG2;
                // A missing category falls back to "files", the same default the browse screen
                // uses.
                if (bundleA2 == null || (strG2 = bundleA2.getString("category")) == null) {
                    strG2 = "files";
                }
                c0 nav6 = this.$nav;
                boolean zChanged14 = composer6.h(nav6);
                Object rememberedValue15 = composer6.G();
                if (zChanged14 || rememberedValue15 == i0.l_2.a) {
                    rememberedValue15 = new NavigateCallback(nav6, 3);
                    composer6.a0(rememberedValue15);
                }
                i5.a_2 back3 = (i5.a_2) rememberedValue15;
                boolean zChanged15 = composer6.h(nav6);
                Object rememberedValue16 = composer6.G();
                if (zChanged15 || rememberedValue16 == i0.l_2.a) {
                    rememberedValue16 = new NavigateAction(nav6, 1, (byte) 0);
                    composer6.a0(rememberedValue16);
                }
                i5.e_2 action2 = (i5.e_2) rememberedValue16;
                boolean zChanged16 = composer6.h(nav6);
                Object rememberedValue17 = composer6.G();
                if (zChanged16 || rememberedValue17 == i0.l_2.a) {
                    rememberedValue17 = new NavigateCallback(nav6, 4);
                    composer6.a0(rememberedValue17);
                }
                // Callback 3 calls nav.m(); NavigateAction 1 searches via j; callback 4 targets
                // login.
                MediaScreens.SearchScreen(strG, strG2, back3, action2, (i5.a_2) rememberedValue17, composer6, 0);
                break;
            default:
                p_2 composer7 = (p_2) obj3;
                ((Number) obj4).intValue();
                scope.getClass();
                entry.getClass();
                BaseBundle bundleA3 = entry.a();
                String strG3;
                // A missing category falls back to "files", as on the search screen.
                if (bundleA3 == null || (strG3 = bundleA3.getString("category")) == null) {
                    strG3 = "files";
                }
                c0 nav7 = this.$nav;
                boolean zChanged17 = composer7.h(nav7);
                Object rememberedValue18 = composer7.G();
                if (zChanged17 || rememberedValue18 == i0.l_2.a) {
                    rememberedValue18 = new NavigateCallback(nav7, 9);
                    composer7.a0(rememberedValue18);
                }
                i5.a_2 back4 = (i5.a_2) rememberedValue18;
                boolean zChanged18 = composer7.h(nav7);
                Object rememberedValue19 = composer7.G();
                if (zChanged18 || rememberedValue19 == i0.l_2.a) {
                    rememberedValue19 = new NavigateAction(nav7, 3, (byte) 0);
                    composer7.a0(rememberedValue19);
                }
                i5.e_2 action3 = (i5.e_2) rememberedValue19;
                boolean zChanged19 = composer7.h(nav7);
                Object rememberedValue20 = composer7.G();
                if (zChanged19 || rememberedValue20 == i0.l_2.a) {
                    rememberedValue20 = new NavigateCallback(nav7, 10);
                    composer7.a0(rememberedValue20);
                }
                // Callback 9 calls nav.m(), NavigateAction 3 searches via c0.l, callback 10
                // targets login.
                MediaScreens.BrowseScreen(strG3, back4, action3, (i5.a_2) rememberedValue20, composer7, 0);
                break;
        }
        return u4.v_2.a;
    }
}
