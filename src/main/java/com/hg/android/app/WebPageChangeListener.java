/*
 * Copies page selection into WebPictureBrowser, storing the index that the save and share
 * listeners read and updating the indicator.
 */
package com.hg.android.app;

import android.support.v4.view.ViewPager;

class WebPageChangeListener implements ViewPager.OnPageChangeListener{

	
	final WebPictureBrowser browser;
	WebPageChangeListener(WebPictureBrowser wpb) {
		this.browser = wpb;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
		browser.currentIndex = index;
		// The indicator counts from 1, so index 2 of 4 pages displays "3/4".
		browser.pageIndicator.setText((1+index)+"/"+browser.viewPager.getAdapter().getCount());
	}

}
