/*
 * Drives the modal multi-choice action mode for MultiChoiceListFragment. When the mode starts it
 * stores the mode on the fragment, installs a title with a select-all checkbox and a delete menu.
 * It keeps that checkbox's count label and state in step with the list's checked items, and hands
 * deletion to the fragment. When the mode ends it clears the stored mode.
 */
package com.hg.android.jsonorm.ui;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;

import com.hg.common.R;

class MultiChoiceCallback implements AbsListView.MultiChoiceModeListener {
    final MultiChoiceListFragment owner;

    MultiChoiceCallback(MultiChoiceListFragment multiChoiceListFragment) {
        owner = multiChoiceListFragment;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // selectAllBox is set only once onCreateActionMode has run.
        if (owner.selectAllBox != null) {
            int checkedCount = owner.getListView().getCheckedItemCount();
            owner.selectAllBox.setText(owner.getString(R.string.hg_select_count_fmt, checkedCount));
            // Unchecking any row means not all rows are checked; checking one ticks the box only
            // when the count reaches the adapter size, e.g. 5 of 5.
            if (!checked) {
                owner.selectAllBox.setChecked(false);
            } else {
                owner.selectAllBox.setChecked((owner.adapter.getCount() == checkedCount) ? true : false);
            }
        }

    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // A non-null actionMode is what makes CheckableAdapter show the row checkboxes.
        owner.actionMode = mode;
        View custom = View.inflate(owner.getActivity(), R.layout.hg_action_mode_multip_title, null);
        CheckBox checkBox = (CheckBox)custom.findViewById(R.id.checkbox);
        mode.setCustomView(custom);
        owner.selectAllBox = checkBox;
        owner.selectAllBox.setOnClickListener(new SelectAllClickListener(this));
        owner.getActivity().getMenuInflater().inflate(R.menu.hg_mode_multip_delete, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            // Stored so finishActionMode can reset it once the background delete completes.
            owner.checkedCount = owner.getListView().getCheckedItemCount();
            owner.deleteSelected(owner.getListView().getCheckedItemPositions());
            // Returning true marks the delete item as handled.
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        owner.actionMode = null;
        // Rebinds every row so CheckableAdapter hides the checkboxes now that actionMode is null.
        owner.adapter.notifyDataSetChanged();
    }
}
