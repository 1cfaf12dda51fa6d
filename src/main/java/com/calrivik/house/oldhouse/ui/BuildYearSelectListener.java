/*
 * Writes a year chosen in the build-year picker into the owning screen's house model, as a decimal
 * string, and into its visible build-year field, so both hold the same digits.
 */
package com.calrivik.house.oldhouse.ui;

import com.calrivik.house.widget.BuildYearPickerDialog.BuildYearListener;

class BuildYearSelectListener implements BuildYearListener {

    final BuildYearClickListener parent;

    BuildYearSelectListener(BuildYearClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onYearSelected(int year) {
        this.parent.owner.house.buildYear("" + year);
        this.parent.owner.buildYearField.editText.setText("" + year);
    }

}
