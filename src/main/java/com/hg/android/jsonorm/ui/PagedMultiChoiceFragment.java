/*
 * Paged counterpart of MultiChoiceListFragment built on AbstractListFragment. The ListView inside
 * the list wrapper runs in modal multi-choice mode with a PagedMultiChoiceCallback. Rows from the
 * subclass's createItemView and bindItemView are wrapped in CheckableItemLayout. deleteSelected
 * shows a modal progress dialog and starts a PagedDeleteThread, which calls deleteItem for each
 * checked row off the UI thread. A posted runnable then calls finishActionMode.
 */
package com.hg.android.jsonorm.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.hg.android.jsonorm.JsonOpenHelper;
import com.hg.common.R;

public abstract class PagedMultiChoiceFragment<T> extends AbstractListFragment<T> {
    /**
     * Non-null only while the action mode is active; set and cleared by PagedMultiChoiceCallback
     * and finishActionMode.
     */
    ActionMode actionMode;
    CheckBox selectAllBox;
    /**
     * Checked-row count taken when delete is chosen; reset to zero in finishActionMode.
     */
    int checkedCount;

    @Override
    public void initListView() {
        super.initListView();
        setupMultiChoice();
    }

    @Override
    public JsonCursorAdapter<T> createAdapter(JsonOpenHelper openHelper, String tableName, Class<T> entityClazz) {
        return new CheckableListAdapter(getActivity(), openHelper, tableName, entityClazz);
    }

    class CheckableListAdapter extends JsonCursorAdapter<T> {

        public CheckableListAdapter(Context context, JsonOpenHelper openHelper, String tableName, Class<T> entityClazz) {
            super(context, openHelper, tableName, entityClazz);
        }

        @Override
        public View newView(Context context, T item, ViewGroup parent) {
            View view = PagedMultiChoiceFragment.this.createItemView(context, item, parent);
            return new CheckableItemLayout(context, view);
        }

        @Override
        public void bindView(View view, Context context, T item, int position) {
            CheckableItemLayout checkable = (CheckableItemLayout)view;
            // The subclass binds the inner content view, and the checkbox is visible only while
            // actionMode is set.
            PagedMultiChoiceFragment.this.bindItemView(checkable.content, context, item, position);
            checkable.setCheckBoxVisible(actionMode != null);
        }
    }

    private void setupMultiChoice() {
        // The choice mode goes on the inner ListView, not on the wrapper returned by
        // getListView().
        getListView().getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        getListView().getListView().setMultiChoiceModeListener(new PagedMultiChoiceCallback(this));
    }

    public void deleteSelected(SparseBooleanArray selected) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progress_delete));
        progressDialog.setCanceledOnTouchOutside(false);
        // Only the finishing runnable can dismiss the dialog.
        progressDialog.setCancelable(false);
        progressDialog.show();
        new PagedDeleteThread(this, selected, progressDialog).start();
    }

    /**
     * Called on a background thread, once per checked row.
     */
    public abstract void deleteItem(T item);

    public void finishActionMode() {
        if (actionMode != null) {
            // finish() also triggers onDestroyActionMode, which refreshes the rows and turns
            // loading back on.
            actionMode.finish();
            actionMode = null;
        }
        if (checkedCount > 0) {
            checkedCount = 0;
        }
    }
}
