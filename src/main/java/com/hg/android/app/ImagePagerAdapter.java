/*
 * Pages through a list of image URLs and loads each into a full-size ImageView through Universal
 * Image Loader, with memory and disk caching and placeholder images for empty or failed URLs. In
 * looping mode the adapter reports Integer.MAX_VALUE pages and maps each page back into the list
 * by remainder, so swiping seems endless. Each view carries its page position as a tag, which
 * PositionClickListener reads when it calls the listener set here.
 */
package com.hg.android.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hg.common.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvelor.widget.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends RecyclingPagerAdapter {
    private final Context context;
    private final List<String> urls;
    private boolean looping;
    private final DisplayImageOptions displayOptions;
    OnItemClickListener listener;

    public ImagePagerAdapter(Context context, List<String> urls) {
        this.context = context;
        // A null list becomes an empty one, so getCount and toRealPosition need no null checks.
        this.urls = (null == urls) ? new ArrayList<String>() : urls;
        this.looping = false;
        this.displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.hg_image_empty).showImageOnFail(R.drawable.hg_image_error)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount() {
        // Looping is reported only for a non-empty list, so the remainder in toRealPosition never
        // divides by zero.
        return (looping && !urls.isEmpty()) ? Integer.MAX_VALUE : urls.size();
    }
    
    private int toRealPosition(int position) {
        // With 3 URLs, page 7 maps to 7 % 3 = 1.
        return looping ? position % urls.size() : position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View view, ViewGroup container) {
        // Only new views get layout, scale type and click listener; recycled views keep theirs.
        if (null == view) {
            view = new ImageView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
            view.setOnClickListener(new PositionClickListener(this));
        }
        
        // The tag holds the pager position, not the list index, so in looping mode the listener
        // gets the large page number.
        view.setTag(position);
        ImageLoader.getInstance().displayImage(urls.get(toRealPosition(position)), ((ImageView) view), displayOptions);
        
        return view;
    }
    
    public boolean isLooping() {
        return looping;
    }
    
    /**
     * Returns the adapter so the call can be chained.
     */
    public ImagePagerAdapter setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
