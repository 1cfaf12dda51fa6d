/*
 * Worker thread behind uploadFilesAsync. It uploads the files one after another with execute2,
 * collects each response, stops after the first whose isSuccess is false, and then passes the
 * collected list to dispatchList once.
 */
package com.hg.apilib;

import java.io.File;
import java.util.List;

final class UploadThread extends Thread {
    final List files;
    final String url;
    final Class responseClass;
    final List results;
    final ApiInvoker.ListCallback callback;

    UploadThread(List files, String url, Class responseClass, List results, ApiInvoker.ListCallback callback) {
        super();
        this.files = files;
        this.url = url;
        this.responseClass = responseClass;
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void run() {
        for (Object obj : files) {
            File file = (File) obj;
            // Blocking call on this thread; the next file starts only after this reply is parsed,
            // which keeps the upload order.
            ApiInvoker.ApiResponse response = ApiInvoker.execute2(ApiInvoker.buildUploadRequest(url, file), responseClass);
            results.add(response);
            if (!response.isSuccess()) {
                break;// 上传失败时，中断后续文件的上传
            }
        }
        // Reached once the loop ends, including for an empty file list, so the callback gets one
        // call with whatever was collected.
        ApiInvoker.getInstance().dispatchList(callback, results);
    }
}
