/*
 * Pages through remote picture urls passed by start, with save and share buttons but no delete.
 * start packs the urls and the starting index into an intent. onCreate reads them back, builds the
 * pager on the same layout as the local browser, and hands the activity to the save, share and
 * page listeners.
 */
package com.hg.android.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.hg.common.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Full-screen pages of web pictures, zoomable, with save to the gallery and share.
 */
public class WebPictureBrowser extends BaseActivity {
    /**
     * These key strings match the ones the local browser reads; being package-private, they let
     * other classes in this package build the intent.
     */
    static final String EXTRA_URLS = "ImtentKey_Urls";
    static final String EXTRA_INDEX = "ImtentKey_Index";

    List<String> urls;
    int currentIndex;
    TextView pageIndicator;
    ViewPager viewPager;

    public static void start(Context context, List<String> urls, int index) {
        Intent intent = new Intent(context, WebPictureBrowser.class);
        // Copied into an ArrayList, the type the string-list extra needs; a null list becomes an
        // empty one.
        intent.putStringArrayListExtra(EXTRA_URLS, urls == null ? new ArrayList<String>() : new ArrayList<String>(urls));
        intent.putExtra(EXTRA_INDEX, index);
        startFrom(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hg_activity_picture_browser);
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        // Covers an intent not built by start, which may lack the extra.
        if (urls == null) {
            urls = new ArrayList<String>();
        }
        currentIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);

        pageIndicator = (TextView) findViewById(R.id.hg_pageIndicator);
        viewPager = (ViewPager) findViewById(R.id.hg_viewPager);
        viewPager.setAdapter(new PictureAdapter());
        viewPager.addOnPageChangeListener(new WebPageChangeListener(this));
        findViewById(R.id.hg_btn_save).setOnClickListener(new WebSaveClickListener(this));
        findViewById(R.id.hg_btn_share).setOnClickListener(new WebShareClickListener(this));
        findViewById(R.id.hg_btn_delete).setVisibility(View.GONE);

        // Index 0 of five urls shows the first page and the indicator reads 1/5.
        viewPager.setCurrentItem(currentIndex);
        pageIndicator.setText((currentIndex + 1) + "/" + urls.size());
    }

    class PictureAdapter extends PicturePagerAdapter {
        final WebPictureBrowser browser = WebPictureBrowser.this;

        PictureAdapter() {
            super(WebPictureBrowser.this.urls);
        }

        @Override
        PhotoViewAttacher.OnViewTapListener tapListener() {
            return new WebTapListener(this);
        }
    }
}
