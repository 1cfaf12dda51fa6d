/*
 * Keeps LocalPictureBrowser's current index and its page indicator in step with the selected pager
 * page.
 */
package com.hg.android.app;

import android.support.v4.view.ViewPager;

class LocalPageChangeListener implements ViewPager.OnPageChangeListener{
	
	final LocalPictureBrowser browser;

	LocalPageChangeListener(LocalPictureBrowser browser) {
		this.browser = browser;
	}

	@Override
	public void onPageScrollStateChanged(int position) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		browser.currentIndex = position;
		// The indicator counts from 1, so selecting position 0 of 5 pages shows "1/5".
		browser.pageIndicator.setText((position+1)+"/"+browser.viewPager.getAdapter().getCount());
	}
	
	
	
}
