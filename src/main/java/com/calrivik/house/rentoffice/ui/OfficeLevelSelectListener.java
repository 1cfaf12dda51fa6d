/*
 * Applies the level tapped in the dialog to the office and its input, then closes the dialog.
 */
package com.calrivik.house.rentoffice.ui;

import android.content.DialogInterface;

class OfficeLevelSelectListener implements DialogInterface.OnClickListener {

    final OfficeLevelClickListener parent;
    final String[] levels;

    OfficeLevelSelectListener(OfficeLevelClickListener parent, String[] levels) {
        this.parent = parent;
        this.levels = levels;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes the array the dialog displayed, e.g. which 2 picks levels[2] for both the
        // office and the text.
        parent.fragment.office.level(levels[which]);
        parent.fragment.levelInput.editText.setText(levels[which]);
        dialog.dismiss();
    }
}
