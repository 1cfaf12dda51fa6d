/*
 * Handles the registration reply much like LoginCallback: the progress dialog always closes, and
 * only a response passing checkResponse leads to a success toast, storing the user and token, push
 * registration with the saved client id, and finishing the login screen. When the check fails the
 * user stays on the form.
 */
package com.calrivik.house.personal.ui;

import com.hg.android.utils.ToastUtil;
import com.hg.api.CommonApi;
import com.hg.api.response.UserRegisterResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.utils.HousePrefs;

class RegisterCallback implements ApiInvoker.MainThreadCallback<UserRegisterResponse> {

    final LoginActivity activity;

    RegisterCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onResult(UserRegisterResponse response) {
        activity.dismissProgress();
        if (HouseFormatUtils.checkResponse(response)) {
            ToastUtil.showResource(activity.self(), R.string.success_register);
            HousePrefs.setUser(response.user());
            HousePrefs.setLoginKey(response.token());
            CommonApi.registerPushInfo("android", HousePrefs.getClientId(), null, null);
            activity.finish();
        }
    }
}
