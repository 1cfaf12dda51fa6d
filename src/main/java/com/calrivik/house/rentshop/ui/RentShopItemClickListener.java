/*
 * Opens the detail screen for a tapped shop in the main shop list. The shop's id is passed to
 * RentShopDetailActivity under the "IntentKey_ShopId" extra key.
 */
package com.calrivik.house.rentshop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.Shop;

class RentShopItemClickListener implements AdapterView.OnItemClickListener{

    RentShopItemClickListener(RentShopListFragment fragment) {
        this.fragment = fragment;
    }

    final RentShopListFragment fragment;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item at the tapped position is cast to Shop, so the adapter must hold Shop
        // items.
        Shop item = (Shop) parent.getAdapter().getItem(position);
        Intent intent = new Intent(fragment.getActivity(), RentShopDetailActivity.class);
        intent.putExtra("IntentKey_ShopId", item.id());
        fragment.getActivity().startActivity(intent);
    }
}
