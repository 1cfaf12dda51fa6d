/*
 * Shows the office types from the office_types array as a list dialog when the type row is tapped;
 * that row is on the form only when editing an existing office.
 */
package com.calrivik.house.oldoffice.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.calrivik.house.general.R;

class TypePickListener implements View.OnClickListener {
    final OldOfficeEditFragment fragment;

    TypePickListener(OldOfficeEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String[] types = fragment.getResources().getStringArray(R.array.office_types);
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(R.string.prompt_select_office_type)
                .setItems(types, new TypeItemClickListener(this, types))
                .show();
    }
}
