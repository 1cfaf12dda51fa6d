/*
 * Shares the web image now on screen by passing its disk-cache file path to
 * CollectionUtils.shareImage.
 */
package com.hg.android.app;

import android.view.View;

import com.hg.android.utils.CollectionUtils;
import com.hg.android.utils.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

class WebShareClickListener implements View.OnClickListener{
	final WebPictureBrowser browser;
	WebShareClickListener(WebPictureBrowser wpb) {
		this.browser  = wpb;
	}

	@Override
	public void onClick(View v) {
		File file = ImageLoader.getInstance().getDiskCache().get((String) browser.urls.get(browser.currentIndex));
		// Without a cached file there is nothing to share yet, so a toast is shown instead.
		if (file!=null){
			CollectionUtils.shareImage(browser, file.getAbsolutePath());
		}else{
			ToastUtil.showText(browser, "图片正在下载,请稍后重试");
		}
	}
}
