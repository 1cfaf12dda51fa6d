/*
 * Shows a list dialog of house structures, taken from resources, when the structure row is tapped.
 */
package com.calrivik.house.oldhouse.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.calrivik.house.general.R;

class StructClickListener implements View.OnClickListener {
    final OldHouseEditFragment owner;

    StructClickListener(OldHouseEditFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // The array goes to both setItems and the dialog listener, so the index reported on tap
        // points to the label the user saw.
        final String[] structs = owner.getResources().getStringArray(R.array.house_structs);

        new AlertDialog.Builder(owner.getActivity())
                .setTitle(R.string.prompt_select_house_struct)
                .setItems(structs, new StructDialogListener(this, structs))
                .show();
    }
}
