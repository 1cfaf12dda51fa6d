/*
 * Handles the update response on the main thread. It closes the progress opened by showImages.
 * When the response passes the check, it shows a success message, finishes the activity and passes
 * the edited house on through notifyResult.
 */
package com.calrivik.house.oldhouse.ui;

import com.hg.android.app.BaseActivity;
import com.hg.android.utils.ToastUtil;
import com.hg.api.response.OldHouseUpdateResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

import java.io.Serializable;

class OldHouseUpdateCallback implements ApiInvoker.MainThreadCallback<OldHouseUpdateResponse> {
    final OldHouseEditFragment owner;

    OldHouseUpdateCallback(OldHouseEditFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onResult(OldHouseUpdateResponse response) {
        ((BaseActivity) owner.getActivity()).dismissProgress();
        // If the check fails, the activity stays open with the form unchanged.
        if (HouseFormatUtils.checkResponse(response)) {
            ToastUtil.showResource(owner.getActivity(), R.string.success_modify_house);
            owner.getActivity().finish();
            owner.notifyResult((Serializable) owner.house);
        }
    }
}
