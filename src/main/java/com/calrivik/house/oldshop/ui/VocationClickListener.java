/*
 * Shows a support-library list dialog of the business categories from resources, with a fixed
 * title. VocationDialogClickListener gets the same array, so the tapped index maps to the entry
 * shown.
 */
package com.calrivik.house.oldshop.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.calrivik.house.general.R;

class VocationClickListener implements View.OnClickListener {
    final OldShopPublishFragment publishFragment;

    VocationClickListener(OldShopPublishFragment publishFragment) {
        this.publishFragment = publishFragment;
    }

    @Override
    public void onClick(View v) {
        String[] vocations = publishFragment.getResources().getStringArray(R.array.shop_vocations);
        new AlertDialog.Builder(publishFragment.getActivity()).setTitle("请选择经营行业").
                setItems(vocations, new VocationDialogClickListener(this, vocations)).show();
    }
}
