/*
 * Sends files to the single endpoint held in uploadUrl, either blocking and returning the parsed
 * UploadResponse values or passing them to a callback. Each method only forwards to ApiInvoker,
 * naming UploadResponse as the type to parse replies into.
 */
package com.hg.api;

import com.hg.apilib.ApiInvoker;
import com.hg.apilib.ApiInvoker.ListCallback;
import com.hg.apilib.ApiInvoker.ResponseCallback;
import com.hg.apilib.ApiInvoker.UploadResponse;

import java.io.File;
import java.util.List;

public class FileApi extends ApiBase {
	/**
	 * All four methods read this field on every call; it is public and non-final, so reassigning
	 * it redirects every later upload.
	 */
	public static String uploadUrl = "http://localhost:8080/CalrivikServer/file";

	public static List<UploadResponse> uploadFiles(List<File> files) {
		return ApiInvoker.uploadFilesSync(uploadUrl, files,
				UploadResponse.class);
	}

	public static void uploadFiles(List<File> files,
			ListCallback<UploadResponse> callback) {
		ApiInvoker.uploadFilesAsync(uploadUrl, files, callback,
				UploadResponse.class);
	}

	public static UploadResponse uploadFile(File file) {
		return ApiInvoker.uploadFileSync(uploadUrl, file, UploadResponse.class);
	}

	public static void uploadFile(File file, ResponseCallback<UploadResponse> callback) {
		ApiInvoker.uploadFileAsync(uploadUrl, file, callback,
				UploadResponse.class);
	}
}
