/*
 * Handles the reply to a shop update. The progress shown by showImages is dismissed in every case.
 * Only an accepted response shows a success toast, finishes the activity and passes the edited
 * shop to notifyResult.
 */
package com.calrivik.house.oldshop.ui;

import com.hg.android.app.BaseActivity;
import com.hg.android.utils.ToastUtil;
import com.hg.api.response.ShopUpdateResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

import java.io.Serializable;

class ShopUpdateCallback implements ApiInvoker.MainThreadCallback<ShopUpdateResponse> {
    final OldShopPublishFragment fragment;

    ShopUpdateCallback(OldShopPublishFragment publishFragment) {
        this.fragment = publishFragment;
    }

    @Override
    public void onResult(ShopUpdateResponse updateResponse) {
        ((BaseActivity)fragment.getActivity()).dismissProgress();
        if (HouseFormatUtils.checkResponse(updateResponse)) {
            ToastUtil.showResource(fragment.getActivity(), R.string.success_modify_house);
            fragment.getActivity().finish();
            // Runs after finish() has been requested; the cast needs the Shop to be Serializable.
            fragment.notifyResult((Serializable) fragment.shop);
        }
    }
}
