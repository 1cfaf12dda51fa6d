/*
 * Shows the decoration type dialog when its row is tapped; the choice goes to
 * DecorationSelectedCallback, which writes it into the fragment's row and office.
 */
package com.calrivik.house.oldoffice.ui;

import android.view.View;

import com.calrivik.house.widget.DecorateTypeSupportDialog;

class DecorationPickListener implements View.OnClickListener {
    final OldOfficeEditFragment fragment;

    DecorationPickListener(OldOfficeEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new DecorateTypeSupportDialog().show(fragment.getActivity(), new DecorationSelectedCallback(this));
    }
}
