/*
 * Shows the office levels from the office_levels array as a list dialog when the level row is
 * tapped.
 */
package com.calrivik.house.oldoffice.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.calrivik.house.general.R;

class LevelPickListener implements View.OnClickListener {
    final OldOfficeEditFragment fragment;

    LevelPickListener(OldOfficeEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Read on each tap and the same array handed to LevelItemClickListener, which maps the
        // tapped position back to its text.
        String[] levels = fragment.getResources().getStringArray(R.array.office_levels);
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(R.string.prompt_select_office_level)
                .setItems(levels, new LevelItemClickListener(this, levels))
                .show();
    }
}
