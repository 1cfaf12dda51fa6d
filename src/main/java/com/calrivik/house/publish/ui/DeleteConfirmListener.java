/*
 * Confirm-button handler for the delete dialog. It carries the chosen house and starts a
 * DeleteHouseThread for it, because the fragment's deleteHouse waits on network responses.
 */
package com.calrivik.house.publish.ui;

import android.content.DialogInterface;

import com.hg.api.model.GeneralHouse;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final HouseItemLongClickListener parent;
    final GeneralHouse house;

    DeleteConfirmListener(HouseItemLongClickListener parent, GeneralHouse house) {
        this.parent = parent;
        this.house = house;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new DeleteHouseThread(this).start();
    }
}
