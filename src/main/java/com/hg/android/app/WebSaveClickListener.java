/*
 * Copies the web image now on screen from the image loader's disk cache into the system media
 * store, then confirms with a toast.
 */
package com.hg.android.app;

import android.provider.MediaStore;
import android.view.View;

import com.hg.android.utils.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;

class WebSaveClickListener implements View.OnClickListener{
	
	final WebPictureBrowser browser;
	WebSaveClickListener(WebPictureBrowser wpb) {
		this.browser = wpb;
	}

	@Override
	public void onClick(View v) {
		File file = ImageLoader.getInstance().getDiskCache().get((String) browser.urls.get(browser.currentIndex));
		// A null file means the image is not in the disk cache yet, so a different toast is shown
		// and nothing is inserted.
		if (file!=null){
			try {
				MediaStore.Images.Media.insertImage(browser.getContentResolver(), file.getAbsolutePath(), "title", "description");
				ToastUtil.showText(browser, "图片已保存到相册");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}else{
			ToastUtil.showText(browser, "图片正在下载,请稍后重试");
		}
		
	}
}
