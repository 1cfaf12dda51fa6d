/*
 * On click, opens the area picker dialog for the city code saved in preferences. The chosen
 * district and street come back through AreaSelectedListener, which writes them into the edit
 * fragment.
 */
package com.calrivik.house.rentoffice.ui;

import android.view.View;

import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.widget.AreaPickerDialog;

class AreaPickerClickListener implements View.OnClickListener {

    final OfficeEditFragment fragment;

    AreaPickerClickListener(OfficeEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AreaPickerDialog.show(fragment.getActivity(), HousePrefs.getCityCode(),
                new AreaSelectedListener(this));
    }
}
