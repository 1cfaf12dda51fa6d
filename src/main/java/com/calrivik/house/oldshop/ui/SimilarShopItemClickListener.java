/*
 * Opens the shop detail screen for the tapped row of the similar list. It takes the Shop from the
 * adapter at the tapped position and passes its id as the shop id extra.
 */
package com.calrivik.house.oldshop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.Shop;

class SimilarShopItemClickListener implements AdapterView.OnItemClickListener{
    final OldShopSimilarListFragment fragment;

    SimilarShopItemClickListener(OldShopSimilarListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item must be a Shop, or this cast throws.
        Shop shop = (Shop) parent.getAdapter().getItem(position);
        Intent intent = new Intent(fragment.getActivity(), OldShopDetailActivity.class);
        intent.putExtra("IntentKey_ShopId", shop.id());
        fragment.getActivity().startActivity(intent);
    }
}
