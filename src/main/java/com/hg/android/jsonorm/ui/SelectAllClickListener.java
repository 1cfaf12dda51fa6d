/*
 * Handles taps on the select-all checkbox by setting every data row of the fragment's ListView to
 * the box's new state.
 */
package com.hg.android.jsonorm.ui;

import android.view.View;
import android.widget.ListView;

class SelectAllClickListener implements View.OnClickListener {
    final MultiChoiceCallback owner;

    SelectAllClickListener(MultiChoiceCallback multiChoiceCallback) {
        owner = multiChoiceCallback;
    }

    @Override
    public void onClick(View v) {
        boolean checked = owner.owner.selectAllBox.isChecked();
        ListView listView = owner.owner.getListView();
        int headerViewsCount = listView.getHeaderViewsCount();
        int footerViewsCount = listView.getFooterViewsCount();
        // Header and footer rows are skipped: with 2 headers, no footer and an adapter count of 7,
        // positions 2 to 6 are set.
        for (int i = headerViewsCount, end = (listView.getAdapter().getCount() - footerViewsCount);
                i < end; i++) {
            listView.setItemChecked(i, checked);
        }
    }
}
