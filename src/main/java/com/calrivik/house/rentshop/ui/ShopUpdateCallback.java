/*
 * Ends the shop update request started in showImages. It hides the progress dialog for every
 * reply; on success it also shows a toast, closes the activity and reports the edited shop as the
 * fragment's result.
 */
package com.calrivik.house.rentshop.ui;

import com.hg.android.app.BaseActivity;
import com.hg.android.utils.ToastUtil;
import com.hg.api.response.ShopUpdateResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

import java.io.Serializable;

class ShopUpdateCallback implements ApiInvoker.MainThreadCallback<ShopUpdateResponse> {
    final RentShopEditFragment fragment;

    ShopUpdateCallback(RentShopEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ShopUpdateResponse response) {
        ((BaseActivity) fragment.getActivity()).dismissProgress();
        if (HouseFormatUtils.checkResponse(response)) {
            ToastUtil.showResource(fragment.getActivity(), R.string.success_modify_house);
            fragment.getActivity().finish();
            // Shop is cast to Serializable for the result, so it must implement that interface.
            fragment.notifyResult((Serializable) fragment.shop);
        }
    }
}
