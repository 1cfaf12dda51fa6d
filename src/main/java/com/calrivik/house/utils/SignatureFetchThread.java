/*
 * Fetches an upload signature from QCloudApi on a background thread and ignores the result.
 */
package com.calrivik.house.utils;

final class SignatureFetchThread extends Thread {

    @Override
    public void run() {
        QCloudApi.getSignForUpload(true);
    }
}
