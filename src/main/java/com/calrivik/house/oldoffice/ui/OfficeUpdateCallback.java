/*
 * Completes an edit request sent from OldOfficeEditFragment.showImages: it hides the progress
 * dialog and, on success, closes the screen and reports the edited office.
 */
package com.calrivik.house.oldoffice.ui;

import com.hg.android.app.BaseActivity;
import com.hg.android.utils.ToastUtil;
import com.hg.api.response.OfficeUpdateResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

import java.io.Serializable;

class OfficeUpdateCallback implements ApiInvoker.MainThreadCallback<OfficeUpdateResponse> {
    final OldOfficeEditFragment fragment;

    OfficeUpdateCallback(OldOfficeEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(OfficeUpdateResponse response) {
        ((BaseActivity) fragment.getActivity()).dismissProgress();
        // The progress dialog is dismissed on either outcome; on failure the screen stays open so
        // the form can be sent again.
        if (HouseFormatUtils.checkResponse(response)) {
            ToastUtil.showResource(fragment.getActivity(), R.string.success_modify_house);
            fragment.getActivity().finish();
            // The reported office is the same object the form edited, cast to Serializable for
            // notifyResult.
            fragment.notifyResult((Serializable) fragment.office);
        }
    }
}
