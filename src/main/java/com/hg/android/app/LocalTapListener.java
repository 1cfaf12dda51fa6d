/*
 * Finishes the LocalPictureBrowser that owns the given adapter, reached through its browser field,
 * whenever a photo is tapped.
 */
package com.hg.android.app;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class LocalTapListener implements PhotoViewAttacher.OnViewTapListener{
	
	final LocalPictureBrowser.PictureAdapter browser;
	LocalTapListener(LocalPictureBrowser.PictureAdapter adapter) {
		this.browser = adapter;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		browser.browser.finish();
			
	}
}
