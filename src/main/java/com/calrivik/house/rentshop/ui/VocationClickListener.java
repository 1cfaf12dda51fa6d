/*
 * Shows a list dialog of business sectors from a string array; VocationDialogClickListener gets
 * the same array, so the tapped position matches an entry.
 */
package com.calrivik.house.rentshop.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.calrivik.house.general.R;

class VocationClickListener implements View.OnClickListener {
    final RentShopEditFragment fragment;

    VocationClickListener(RentShopEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String[] names = fragment.getResources().getStringArray(R.array.shop_vocations);
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle("请选择经营行业")
                .setItems(names, new VocationDialogClickListener(VocationClickListener.this, names)).show();
    }
}
