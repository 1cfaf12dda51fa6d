/*
 * Receives the update agent's answer to a check started by SettingActivity.checkUpdate, closing
 * that check's progress dialog and turning the status into a toast or the agent's own update
 * dialog.
 */
package com.calrivik.house.personal.ui;

import android.app.ProgressDialog;

import com.hg.android.utils.ToastUtil;
import com.calrivik.house.general.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateResponseListener implements UmengUpdateListener {
    final SettingActivity activity;
    final ProgressDialog dialog;

    UpdateResponseListener(SettingActivity settingActivity, ProgressDialog progressDialog) {
        this.activity = settingActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void onUpdateReturned(int status, UpdateResponse updateResponse) {
        // Dismissed first for every status, including values outside the four cases, which then
        // show nothing at all.
        dialog.dismiss();
        // 0: update available, 1: already latest, 2: no wifi, 3: timeout
        switch (status) {
            case 1:
                ToastUtil.showResource(activity.self(), R.string.current_is_new_version);
                break;
            case 3:
                ToastUtil.showResource(activity.self(), R.string.error_update_timeout);
                break;
            case 2:
                ToastUtil.showResource(activity.self(), R.string.error_update_no_wifi);
                break;
            // Case 0 comes last, so no break is needed; the response is passed on so the dialog
            // can describe the available update.
            case 0:
                UmengUpdateAgent.showUpdateDialog(activity.self(), updateResponse);
        }
    }
}
