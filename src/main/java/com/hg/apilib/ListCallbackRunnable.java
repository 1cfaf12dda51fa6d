/*
 * Runnable that dispatchList posts to the main-thread Handler, so a MainThreadListCallback gets
 * its collected upload results on the UI thread by passing the stored list to onResults.
 */
package com.hg.apilib;

import java.util.List;

class ListCallbackRunnable implements Runnable {
    final ApiInvoker invoker;
    final ApiInvoker.ListCallback callback;
    final List results;

    ListCallbackRunnable(ApiInvoker invoker, ApiInvoker.ListCallback callback, List results) {
        this.invoker = invoker;
        this.callback = callback;
        this.results = results;
    }

    @Override
    public void run() {
        this.callback.onResults(this.results);
    }
}
