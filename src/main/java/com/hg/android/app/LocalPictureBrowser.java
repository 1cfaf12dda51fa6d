/*
 * Pages through local picture paths taken from the launching intent and lets the user delete the
 * page shown. onCreate copies the list, then wires the pager, the page listener and the delete
 * button. handleClick edits that same list, which the adapter also reads, and then rebuilds the
 * pager.
 */
package com.hg.android.app;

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
 * Full-screen pages of the pictures picked for a form; delete removes the shown one and tells the
 * grid whose tag came with the intent.
 */
public class LocalPictureBrowser extends BaseActivity {
    public static final String BroadcastAction_Delete = "LocalPictureBrowser.BroadcastAction_Delete";

    List<String> urls;
    String tag;
    int currentIndex;
    TextView pageIndicator;
    ViewPager viewPager;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hg_activity_picture_browser);
        List<String> given = (List<String>) getIntent().getSerializableExtra("ImtentKey_Urls");
        // Copied, so deletions never touch the list the intent carried; a missing extra becomes an
        // empty list.
        urls = given == null ? new ArrayList<String>() : new ArrayList<String>(given);
        currentIndex = getIntent().getIntExtra("ImtentKey_Index", 0);
        tag = getIntent().getStringExtra("ImtentKey_TAG");

        pageIndicator = (TextView) findViewById(R.id.hg_pageIndicator);
        viewPager = (ViewPager) findViewById(R.id.hg_viewPager);
        viewPager.setAdapter(new PictureAdapter());
        viewPager.addOnPageChangeListener(new LocalPageChangeListener(this));
        findViewById(R.id.hg_btn_save).setVisibility(View.GONE);
        findViewById(R.id.hg_btn_share).setVisibility(View.GONE);
        findViewById(R.id.hg_btn_delete).setOnClickListener(new BrowserClickListener(this));

        viewPager.setCurrentItem(currentIndex);
        pageIndicator.setText((currentIndex + 1) + "/" + urls.size());
    }

    /**
     * Deletes the picture shown: the grid hears of it by broadcast, and the browser closes once
     * none is left.
     */
    void handleClick() {
        // Guards against an empty list or an index passed in beyond its end.
        if (currentIndex < 0 || currentIndex >= urls.size()) {
            return;
        }
        // The broadcast goes out before the removal, so the index it carries is the position
        // before this deletion.
        Intent intent = new Intent(BroadcastAction_Delete);
        // Limits delivery to receivers in this app's own package.
        intent.setPackage(getPackageName());
        intent.putExtra("ImtentKey_TAG", tag);
        intent.putExtra("ImtentKey_Index", currentIndex);
        sendBroadcast(intent);

        urls.remove(currentIndex);
        if (urls.isEmpty()) {
            finish();
            return;
        }
        // Deleting the last page steps back one. With three pictures at index 2, the list shrinks
        // to two, the index becomes 1 and the indicator reads 2/2.
        if (currentIndex >= urls.size()) {
            currentIndex = urls.size() - 1;
        }
        // A fresh adapter makes the pager rebuild every page; the default position lookup would
        // keep the old pages after the list changed.
        viewPager.setAdapter(new PictureAdapter());
        viewPager.setCurrentItem(currentIndex);
        pageIndicator.setText((currentIndex + 1) + "/" + urls.size());
    }

    class PictureAdapter extends PicturePagerAdapter {
        final LocalPictureBrowser browser = LocalPictureBrowser.this;

        PictureAdapter() {
            super(LocalPictureBrowser.this.urls);
        }

        @Override
        PhotoViewAttacher.OnViewTapListener tapListener() {
            return new LocalTapListener(this);
        }
    }
}
