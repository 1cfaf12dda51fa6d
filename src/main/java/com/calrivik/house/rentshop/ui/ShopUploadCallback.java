/*
 * Ends the create request started in uploadImages: every reply dismisses the progress dialog, and
 * a successful one shows the published toast and closes the activity.
 */
package com.calrivik.house.rentshop.ui;

import com.hg.android.app.BaseActivity;
import com.hg.android.utils.ToastUtil;
import com.hg.api.response.ShopUploadResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class ShopUploadCallback implements ApiInvoker.MainThreadCallback<ShopUploadResponse>{
    final RentShopEditFragment fragment;

    ShopUploadCallback(RentShopEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ShopUploadResponse response) {
        ((BaseActivity)fragment.getActivity()).dismissProgress();
        // On failure the activity stays open with the form as it was entered.
        if (HouseFormatUtils.checkResponse(response)) {
            ToastUtil.showResource(fragment.getActivity(), R.string.success_publish_house);
            fragment.getActivity().finish();
        }
    }
}
