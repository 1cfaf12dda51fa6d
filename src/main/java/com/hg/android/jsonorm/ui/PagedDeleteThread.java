/*
 * Deletes checked rows of a PagedMultiChoiceFragment on a background thread, then posts
 * PagedDeleteFinishedRunnable to the UI thread.
 */
package com.hg.android.jsonorm.ui;

import android.app.ProgressDialog;
import android.util.SparseBooleanArray;
import android.widget.Adapter;

class PagedDeleteThread extends Thread {
    final PagedMultiChoiceFragment owner;
    final SparseBooleanArray selected;
    final ProgressDialog progressDialog;

    PagedDeleteThread(PagedMultiChoiceFragment multiChoiceListFragment, SparseBooleanArray selected,
                 ProgressDialog progressDialog) {
        owner = multiChoiceListFragment;
        this.selected = selected;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // The rows live in the ListView reached through the fragment's
        // getListView().getListView().
        Adapter adapter = owner.getListView().getListView().getAdapter();
        // Keys are positions; e.g. {0:true, 3:false} deletes only the item at position 0.
        for (int i = 0, len = selected.size(); i < len; i++) {
            // unchecked positions stay in the array with a false value
            if (!selected.valueAt(i)) {
                continue;
            }
            Object item = adapter.getItem(selected.keyAt(i));
            // Runs off the UI thread.
            owner.deleteItem(item);
        }
        owner.runOnUiThread(new PagedDeleteFinishedRunnable(this));
    }
}
