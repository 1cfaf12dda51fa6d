/*
 * On click, shows the decoration-type dialog for the edit fragment's activity. The picked value
 * goes to DecorationSelectedListener, which updates both the input field and the office.
 */
package com.calrivik.house.rentoffice.ui;

import android.view.View;

import com.calrivik.house.widget.DecorateTypeSupportDialog;

class DecorationPickerClickListener implements View.OnClickListener {

    final OfficeEditFragment fragment;

    DecorationPickerClickListener(OfficeEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new DecorateTypeSupportDialog().show(fragment.getActivity(),
                new DecorationSelectedListener(this));
    }
}
