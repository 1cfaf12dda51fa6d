/*
 * Opens the page at a given url in a WebView, with the given title on the toolbar; start puts both
 * into the intent that onCreate reads. Back walks the page history first and closes the screen
 * only when no history is left.
 */
package com.hg.android.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.hg.common.R;

/**
 * Shows one web page under a title; links open in the same view.
 */
public class WebViewActivity extends BaseActivity {
    static final String EXTRA_TITLE = "IntentKey_Title";
    static final String EXTRA_URL = "IntentKey_Url";

    WebView webView;

    public static void start(String title, String url, Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        startFrom(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hg_activity_webview);
        // The toolbar becomes the action bar first, so the home-up button and the title set next
        // appear on it.
        setSupportActionBar((Toolbar) findViewById(R.id.hg_toolbar));
        showHomeUp();
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));

        webView = (WebView) findViewById(R.id.hg_webView);
        // Pages that rely on scripts would not run without this.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new UrlOverrideClient(this));
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press that arrives before webView is set.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
