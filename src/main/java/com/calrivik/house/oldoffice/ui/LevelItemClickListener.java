/*
 * Handles a tap in the office level list shown by LevelPickListener, storing the chosen level in
 * the office and in its form row.
 */
package com.calrivik.house.oldoffice.ui;

import android.content.DialogInterface;

class LevelItemClickListener implements DialogInterface.OnClickListener {
    final LevelPickListener parent;
    final String[] levels;

    LevelItemClickListener(LevelPickListener parent, String[] levels) {
        this.parent = parent;
        this.levels = levels;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes the same array that was passed to setItems, so positions and texts match.
        parent.fragment.office.level(levels[which]);
        parent.fragment.levelField.editText.setText(levels[which]);
        dialog.dismiss();
    }
}
