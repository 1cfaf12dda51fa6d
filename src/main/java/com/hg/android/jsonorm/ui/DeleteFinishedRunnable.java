/*
 * Runs on the UI thread after a DeleteThread finishes: dismisses its dialog and ends the owner's
 * action mode.
 */
package com.hg.android.jsonorm.ui;

class DeleteFinishedRunnable implements Runnable {
    final DeleteThread thread;

    DeleteFinishedRunnable(DeleteThread deleteThread) {
        thread = deleteThread;
    }

    @Override
    public void run() {
        thread.progressDialog.dismiss();
        thread.owner.finishActionMode();
    }
}
