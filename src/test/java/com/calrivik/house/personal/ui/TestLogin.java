package com.calrivik.house.personal.ui;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.utils.HousePrefs;
import com.hg.api.CommonApi;
import com.hg.api.UserApi;
import com.hg.api.model.User;
import com.hg.api.response.UserLoginResponse;
import com.hg.api.response.UserRegisterResponse;

/**
 * Test helper: a user logged in through the stand-in's SMS code, kept as LoginActivity keeps it.
 */
public class TestLogin {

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
}
