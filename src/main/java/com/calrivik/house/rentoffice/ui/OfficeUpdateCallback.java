/*
 * Ends the save of an edited office. The progress indicator is hidden whatever the outcome. On a
 * passing response it confirms, closes the screen and passes the edited office back through
 * notifyResult.
 */
package com.calrivik.house.rentoffice.ui;

import com.hg.android.app.BaseActivity;
import com.hg.api.response.OfficeUpdateResponse;
import com.hg.android.utils.ToastUtil;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

import java.io.Serializable;

class OfficeUpdateCallback implements ApiInvoker.MainThreadCallback<OfficeUpdateResponse> {

    final OfficeEditFragment fragment;

    OfficeUpdateCallback(OfficeEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(OfficeUpdateResponse response) {
        ((BaseActivity)fragment.getActivity()).dismissProgress();
        if (HouseFormatUtils.checkResponse(response)) {
            ToastUtil.showResource(fragment.getActivity(), R.string.success_modify_house);
            fragment.getActivity().finish();
            // Requires the Office instance to be Serializable for this cast to succeed.
            fragment.notifyResult((Serializable) fragment.office);
        }
    }

}
