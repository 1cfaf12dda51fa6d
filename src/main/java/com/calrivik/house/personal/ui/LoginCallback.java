/*
 * Handles the login reply: it always closes the progress dialog, and for a response that passes
 * checkResponse it stores the user and token, registers the device for push with the saved client
 * id, and closes the login screen. When the check fails the login screen stays open.
 */
package com.calrivik.house.personal.ui;

import com.hg.api.CommonApi;
import com.hg.api.response.UserLoginResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.utils.HousePrefs;

class LoginCallback implements ApiInvoker.MainThreadCallback<UserLoginResponse> {

    final LoginActivity activity;
    LoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onResult(UserLoginResponse response) {
        activity.dismissProgress();
        if (HouseFormatUtils.checkResponse(response)) {
            HousePrefs.setUser(response.user());
            HousePrefs.setLoginKey(response.token());
            CommonApi.registerPushInfo("android", HousePrefs.getClientId(), null, null);
            activity.finish();
        }
    }
}
