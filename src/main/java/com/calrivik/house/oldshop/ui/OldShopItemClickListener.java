package com.calrivik.house.oldshop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.Shop;

/**
 * Opens the detail screen for the tapped shop. The adapter items must be Shop.
 */
class OldShopItemClickListener implements AdapterView.OnItemClickListener {
    final OldShopListFragment owner;

    OldShopItemClickListener(OldShopListFragment owner){
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Shop s = (Shop) parent.getAdapter().getItem(position);
        Intent intent = new Intent(owner.getActivity(), OldShopDetailActivity.class);
        // Same key as OldShopCommunityItemClickListener uses for this activity.
        intent.putExtra("IntentKey_ShopId", s.id());
        owner.getActivity().startActivity(intent);
    }
}
