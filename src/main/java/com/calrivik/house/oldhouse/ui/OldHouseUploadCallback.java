/*
 * Handles the publish response on the main thread and closes the progress opened by uploadImages.
 * A response that passes the check shows the publish success message and finishes the activity;
 * any other response leaves the form open.
 */
package com.calrivik.house.oldhouse.ui;

import com.hg.android.app.BaseActivity;
import com.hg.android.utils.ToastUtil;
import com.hg.api.response.OldHouseUploadResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class OldHouseUploadCallback implements ApiInvoker.MainThreadCallback<OldHouseUploadResponse> {
    final OldHouseEditFragment owner;

    OldHouseUploadCallback(OldHouseEditFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onResult(OldHouseUploadResponse response) {
        ((BaseActivity) owner.getActivity()).dismissProgress();
        if (HouseFormatUtils.checkResponse(response)) {
            ToastUtil.showResource(owner.getActivity(), R.string.success_publish_house);
            owner.getActivity().finish();
        }
    }
}
