/*
 * Finishes the activity that hosts an ImagePagerFragment whenever one of its photos is tapped,
 * reaching the fragment through the adapter.
 */
package com.hg.android.app;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapListener implements PhotoViewAttacher.OnViewTapListener{

	final ImagePagerFragment.PhotoPagerAdapter adapter;
	
	PhotoTapListener(ImagePagerFragment.PhotoPagerAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onViewTap(View view, float x, float y) {
		adapter.fragment.getActivity().finish();
			
	}

}
