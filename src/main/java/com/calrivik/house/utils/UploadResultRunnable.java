/*
 * Delivers an ImageUploadThread's outcome to its listener on the main thread. It passes the
 * thread's view, the file ids collected so far, and the error message, which is null when every
 * upload succeeded.
 */
package com.calrivik.house.utils;

final class UploadResultRunnable implements Runnable {
    final ImageUploadThread uploadThread;
    final String message;

    UploadResultRunnable(ImageUploadThread uploadThread, String errorMessage) {
        this.uploadThread = uploadThread;
        this.message = errorMessage;
    }

    @Override
    public void run() {
        uploadThread.listener.onUploadFinished(uploadThread.view, uploadThread.fileIds, message);
    }

}
