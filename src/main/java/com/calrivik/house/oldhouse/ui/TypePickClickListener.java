/*
 * Builds a titled list dialog from R.array.house_types on each click. The same array instance goes
 * to the dialog and to TypePickCallback, so a tapped index maps back to its text.
 */
package com.calrivik.house.oldhouse.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.calrivik.house.general.R;

class TypePickClickListener implements View.OnClickListener {

    final OldHouseEditFragment fragment;

    TypePickClickListener(OldHouseEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String[] items = this.fragment.getResources().getStringArray(R.array.house_types);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.fragment.getActivity());
        dialog.setTitle(R.string.prompt_select_house_type);
        dialog.setItems(items, new TypePickCallback(this, items)).show();
    }

}
