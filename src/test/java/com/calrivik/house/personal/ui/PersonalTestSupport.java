package com.calrivik.house.personal.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.MainActivity;
import com.calrivik.house.utils.HousePrefs;
import com.hg.api.CommonApi;
import com.hg.api.UserApi;
import com.hg.api.model.User;
import com.hg.api.response.UserLoginResponse;
import com.hg.api.response.UserRegisterResponse;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the personal-tab tests share: a user logged in (or registered) through the stand-in's SMS
 * code, kept as LoginActivity keeps it, and the personal tab's rows.
 */
public class PersonalTestSupport {

    static int next = 1000;

    /** A phone no other test has used in this run. */
    public static synchronized String newPhone() {
        return "1357700" + next++;
    }

    /**
     * Nobody logged in: HousePrefs keeps its instance from the first application of the run, so
     * a login of an earlier test would still show.
     */
    public static void logout() {
        HousePrefs.setUser(null);
        HousePrefs.setLoginKey(null);
    }

    public static User login(String phone) {
        boolean registered = CommonApi.getSmsVerifyCode(phone, 1).isRegistered();
        String code = AppTestBase.server().smsCode(phone);
        User user;
        String token;
        if (registered) {
            UserLoginResponse response = UserApi.loginUser(phone, code);
            user = response.user();
            token = response.token();
        } else {
            UserRegisterResponse response = UserApi.registerUser(phone, code);
            user = response.user();
            token = response.token();
        }
        HousePrefs.setUser(user);
        HousePrefs.setLoginKey(token);
        return user;
    }

    public static PersonalFragment openPersonalTab(MainActivity main) {
        ((RadioGroup) main.findViewById(R.id.tabBar)).check(R.id.main_tab_personal);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonalFragment) {
                return (PersonalFragment) fragment;
            }
        }
        throw new AssertionError("no personal tab");
    }

    /** Taps a row of the personal tab: the screen it starts. */
    public static Intent clickPersonalRow(MainActivity main, int id) {
        openPersonalTab(main).getView().findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }
}
