/*
 * Stores the year chosen in the support dialog as the house's decYear string and shows the same
 * digits in the fragment's decYear field.
 */
package com.calrivik.house.oldhouse.ui;

import com.calrivik.house.widget.BuildYearSupportDialog;

class YearPickCallback implements BuildYearSupportDialog.BuildYearSupportListener {

    final YearPickClickListener parent;

    YearPickCallback(YearPickClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onYearSelected(int year) {
        this.parent.fragment.house.decYear("" + year);
        this.parent.fragment.decYearField.editText.setText("" + year);
    }

}
