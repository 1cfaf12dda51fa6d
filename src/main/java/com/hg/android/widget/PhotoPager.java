/*
 * Shows a swipeable gallery of zoomable photos whose page count and URLs come from a pluggable
 * ImageDataSource. The inner adapter reads the pager's current data source on every call, so
 * swapping sources only needs a data-set-changed notice. Each page inflates a layout holding a
 * PhotoView, a progress bar and an error text. The image is fetched asynchronously through the
 * shared ImageLoader, and a per-page listener toggles the progress and error views as loading
 * starts, fails, finishes or is cancelled.
 */
package com.hg.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hg.android.app.HackyViewPager;
import com.hg.android.utils.ImageLoaderOptions;
import com.hg.common.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoPager extends HackyViewPager {
	private static final String TAG = "ImagePagerFragment";

	/**
	 * Null means the pager shows zero pages; the adapter reads this field directly rather than
	 * keeping its own copy.
	 */
	ImageDataSource imageDataSource;

	public PhotoPager(Context context) {
		super(context);
		setAdapter(new PhotoPagerAdapter());
	}

	public PhotoPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAdapter(new PhotoPagerAdapter());
	}

	public ImageDataSource getImageDataSource() {
		return imageDataSource;
	}

	public void setImageDataSource(ImageDataSource dataSource) {
		this.imageDataSource = dataSource;
		// The adapter holds no copy of the data, so this notice is what makes the pager ask the
		// new source for its count.
		getAdapter().notifyDataSetChanged();
	}

	public void resetAdapter() {
		// A fresh adapter makes the pager drop its existing pages and rebuild them from the
		// current data source.
		setAdapter(new PhotoPagerAdapter());
	}

	public interface ImageDataSource {
		int getCount();

		String getImageUrl(int position);
	}

	/**
	 * Not static, so instances are created through a pager, e.g. pager.new
	 * StringListDataSource(urls).
	 */
	public class StringListDataSource implements ImageDataSource{
		List<String> urls;

		public StringListDataSource(List<String> urls) {
			this.urls = urls;
		}

		@Override
		public int getCount() {
			// A null list counts as empty, so the adapter never asks it for a URL.
			if (urls != null) {
				return urls.size();
			}
			return 0;
		}

		@Override
		public String getImageUrl(int position) {
			return urls.get(position);
		}
	}

	class PhotoPagerAdapter extends PagerAdapter {

		final PhotoPager pager = PhotoPager.this;

		private PhotoPagerAdapter() {
		}

		@Override
		public int getCount() {
			return imageDataSource == null ? 0 : imageDataSource.getCount();
		}

		@Override
		public Object instantiateItem(ViewGroup view, final int position) {
			// Inflated without a parent because the page is added to the container explicitly just
			// below.
			View photoView = View.inflate(view.getContext(), R.layout.hg_photo_view, null);
			PhotoView imageView = (PhotoView) photoView.findViewById(R.id.photoView);
			imageView.setOnViewTapListener(new PhotoTapListener(this));

			view.addView(photoView);
			// The position tag is used only by destroyItem to check that the page being removed is
			// the one it expects.
			photoView.setTag(Integer.valueOf(position));
			ImageLoader.getInstance().displayImage(imageDataSource.getImageUrl(position), imageView,ImageLoaderOptions.photoOptions(), new LoadingStatusListener(photoView));
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup view, int position, Object object) {
			View photoView = (View) object;
			PhotoView imageView = (PhotoView) photoView.findViewById(R.id.photoView);
			if(imageView != null){
				// Dropping the bitmap reference before removing the page lets the image memory be
				// released once the page leaves the pager.
				imageView.setImageBitmap(null);
				view.removeView(photoView);
				Integer index = (Integer) photoView.getTag();
				// The Integer tag is unboxed for this comparison; a mismatch is only logged and
				// the page is still removed.
				if (index !=position){
					Log.e(TAG, "view.getTag() " + photoView.getTag() + " is not equal to position " + position);
				}
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	/**
	 * Looks up the progress bar and error text once, from the page root, so each callback only
	 * flips visibility; a cancelled load hides both.
	 */
	static class LoadingStatusListener implements ImageLoadingListener {
		View view;
		ProgressBar progressBar;
		TextView errorText;

		public LoadingStatusListener(View view) {
			this.view = view;
			progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
			errorText = (TextView) view.findViewById(R.id.tv_error);
		}

		@Override
		public void onLoadingStarted(String imageUri, View view) {
			progressBar.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.GONE);
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			progressBar.setVisibility(View.GONE);
			errorText.setVisibility(View.VISIBLE);
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			progressBar.setVisibility(View.GONE);
			errorText.setVisibility(View.GONE);
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
			progressBar.setVisibility(View.GONE);
			errorText.setVisibility(View.GONE);
		}
	}
}
