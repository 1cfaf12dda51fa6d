/*
 * Forwards the list's refresh and load-more gestures to the fragment's loadPage.
 */
package com.hg.android.jsonorm.ui;

import com.hg.android.widget.UltraListView;

class RefreshListener implements UltraListView.UltraListRefreshListener {
    final AbstractListFragment fragment;
    RefreshListener(AbstractListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onRefresh(UltraListView ultraListView) {
        fragment.loadPage(0);
    }

    @Override
    public void onLoadMore(UltraListView ultraListView) {
        // Uses the adapter's current row count as the offset, so 20 loaded rows request from
        // offset 20.
        fragment.loadPage(fragment.adapter.getCount());
    }
}
