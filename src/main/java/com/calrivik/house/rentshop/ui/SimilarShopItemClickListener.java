/*
 * Opens the detail screen for a tapped row of the similar-shops list, taking the Shop from the
 * adapter at that position.
 */
package com.calrivik.house.rentshop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.Shop;

class SimilarShopItemClickListener implements AdapterView.OnItemClickListener {
    final SimilarShopListFragment fragment;

    SimilarShopItemClickListener(SimilarShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Shop shop = (Shop) adapterView.getAdapter().getItem(position);
        // No intent flags are set, so each tap starts another detail activity on top of the
        // current one.
        Intent intent = new Intent(fragment.getActivity(), RentShopDetailActivity.class);
        intent.putExtra("IntentKey_ShopId", shop.id());
        fragment.getActivity().startActivity(intent);
    }
}
