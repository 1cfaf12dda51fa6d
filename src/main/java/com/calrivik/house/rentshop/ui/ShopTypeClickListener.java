/*
 * Shows a list dialog of shop types from a string array; ShopTypeDialogClickListener gets the same
 * array, so the tapped position matches an entry.
 */
package com.calrivik.house.rentshop.ui;

import android.app.AlertDialog;
import android.view.View;

import com.calrivik.house.general.R;

class ShopTypeClickListener implements View.OnClickListener {
    final RentShopEditFragment fragment;

    ShopTypeClickListener(RentShopEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String[] names = fragment.getResources().getStringArray(R.array.shop_type_names);
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(R.string.prompt_select_shop_type)
                .setItems(names, new ShopTypeDialogClickListener(ShopTypeClickListener.this, names))
                .show();
    }
}
