/*
 * Opens the area picker dialog for the city stored in HousePrefs. The chosen district and street
 * go to AreaPickedCallback, which reaches the fragment through this listener's publishFragment
 * field.
 */
package com.calrivik.house.oldshop.ui;

import android.view.View;

import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.widget.AreaPickerDialog;

class OpenAreaPickerClickListener implements View.OnClickListener {
    final OldShopPublishFragment publishFragment;

    OpenAreaPickerClickListener(OldShopPublishFragment publishFragment) {
        this.publishFragment = publishFragment;
    }

    @Override
    public void onClick(View v) {
        AreaPickerDialog.show(publishFragment.getActivity(), HousePrefs.getCityCode(), new AreaPickedCallback(this));
    }
}
