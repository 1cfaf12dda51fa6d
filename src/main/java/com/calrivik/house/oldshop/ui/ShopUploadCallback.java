/*
 * Handles the reply to creating a shop. The progress shown by uploadImages is dismissed in every
 * case. An accepted response shows a publish success toast and finishes the activity. A rejected
 * response leaves the form open.
 */
package com.calrivik.house.oldshop.ui;

import com.hg.android.app.BaseActivity;
import com.hg.android.utils.ToastUtil;
import com.hg.api.response.ShopUploadResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class ShopUploadCallback implements ApiInvoker.MainThreadCallback<ShopUploadResponse> {
    final OldShopPublishFragment fragment;

    ShopUploadCallback(OldShopPublishFragment publishFragment) {
        this.fragment = publishFragment;
    }

    @Override
    public void onResult(ShopUploadResponse uploadResponse) {
        ((BaseActivity)fragment.getActivity()).dismissProgress();
        if (HouseFormatUtils.checkResponse(uploadResponse)) {
            ToastUtil.showResource(fragment.getActivity(), R.string.success_publish_house);
            fragment.getActivity().finish();
        }
    }
}
