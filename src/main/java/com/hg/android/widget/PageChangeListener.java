/*
 * Updates the pager's page indicator whenever a page is selected; the other scroll callbacks do
 * nothing.
 */
package com.hg.android.widget;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final AutoImagePager pager;
    PageChangeListener(AutoImagePager autoImagePager) { this.pager = autoImagePager; }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if(pager.images != null) {
            // The position is wrapped by the image count and made one-based, e.g. position 7 with
            // 3 images shows "2/3".
            pager.indicatorView.setText((position % pager.images.size() + 1) + "/" + pager.images.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) { }
}
