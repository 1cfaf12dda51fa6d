/*
 * Runnable that dispatchResponse posts to the main-thread Handler, so a MainThreadCallback gets
 * its single parsed response on the UI thread.
 */
package com.hg.apilib;

class SingleCallbackRunnable implements Runnable {
    final ApiInvoker invoker;
    final ApiInvoker.ResponseCallback callback;
    final ApiInvoker.ApiResponse response;

    SingleCallbackRunnable(ApiInvoker invoker, ApiInvoker.ResponseCallback callback, ApiInvoker.ApiResponse response) {
        this.invoker = invoker;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        this.callback.onResult(this.response);
    }
}
