/*
 * On an update reply that passes checkResponse, closes the profile screen, shows a saved toast and
 * stores the user returned by the server. No progress dialog is involved, and when the check fails
 * the screen stays open with its edits.
 */
package com.calrivik.house.personal.ui;

import com.hg.android.utils.ToastUtil;
import com.hg.api.response.UserUpdateResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.utils.HousePrefs;

class ProfileUpdateCallback implements ApiInvoker.MainThreadCallback<UserUpdateResponse> {

    final MyProfileActivity activity;

    ProfileUpdateCallback(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(UserUpdateResponse response) {
        if (HouseFormatUtils.checkResponse(response)) {
            activity.self().finish();
            ToastUtil.showResource(activity.self(), R.string.profile_saved);
            HousePrefs.setUser(response.user());
        }
    }
}
