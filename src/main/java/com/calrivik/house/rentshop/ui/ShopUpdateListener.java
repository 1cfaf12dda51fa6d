/*
 * Receives shop update events on the main thread. When the updated shop matches the one on screen,
 * it relaunches the detail activity with the same id so the page loads fresh data.
 */
package com.calrivik.house.rentshop.ui;

import android.content.Intent;

import com.hg.api.model.Shop;
import com.hg.eventbus.EventBus;

class ShopUpdateListener extends EventBus.MainThreadSubscriber<Shop> {
    final RentShopDetailActivity activity;

    ShopUpdateListener(RentShopDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onEvent(Shop shop) {
        // Shops with other ids are ignored.
        if(shop.id()==activity.shop.id()) {
            Intent intent = new Intent(activity.self(), RentShopDetailActivity.class);
            intent.putExtra(RentShopDetailActivity.SHOP_ID_KEY, activity.shopId);
            // The current instance is finished and a new one started, so onDestroy unsubscribes
            // this one and the new instance subscribes again.
            activity.finish();
            activity.startActivity(intent);
        }
    }
}
