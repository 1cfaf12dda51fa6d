/*
 * On a tap on the photo view, finishes the Activity that owns the adapter's pager. If the context
 * is not an Activity, the tap does nothing.
 */
package com.hg.android.widget;

import android.app.Activity;
import android.view.View;

class PhotoTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
	
	final PhotoPager.PhotoPagerAdapter holder;
	
	PhotoTapListener(PhotoPager.PhotoPagerAdapter holder) {
		this.holder = holder;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		if (holder.pager.getContext() instanceof Activity) {
			((Activity)holder.pager.getContext()).finish();
		}
	}
	
}
