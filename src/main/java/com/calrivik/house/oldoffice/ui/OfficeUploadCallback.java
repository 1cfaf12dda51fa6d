/*
 * Handles the reply to publishing a new office from OldOfficeEditFragment.uploadImages: the
 * progress dialog is dismissed and, on success, a toast is shown and the screen closes.
 */
package com.calrivik.house.oldoffice.ui;

import com.hg.android.app.BaseActivity;
import com.hg.android.utils.ToastUtil;
import com.hg.api.response.OfficeUploadResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class OfficeUploadCallback implements ApiInvoker.MainThreadCallback<OfficeUploadResponse> {
    final OldOfficeEditFragment fragment;

    OfficeUploadCallback(OldOfficeEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(OfficeUploadResponse response) {
        ((BaseActivity) fragment.getActivity()).dismissProgress();
        // Unlike OfficeUpdateCallback, no result is reported back; on failure the form stays open.
        if (HouseFormatUtils.checkResponse(response)) {
            ToastUtil.showResource(fragment.getActivity(), R.string.success_publish_house);
            fragment.getActivity().finish();
        }
    }
}
