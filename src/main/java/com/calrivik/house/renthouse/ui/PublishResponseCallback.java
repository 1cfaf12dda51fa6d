/*
 * Handles the server reply to publishing a new rent house. It hides the progress shown by
 * uploadImages. Only when checkResponse accepts the reply does it show a success toast and close
 * the activity.
 */
package com.calrivik.house.renthouse.ui;

import com.hg.android.app.BaseActivity;
import com.hg.android.utils.ToastUtil;
import com.hg.api.response.RentHouseUploadResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class PublishResponseCallback implements ApiInvoker.MainThreadCallback<RentHouseUploadResponse> {

    final RentHouseEditFragment fragment;

    PublishResponseCallback(RentHouseEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(RentHouseUploadResponse response) {
        ((BaseActivity)fragment.getActivity()).dismissProgress();
        if (HouseFormatUtils.checkResponse(response)) {
            ToastUtil.showResource(fragment.getActivity(), R.string.success_publish_house);
            fragment.getActivity().finish();
        }
    }
}
