/*
 * Opens a new detail screen for the similar-shop card that was tapped, reading the shop from the
 * card's view holder.
 */
package com.calrivik.house.rentshop.ui;

import android.content.Intent;
import android.view.View;

import com.hg.api.model.Shop;
import com.calrivik.house.widget.HouseViewHolder;

class SimilarShopDetailClickListener implements View.OnClickListener {
    final RentShopDetailActivity activity;

    SimilarShopDetailClickListener(RentShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tapped view must carry a HouseViewHolder as its tag, with a Shop as its data, or
        // these casts throw.
        HouseViewHolder holder = (HouseViewHolder) view.getTag();
        Shop shop = (Shop) holder.data;
        Intent intent = new Intent(activity, RentShopDetailActivity.class);
        intent.putExtra("IntentKey_ShopId", shop.id());
        activity.startActivity(intent);
    }
}
