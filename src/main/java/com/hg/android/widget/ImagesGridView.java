/*
 * Shows a list of image URLs as grid cells, each a ScaleFrameLayout holding one ImageView filled
 * by the image loader, with thumbnails used instead when given. setImages copies the lists, then
 * refreshGrid grows or shrinks the children to getItemCount and rebinds every cell; subclasses
 * change that count and the binding. Removed cells go into a pool of soft references shared by all
 * instances, and obtainItemView takes from it before building a new cell. Tapping a cell opens a
 * web picture browser at that position.
 */
package com.hg.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hg.android.app.WebPictureBrowser;
import com.hg.android.utils.CollectionUtils;
import com.hg.android.utils.ImageLoaderOptions;
import com.hg.common.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class ImagesGridView extends StaticGridView implements
		StaticGridView.ItemClickListener {

	/**
	 * Static, so cells removed from one grid may be reused by another; the soft references let
	 * unused cells be garbage collected.
	 */
	static List<SoftReference<View>> recycledViews = new ArrayList<SoftReference<View>>();
	DisplayImageOptions imageOptions = ImageLoaderOptions
			.defaultOptions();
	List<String> imageUrls = new ArrayList<String>();
	List<String> thumbnailUrls = new ArrayList<String>();

	public ImagesGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnItemClickListener(this);
	}

	public ImagesGridView(Context context) {
		this(context, null);
	}

	public ImagesGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	protected int getItemCount() {
		return getImageCount();
	}

	protected void bindItemImage(int index) {

		ViewGroup vg = (ViewGroup) getChildAt(index);
		ImageView imageView = (ImageView) vg.getChildAt(0);

		imageView.setImageDrawable(null);
		String url = null;
		// When thumbnails are set they must cover every index, since they are read with the same
		// index as imageUrls.
		if (!CollectionUtils.isEmpty(thumbnailUrls)) {
			url = thumbnailUrls.get(index);
		} else {
			url = imageUrls.get(index);
		}
		ImageLoader.getInstance().displayImage(url, imageView, imageOptions);
	}

	public void setImages(List<String> images, List<String> thumbnails) {
		imageUrls.clear();
		if (images != null) {
			imageUrls.addAll(images);
		}
		thumbnailUrls.clear();
		if (thumbnails != null) {
			thumbnailUrls.addAll(thumbnails);
		}
		refreshGrid();
	}

	private void refreshGrid() {
		int totalCount = getItemCount();
		while (getChildCount() < totalCount) {
			addView(obtainItemView());
		}

		// Cells past the needed count go to the pool before they are removed.
		int removeStart = totalCount;
		if (getChildCount() > totalCount) {
			for (int i = removeStart; i < getChildCount(); i++) {
				recycleView(getChildAt(i));
			}
			removeViews(removeStart, getChildCount() - removeStart);
		}

		// Every cell is rebound, not only new ones, because reused cells may still hold an older
		// image.
		for (int i = 0; i < totalCount; i++) {
			bindItemImage(i);
		}
	}

	protected void recycleView(View view) {
		// 清除监听器
		view.setOnClickListener(null);
		recycledViews.add(new SoftReference<View>(view));
	}

	protected View obtainItemView() {
		// 清理软引用view
		if (recycledViews.size() > 50) {
			for (int i = recycledViews.size() - 1; i >= 0; i--) {
				if (recycledViews.get(i).get() == null) {
					recycledViews.remove(i);
				}
			}
		}
		ScaleFrameLayout sf = null;
		// Takes the newest entry; if its view was collected, sf stays null and a fresh cell is
		// built.
		if (!recycledViews.isEmpty()) {
			sf = (ScaleFrameLayout) recycledViews.get(recycledViews.size() - 1)
					.get();
			recycledViews.remove(recycledViews.size() - 1);
		}
		if (sf == null) {
			sf = new ScaleFrameLayout(getContext());
			ImageView iv = new ImageView(getContext());
			iv.setBackgroundResource(R.drawable.hg_sl_menuitem_bg);
			sf.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		// Scale type and height scale are set again because a pooled cell may come from a grid
		// with other settings.
		ImageView iv = (ImageView) sf.getChildAt(0);
		iv.setScaleType(getScaleType());
		sf.setHeightScale(getItemHeightScale());
		return sf;
	}

	public ImageView.ScaleType getScaleType() {
		return ImageView.ScaleType.CENTER_CROP;
	}

	float itemHeightScale = 1;

	public void setItemHeightScale(float scale) {
		itemHeightScale = scale;
	}

	public float getItemHeightScale() {
		return itemHeightScale;
	}

	public int getImageCount() {
		return imageUrls.size();
	}

	public List<String> getImageUrls() {
		// Returns the live list, not a copy, so a caller's changes alter the data without
		// refreshing the cells.
		return imageUrls;
	}

	@Override
	public void onItemClick(StaticGridView parent, int position) {
		WebPictureBrowser.start(getContext(), imageUrls, position);
	}

}
