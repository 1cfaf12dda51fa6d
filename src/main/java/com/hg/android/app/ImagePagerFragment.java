/*
 * Shows a swipeable gallery of images given by URL. The fragment builds its pager in onCreateView
 * and attaches a PhotoPagerAdapter once the host activity exists; the adapter reads the page count
 * and each URL from the current PhotoSource. Each page is inflated from a layout and its PhotoView
 * is handed to Universal Image Loader, while a LoadStateListener switches that page's progress bar
 * and error text as loading proceeds. Tapping a photo finishes the host activity. A source set
 * after the adapter is attached only appears once refreshAdapter installs a new adapter.
 */
package com.hg.android.app;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hg.android.utils.ImageLoaderOptions;
import com.hg.common.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImagePagerFragment extends Fragment {
	private static final String TAG = "ImagePagerFragment";
	ViewPager pager;
	PhotoSource photoSource;

	@Override
	public @Nullable View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The pager is built in code and kept in a field so onActivityCreated and refreshAdapter
		// can reach it; both need onCreateView to have run first.
		pager = new HackyViewPager(inflater.getContext());
		return pager;
	}
	
	

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter is attached only after the view exists, so its first getCount sees whatever
		// photoSource was set before this point.
		pager.setAdapter(new PhotoPagerAdapter());
	}



	public ViewPager getPager() {
		return pager;
	}

	public PhotoSource getPhotoSource() {
		return photoSource;
	}

	public void setPhotoSource(PhotoSource photoSource) {
		this.photoSource = photoSource;
	}
	
	/**
	 * A fresh adapter makes the pager query getCount again and rebuild its pages, for example
	 * after setPhotoSource swaps the list.
	 */
	public void refreshAdapter(){
		pager.setAdapter(new PhotoPagerAdapter());
	}

	class PhotoPagerAdapter extends PagerAdapter {

		/**
		 * Gives PhotoTapListener a route from the adapter to the fragment, and from there to the
		 * host activity.
		 */
		final ImagePagerFragment fragment = ImagePagerFragment.this;

		private PhotoPagerAdapter() {
		}

		@Override
		public int getCount() {
			if (photoSource==null){
				return 0;
			}
			return photoSource.getCount2();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The key object for each page is its own root view, because instantiateItem returns
			// that view.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View photoItemView = View.inflate(container.getContext(), R.layout.hg_photo_view, null);
			PhotoView photoView = (PhotoView) photoItemView.findViewById(R.id.photoView);
			photoView.setOnViewTapListener(new PhotoTapListener(this));
			container.addView(photoItemView);
			// The position tag lets destroyItem compare the page it removes with the position the
			// pager reports.
			photoItemView.setTag(position);
			// Loading is asynchronous. The listener is bound to this page's root so it updates
			// only this page's progress and error views.
			ImageLoader.getInstance().displayImage(photoSource.getUrl(position), photoView, ImageLoaderOptions.photoOptions(),new LoadStateListener(photoItemView));
			return photoItemView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			View view= (View) object;
			PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
			if (photoView!=null){
				// Clearing the bitmap drops the page's image reference before the view is removed
				// from the pager.
				photoView.setImageBitmap(null);
				container.removeView(view);
				// A mismatch is only logged; the view has already been removed at this point.
				int viewTag = (Integer) view.getTag();
				if (viewTag!=position){
					Log.e(TAG,"view.getTag() "+view.getTag()+" is not equal to position "+position);
				}
			}
		}
	}

	/**
	 * Supplies the page count and a URL for each index from 0 to getCount2() - 1.
	 */
	public interface PhotoSource {
		int getCount2();
		String getUrl(int index);
	}

	public class ListPhotoSource implements PhotoSource{
		
		List<String> urls;

		public ListPhotoSource(List<String> urls) {
			this.urls = urls;
		}

		@Override
		public int getCount2() {
			// A null list counts as empty, so the pager shows zero pages.
			return urls!=null ? urls.size() : 0;
		}

		@Override
		public String getUrl(int index) {
			return urls.get(index);
		}
		
		
	}
	
	/**
	 * Keeps one page's progress bar and error text in step with loading: the spinner shows while
	 * loading, the error text shows only after a failure, and both are hidden on completion or
	 * cancel.
	 */
	static class LoadStateListener implements ImageLoadingListener {
		View view;
		ProgressBar progressBar;
		TextView errorText;
		
		public LoadStateListener(View view) {
			super();
			this.view = view;
			progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
			errorText = (TextView) view.findViewById(R.id.tv_error);
		}

		@Override
		public void onLoadingStarted(String imageUri, View loadingView) {
			progressBar.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.GONE);
		}

		@Override
		public void onLoadingFailed(String imageUri, View loadingView, FailReason failReason) {
			progressBar.setVisibility(View.GONE);
			errorText.setVisibility(View.VISIBLE);
		}

		@Override
		public void onLoadingComplete(String imageUri, View loadingView, Bitmap loadedImage) {
			progressBar.setVisibility(View.GONE);
			errorText.setVisibility(View.GONE);
			
		}

		@Override
		public void onLoadingCancelled(String imageUri, View loadingView) {
			progressBar.setVisibility(View.GONE);
			errorText.setVisibility(View.GONE);
			
		}
	}

}
