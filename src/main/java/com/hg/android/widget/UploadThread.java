/*
 * Uploads files one at a time on its own thread. Each file is compressed into the shared temp
 * file, sent synchronously, and its response appended to responses, with successful URLs added to
 * urls. With a callback set, the result is posted through the grid's handler.
 */
package com.hg.android.widget;

import com.hg.android.utils.ImageUtils;
import com.hg.apilib.ApiInvoker;

import java.io.File;
import java.util.List;

class UploadThread extends Thread {
	
	final List files;
	final File tempFile;
	final String uploadUrl;
	final List responses;
	final List urls;
	final ImagesGridEditView.UploadCallback callback;
	final ImagesGridEditView view;
	final ImagesGridEditView gridView;
	
	UploadThread(ImagesGridEditView view, List files, File tempFile, String uploadUrl, List responses, List urls, ImagesGridEditView.UploadCallback callback, ImagesGridEditView gridView) {
		this.gridView = view;
		this.files = files;
		this.tempFile = tempFile;
		this.uploadUrl = uploadUrl;
		this.responses = responses;
		this.urls = urls;
		this.callback = callback;
		this.view = gridView;
	}

	@Override
	public void run() {
		ApiInvoker.UploadResponse resp = null;
		for (File file : (List<File>)files) {
			// One temp file serves every image, so the previous compressed copy is removed first.
			tempFile.delete();
			ImageUtils.compressImage(file.getAbsolutePath(), tempFile.getAbsolutePath(), ImagesGridEditView.maxImageWidth, ImagesGridEditView.maxImagePixels);
			resp = ApiInvoker.uploadFileSync(uploadUrl, tempFile, ApiInvoker.UploadResponse.class);
			responses.add(resp);
			// A failure stops the loop. For example, three files with the second failing leave
			// responses with two entries and urls with one.
			if (resp.isSuccess()) urls.add(resp.url());
			else break;
		}
		if (callback != null) {
			// resp is null only when files is empty; otherwise the error comes from the last
			// response, which is the failed one after a break.
			final String error = resp == null ? null : resp.error();
			gridView.handler.post(new UploadResultRunnable(this, error));
		}
	}

}
