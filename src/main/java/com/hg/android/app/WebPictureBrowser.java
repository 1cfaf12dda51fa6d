package com.hg.android.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hg.android.utils.ImageLoaderOptions;
import com.hg.common.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen pages of web pictures, zoomable, with save to the gallery and share.
 */
public class WebPictureBrowser extends BaseActivity {
    static final String EXTRA_URLS = "ImtentKey_Urls";
    static final String EXTRA_INDEX = "ImtentKey_Index";

    List<String> urls;
    int currentIndex;
    TextView pageIndicator;
    ViewPager viewPager;

    public static void start(Context context, List<String> urls, int index) {
        Intent intent = new Intent(context, WebPictureBrowser.class);
        intent.putStringArrayListExtra(EXTRA_URLS, urls == null ? new ArrayList<String>() : new ArrayList<String>(urls));
        intent.putExtra(EXTRA_INDEX, index);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hg_activity_picture_browser);
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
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

        viewPager.setCurrentItem(currentIndex);
        pageIndicator.setText((currentIndex + 1) + "/" + urls.size());
    }

    class PictureAdapter extends PagerAdapter {
        final WebPictureBrowser browser = WebPictureBrowser.this;

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View item = View.inflate(container.getContext(), R.layout.hg_photo_view, null);
            PhotoView photoView = (PhotoView) item.findViewById(R.id.photoView);
            photoView.setOnViewTapListener(new WebTapListener(this));
            container.addView(item);
            ImageLoader.getInstance().displayImage(urls.get(position), photoView, ImageLoaderOptions.photoOptions(),
                    new ImagePagerFragment.LoadStateListener(item));
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
