/*
 * Uploads a batch of images on a background thread. It first fetches an upload signature, then
 * compresses each file into the single reusable compressedFile and uploads it, appending every
 * response to uploadResponses and every returned file id to fileIds. It stops at the first failed
 * upload. It then posts an UploadResultRunnable to the main looper, carrying that failure's
 * message, or null when all uploads succeed.
 */
package com.calrivik.house.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hg.android.utils.ImageUtils;
import com.hg.android.widget.ImagesGridEditView;

import java.io.File;
import java.util.List;

final class ImageUploadThread extends Thread {
    // QCloud app id and bucket used for image uploads
    static final int QCLOUD_APP_ID = 0;
    static final String QCLOUD_BUCKET = "YOUR_BUCKET";

    final ImagesGridEditView.UploadCallback listener;
    final ImagesGridEditView view;
    /**
     * Filled in place by run, then read by UploadResultRunnable when it calls the listener.
     */
    final List fileIds;
    final List files;
    final File compressedFile;
    final List uploadResponses;

    ImageUploadThread(ImagesGridEditView.UploadCallback listener, ImagesGridEditView view,
                      List fileIds, List files, File compressedFile, List uploadResponses) {
        this.listener = listener;
        this.view = view;
        this.fileIds = fileIds;
        this.files = files;
        this.compressedFile = compressedFile;
        this.uploadResponses = uploadResponses;
    }

    @Override
    public void run() {
        String signForUpload = QCloudApi.getSignForUpload(true);
        String errorMessage = null;
        if (!TextUtils.isEmpty(signForUpload)) {
            QCloudApi.UploadResponse response = null;
            for (File attach : (List<File>) files) {
                // The scratch file is deleted before each compression so every image starts from a
                // fresh file.
                compressedFile.delete();
                ImageUtils.compressImage(attach.getAbsolutePath(), compressedFile.getAbsolutePath(),
                        ImagesGridEditView.maxImageWidth, ImagesGridEditView.maxImagePixels);
                response = QCloudApi.upload(QCLOUD_APP_ID, QCLOUD_BUCKET, signForUpload, compressedFile);
                uploadResponses.add(response);
                if (response.isSuccess())
                    fileIds.add(response.getData().getFileid());
                else
                    break;
            }
            // When files is empty, response stays null, so the result is posted with no error and
            // no ids.
            if (response != null && !response.isSuccess())
                errorMessage = response.getMessage();
            new Handler(Looper.getMainLooper())
                    .post(new UploadResultRunnable(this, errorMessage));
        } else {
            new Handler(Looper.getMainLooper())
                    .post(new UploadResultRunnable(this, "鉴权签名错误,无法上传图片"));
        }
    }
}
