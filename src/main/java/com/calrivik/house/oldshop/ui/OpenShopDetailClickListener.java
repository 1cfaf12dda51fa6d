/*
 * Opens a new shop detail screen for the shop bound to the clicked card, passing its id as the
 * shop id extra.
 */
package com.calrivik.house.oldshop.ui;

import android.content.Intent;
import android.view.View;

import com.hg.api.model.Shop;
import com.calrivik.house.widget.HouseViewHolder;

class OpenShopDetailClickListener implements View.OnClickListener {
    final OldShopDetailActivity activity;

    OpenShopDetailClickListener(OldShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must carry a HouseViewHolder tag whose data is a Shop; otherwise these
        // casts throw.
        HouseViewHolder holder = (HouseViewHolder)v.getTag();
        Shop shop = (Shop)holder.data;
        Intent intent = new Intent(activity, OldShopDetailActivity.class);
        intent.putExtra("IntentKey_ShopId", shop.id());
        activity.startActivity(intent);
    }
}
