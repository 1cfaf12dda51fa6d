/*
 * Handles the server reply to updating an existing rent house. It hides the progress shown by
 * showImages. Only when checkResponse accepts the reply does it show a success toast, close the
 * activity and report the edited house through notifyResult.
 */
package com.calrivik.house.renthouse.ui;

import com.hg.android.app.BaseActivity;
import com.hg.android.utils.ToastUtil;
import com.hg.api.response.RentHouseUpdateResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class UpdateResponseCallback implements ApiInvoker.MainThreadCallback<RentHouseUpdateResponse> {

    final RentHouseEditFragment fragment;

    UpdateResponseCallback(RentHouseEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(RentHouseUpdateResponse response) {
        ((BaseActivity)fragment.getActivity()).dismissProgress();
        if (HouseFormatUtils.checkResponse(response)) {
            ToastUtil.showResource(fragment.getActivity(), R.string.success_modify_house);
            fragment.getActivity().finish();
            // Reports the house object that validateForm and the pickers filled, so whoever
            // receives the result gets the edited values.
            fragment.notifyResult(fragment.house);
        }
    }
}
