package com.calrivik.house.oldshop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.Shop;

class OldShopCommunityItemClickListener implements AdapterView.OnItemClickListener {
    final OldShopCommunityListFragment fragment;

    OldShopCommunityItemClickListener(OldShopCommunityListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the list's own adapter at the clicked position and must be a Shop
        // for the cast to hold.
        Shop s = (Shop) parent.getAdapter().getItem(position);
        Intent intent = new Intent(fragment.getActivity(), OldShopDetailActivity.class);
        intent.putExtra("IntentKey_ShopId", s.id());
        fragment.getActivity().startActivity(intent);
    }
}
