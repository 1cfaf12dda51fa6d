/*
 * Shows a list dialog of the shop type names from resources. ShopTypeDialogClickListener gets the
 * same array, so the tapped index maps to the name shown.
 */
package com.calrivik.house.oldshop.ui;

import android.app.AlertDialog;
import android.view.View;

import com.calrivik.house.general.R;

class ShopTypeClickListener implements View.OnClickListener {
    final OldShopPublishFragment publishFragment;

    ShopTypeClickListener(OldShopPublishFragment publishFragment) {
        this.publishFragment = publishFragment;
    }

    @Override
    public void onClick(View v) {
        String[] stringArray = publishFragment.getResources().getStringArray(R.array.shop_type_names);
        new AlertDialog.Builder(publishFragment.getActivity()).setTitle(R.string.prompt_select_shop_type)
                .setItems(stringArray, new ShopTypeDialogClickListener(this, stringArray)).show();
    }
}
