/*
 * Restarts OldShopDetailActivity when a Shop event arrives on the main thread for the shop it is
 * showing, by finishing the activity and starting a new one with the same shop id.
 */
package com.calrivik.house.oldshop.ui;

import android.content.Intent;

import com.hg.api.model.Shop;
import com.hg.eventbus.EventBus;

class ShopChangeListener extends EventBus.MainThreadSubscriber<Shop> {

    final OldShopDetailActivity detailActivity;

    ShopChangeListener(OldShopDetailActivity activity) {
        detailActivity = activity;
    }

    @Override
    public void onEvent(Shop shop) {
        // Events for other shop ids are ignored; the comparison uses the id of the activity's
        // loaded shop field.
        if (detailActivity.shop.id() != shop.id()) {
            return;
        }

        // The new intent carries the activity's shopId, so the fresh instance loads the same shop
        // from scratch.
        Intent intent = new Intent(detailActivity.self(), OldShopDetailActivity.class);
        intent.putExtra(OldShopDetailActivity.EXTRA_SHOP_ID, detailActivity.shopId);
        detailActivity.finish();
        detailActivity.startActivity(intent);
    }
}
