/*
 * Calls the thread's callback with its view, the collected urls and the error captured at
 * construction; UploadThread posts it to a handler.
 */
package com.hg.android.widget;

class UploadResultRunnable implements Runnable {
	
	final UploadThread thread;
	final String error;
	
	
	UploadResultRunnable(UploadThread thread, String error) {
		this.thread = thread;
		this.error = error;
	}

	@Override
	public void run() {
		thread.callback.onUploadFinished(thread.view, thread.urls, error);
	}
	
}
