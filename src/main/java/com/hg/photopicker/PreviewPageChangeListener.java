/*
 * Keeps the preview activity's page counter and selection checkbox in step with the ViewPager.
 * Only page selection does any work, and it stores the shared static current position before both
 * updates read it.
 */
package com.hg.photopicker;

import android.support.v4.view.ViewPager;

class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
	final PhotoPickerPreviewActivity activity;
	PreviewPageChangeListener(PhotoPickerPreviewActivity activity) {
		this.activity = activity;
	}
	public void onPageScrollStateChanged(int position) {
	}
	
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageSelected(int position) {
		PhotoPickerPreviewActivity.currentPosition = position;
		// Shows the position one-based: index 0 of 5 pages displays 1/5.
		this.activity.pageCounter.setText(PhotoPickerPreviewActivity.currentPosition + 1 + "/" + this.activity.viewPager.getAdapter().getCount());
		this.activity.selectCheckBox.setChecked(PhotoPickerPreviewActivity.photoProvider.getSelector().isSelected(PhotoPickerPreviewActivity.photoProvider.getPhoto(PhotoPickerPreviewActivity.currentPosition)));
	}

}
