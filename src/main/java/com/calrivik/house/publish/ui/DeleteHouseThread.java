/*
 * Runs the fragment's blocking deleteHouse for the confirm listener's house off the main thread.
 */
package com.calrivik.house.publish.ui;

class DeleteHouseThread extends Thread {
    final DeleteConfirmListener confirmListener;

    DeleteHouseThread(DeleteConfirmListener listener) {
        super();
        this.confirmListener = listener;
    }

    @Override
    public void run() {
        confirmListener.parent.fragment.deleteHouse(confirmListener.house);
    }
}
