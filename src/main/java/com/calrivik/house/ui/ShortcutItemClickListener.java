/*
 * Turns a grid position into its child view and passes it to HomeFragment.onShortcutClick, which
 * decides by that view's id.
 */
package com.calrivik.house.ui;

import com.hg.android.widget.StaticGridView;

class ShortcutItemClickListener implements StaticGridView.ItemClickListener {

    final HomeFragment fragment;

    ShortcutItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(StaticGridView parent, int position) {
        fragment.onShortcutClick(parent.getChildAt(position));
    }

}
