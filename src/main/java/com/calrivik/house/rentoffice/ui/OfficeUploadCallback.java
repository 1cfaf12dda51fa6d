/*
 * Ends the publishing of a new office. The progress indicator is dismissed in every case. Only a
 * response that passes the shared check shows the success toast and closes the screen; on failure
 * the form stays open.
 */
package com.calrivik.house.rentoffice.ui;

import com.hg.android.app.BaseActivity;
import com.hg.api.response.OfficeUploadResponse;
import com.hg.android.utils.ToastUtil;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class OfficeUploadCallback implements ApiInvoker.MainThreadCallback<OfficeUploadResponse> {

    final OfficeEditFragment fragment;

    OfficeUploadCallback(OfficeEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(OfficeUploadResponse response) {
        ((BaseActivity)fragment.getActivity()).dismissProgress();
        if (HouseFormatUtils.checkResponse(response)) {
            ToastUtil.showResource(fragment.getActivity(), R.string.success_publish_house);
            fragment.getActivity().finish();
        }
    }
}
