/*
 * Turns the image grid into an editable picker. A trailing cell shows an add icon; tapping it
 * opens a photo picker for the remaining slots, and tapping an image opens a local browser for it.
 * The host must forward activity results to onActivityResult, which appends each picked path as a
 * file URL, subject to the optional add hook. A receiver registered while attached listens for
 * delete broadcasts, and removeUrl drops a URL together with its cell. Entries are split by their
 * "file:" prefix into remote URLs and local files, and uploadImages reports through an
 * UploadCallback.
 */
package com.hg.android.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.hg.android.app.LocalPictureBrowser;
import com.hg.android.utils.CollectionUtils;
import com.hg.android.utils.ToastUtil;
import com.hg.common.R;
import com.hg.photopicker.PhotoPickerActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImagesGridEditView extends ImagesGridView {

	public static int maxImageWidth = 1080;

	/**
	 * Computed once when the class loads, giving 1920 * 1080 = 2073600; assigning maxImageWidth
	 * later does not change it.
	 */
	public static int maxImagePixels = 1920 * maxImageWidth;

	/**
	 * Shared by all instances; each new instance adds 4 to it while computing its own request code
	 * base.
	 */
	static int requestCodeSeed = 0;

	/**
	 * Non-null exactly while registered: onAttachedToWindow sets it and onDetachedFromWindow
	 * clears it.
	 */
	BroadcastReceiver deleteReceiver;

	/**
	 * 每个实例的请求码基数
	 */
	protected final int baseRequestCode = 0xF * 0x1000
			+ (requestCodeSeed += 4) % (0xFF0);

	/** 拾取图片的请求码 */
	protected final int pickRequestCode = baseRequestCode + 3;

	/**
	 * The tag carries baseRequestCode, which differs per instance. The first instance gets 0xF000
	 * + 4 = 61444 and picks with 61447, the next gets 61448 and 61451, and the modulo 0xFF0 keeps
	 * the offset below 4080.
	 */
	protected final String tag = "ImagesGridEditView" + baseRequestCode;

	/** 最多可以添加的图片数 */
	private int maxCount = 9;

	public ImagesGridEditView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Starts with no images, so refreshGrid builds a single child: the add cell counted by
		// getItemCount.
		setImages((List<String>) null, null);
	}

	public ImagesGridEditView(Context context) {
		this(context, null);
	}

	public ImagesGridEditView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Created on each attach, so it is null until the view is first attached.
	 */
	protected Handler handler;

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		handler = new Handler();
		// The null check stops a second attach without a detach from registering a second
		// receiver.
		if (deleteReceiver == null) {
			deleteReceiver = new PictureDeleteReceiver(this);
			IntentFilter filter = new IntentFilter(
					"LocalPictureBrowser.BroadcastAction_Delete");
			// From API 33 a receiver must declare its export state, and NOT_EXPORTED keeps out
			// broadcasts sent by other apps.
			if (android.os.Build.VERSION.SDK_INT >= 33) {
				getContext().registerReceiver(deleteReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				getContext().registerReceiver(deleteReceiver, filter);
			}
		}
	}

	/**
	 * maxCount is not checked here; the limit is applied earlier through the count passed to the
	 * picker.
	 */
	protected void addPicture(String url) {
		if (getAddPictureHook() == null
				|| getAddPictureHook().canAddPicture(url)) {
			// Inserted at the image count, just before the add cell: with two images the children
			// go from [img0, img1, add] to [img0, img1, img2, add].
			int index = getImageCount();
			imageUrls.add(url);
			addView(obtainItemView(), index);
			bindItemImage(index);
		}

	}

	/**
	 * Removes both the URL and its cell at the same index. An index outside the image range does
	 * nothing, including -1 from a failed lookup, so the add cell is never removed here.
	 */
	protected void computeColumns(int childIndex) {
		if (childIndex < imageUrls.size() && childIndex >= 0) {
			imageUrls.remove(childIndex);
			removeViewAt(childIndex);
		}
	}

	@Override
	protected int getItemCount() {
		// One extra cell for the add button after the images.
		return super.getItemCount() + 1;
	}

	@Override
	protected void bindItemImage(int index) {

		ViewGroup vg = (ViewGroup) getChildAt(index);
		ImageView imageView = (ImageView) vg.getChildAt(0);

		if (index >= getImageCount()) {
			// The add cell may be a reused view that showed an image, so the loader is given no
			// URL for it before the add icon is set.
			ImageLoader.getInstance().displayImage(null, imageView);
			imageView.setImageDrawable(getContext().getResources().getDrawable(
					R.drawable.hg_add_picture));
		} else {
			String url = imageUrls.get(index);
			imageView.setImageDrawable(null);
			ImageLoader.getInstance().displayImage(url, imageView, imageOptions);
		}
	}

	@Override
	public void onItemClick(StaticGridView parent, int position) {
		// Any position at or past the image count is the add cell.
		if (position >= getImageCount()) {
			onAddItemClick();
		} else {
			// The browser gets the live URL list, the tapped index and this instance's tag.
			Intent intent = new Intent(getContext(), LocalPictureBrowser.class);
			intent.putExtra("ImtentKey_Urls",
					(Serializable) imageUrls);
			intent.putExtra("ImtentKey_Index", position);
			intent.putExtra("ImtentKey_TAG", tag);
			getContext().startActivity(intent);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Unregistering and nulling the field lets the next attach register again.
		if (deleteReceiver != null) {
			getContext().unregisterReceiver(deleteReceiver);
			deleteReceiver = null;
		}
	}

	public int getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	protected void onAddItemClick() {
		// For example, with maxCount 9 and 9 images a toast is shown and the picker is not opened.
		if (getImageCount() >= maxCount) {
			Toast.makeText(getContext(), "最多只能添加" + maxCount + "张图片",
					Toast.LENGTH_SHORT).show();
			return;
		}
		launchPicker();
	}

	private void launchPicker() {
		try {
			Intent intent = new Intent(getContext(), PhotoPickerActivity.class);
			// Asks the picker for only the free slots: with maxCount 9 and 3 images it may return
			// up to 6. A context that is not an Activity fails the cast and lands in the catch,
			// which shows a toast.
			intent.putExtra("IntentKey_MaxCount", getMaxCount()
					- getImageCount());
			((Activity) getContext()).startActivityForResult(intent,
					pickRequestCode);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getContext(), "无法打开图库", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The framework does not deliver activity results to a View, so the hosting screen must
	 * forward them here. Other request codes and cancelled results are ignored.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
			ArrayList<String> imagePaths = data
					.getStringArrayListExtra("IntentKey_Paths");
			for (String imagePath : imagePaths) {
				addPicture("file://" + imagePath);
			}
			// The hook gets onPicturesAdded once per picker result, even if it refused some or all
			// of the paths.
			if (getAddPictureHook() != null) {
				getAddPictureHook().onPicturesAdded();
			}
		}
	}

	/**
	 * indexOf finds only the first equal URL; an unknown URL gives -1, which computeColumns
	 * ignores.
	 */
	public void removeUrl(String url) {
		int idx = imageUrls.indexOf(url);
		computeColumns(idx);
	}

	/**
	 * Any URL not starting with "file:" counts as remote, kept in grid order.
	 */
	public List<String> getRemoteUrls() {
		List<String> urls = getImageUrls();
		List<String> list = new ArrayList<String>();
		for (String url : urls) {
			if (!url.startsWith("file:")) {
				list.add(url);
			}
		}
		return list;
	}

	public List<File> getLocalFiles() {
		List<String> urls = getImageUrls();
		List<File> list = new ArrayList<File>();
		for (String url : urls) {
			if (url.startsWith("file:")) {
				list.add(new File(url.substring("file://".length())));
			}
		}
		return list;
	}

	public abstract static class UploadCallbackAdapter implements
			UploadCallback {

		ProgressDialog progressDialog;

		@Override
		public void onUploadStart(ImagesGridEditView imagesGridView) {
			// One progress dialog per adapter, created on the first upload start and reused for
			// later uploads.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(imagesGridView.getContext());
				progressDialog.setMessage(imagesGridView
						.getResources()
						.getString(R.string.hg_upload_picture_progress));
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
			}
			progressDialog.show();
		}

		@Override
		public void onUploadFinished(ImagesGridEditView imagesGridView,
				List<String> urls, String error) {

			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			// A non-empty error is toasted and onUploadSucceeded is skipped; a null or empty error
			// means success.
			if (!TextUtils.isEmpty(error))
				ToastUtil.showText(imagesGridView.getContext(), error);
			else
				onUploadSucceeded(imagesGridView, urls);
		};

		public abstract void onUploadSucceeded(
				ImagesGridEditView imagesGridView, List<String> urls);

	}

	public interface UploadCallback {

		public void onUploadStart(ImagesGridEditView imagesGridView);

		public void onUploadFinished(ImagesGridEditView imagesGridView,
				List<String> urls, String error);
	}

	/**
	 * With no local files the callback finishes at once with the remote URLs and no error, and
	 * onUploadStart is never called. Otherwise onUploadStart runs on the calling thread before
	 * UploadThread starts with the files, cache file, directory and both URL lists.
	 */
	public void uploadImages(String localImageDir, UploadCallback callback) {
		final List<String> remoteUrls = getRemoteUrls();
		List<File> localImageFiles = getLocalFiles();

		if (CollectionUtils.isEmpty(localImageFiles)) {
			if (callback != null) {
				callback.onUploadFinished(ImagesGridEditView.this, remoteUrls,
						null);
			}
			return;
		}
		if (callback != null) {
			callback.onUploadStart(this);
		}

		// A fixed name in the app cache directory, so every upload from any instance uses the same
		// cache file path.
		File cacheFile = new File(getContext().getCacheDir(), "imagesgridedit.m.jpg");
		final List<String> uploadedUrls = new ArrayList<String>();
		new UploadThread(this, localImageFiles, cacheFile, localImageDir,
				uploadedUrls, remoteUrls, callback, this).start();

	}

	PictureAddHook addPictureHook;

	public PictureAddHook getAddPictureHook() {
		return addPictureHook;
	}

	public void setAddPictureHook(PictureAddHook addPictureHook) {
		this.addPictureHook = addPictureHook;
	}

	/**
	 * canAddPicture can veto each URL before it is added; onPicturesAdded follows each picker
	 * batch.
	 */
	public interface PictureAddHook {

		boolean canAddPicture(String url);

		void onPicturesAdded();
	}
}
