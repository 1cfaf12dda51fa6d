/*
 * Shows a dialog listing the office levels from resources. The same array goes to
 * OfficeLevelSelectListener, so the tapped index maps back to the text that was shown.
 */
package com.calrivik.house.rentoffice.ui;

import android.content.res.Resources;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.calrivik.house.general.R;

class OfficeLevelClickListener implements View.OnClickListener {

    final OfficeEditFragment fragment;

    OfficeLevelClickListener(OfficeEditFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Resources r = fragment.getResources();
        // Loaded again on every click; nothing is cached.
        String[] levels = r.getStringArray(R.array.office_levels);
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(R.string.prompt_select_office_level)
                .setItems(levels, new OfficeLevelSelectListener(this, levels)).show();
    }
}
