/*
 * Supplies the pages for both picture browsers from a url list it shares with its activity rather
 * than copies, so a browser that edits the list must set a new adapter to show the change. Each
 * page is inflated, added to the container and returned as its own key. isViewFromObject checks
 * that key by identity, and destroyItem removes it.
 */
package com.hg.android.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.utils.ImageLoaderOptions;
import com.hg.common.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * The pages of LocalPictureBrowser and WebPictureBrowser: one zoomable photo per url, with its
 * progress and error views; a tap on a photo goes to the listener that tapListener makes.
 */
abstract class PicturePagerAdapter extends PagerAdapter {
    final List<String> urls;

    PicturePagerAdapter(List<String> urls) {
        this.urls = urls;
    }

    abstract PhotoViewAttacher.OnViewTapListener tapListener();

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
        // Each page gets its own tap listener from the subclass.
        photoView.setOnViewTapListener(tapListener());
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
