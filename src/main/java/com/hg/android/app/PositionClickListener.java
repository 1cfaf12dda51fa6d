/*
 * Forwards a click on a pager image to the adapter's listener with the position stored in the
 * view's tag, and does nothing when no listener is set.
 */
package com.hg.android.app;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final ImagePagerAdapter adapter;

    PositionClickListener(ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (null != adapter.listener) {
            adapter.listener.onItemClick((int) v.getTag());
        }
    }
}
