/*
 * Keeps link navigation inside the same WebView: each requested URL is loaded in place and
 * reported as handled.
 */
package com.hg.android.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideClient extends WebViewClient {
	final WebViewActivity activity;

	UrlOverrideClient(WebViewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
