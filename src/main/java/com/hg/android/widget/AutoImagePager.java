package com.hg.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hg.android.app.ImagePagerAdapter;
import com.hg.android.utils.CollectionUtils;

import java.util.List;

/**
 * A banner of pictures with a "1/n" indicator that turns to the next page every few seconds while
 * it is on screen; a tap opens the pictures in WebPictureBrowser.
 */
public class AutoImagePager extends FrameLayout {
    static final long INTERVAL = 4000;

    List<String> images;
    ViewPager viewPager;
    TextView indicatorView;
    final Handler handler = new Handler();
    final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (images != null && images.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public AutoImagePager(Context context) {
        super(context);
        init();
    }

    public AutoImagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        viewPager = new ViewPager(getContext());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new TextView(getContext());
        indicatorView.setTextColor(Color.WHITE);
        indicatorView.setBackgroundColor(0x66000000);
        int pad = CollectionUtils.dpToPx(getContext(), 4);
        indicatorView.setPadding(pad * 2, pad, pad * 2, pad);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        params.setMargins(pad, pad, pad, pad);
        addView(indicatorView, params);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Shows these pictures from the first one; more than one picture loops.
     */
    public void setImageUrls(List<String> urls) {
        images = urls;
        int count = images == null ? 0 : images.size();
        ImagePagerAdapter adapter = new ImagePagerAdapter(getContext(), images).setLooping(count > 1);
        adapter.setListener(new PictureClickListener(this));
        viewPager.setAdapter(adapter);
        if (count > 1) {
            // Starts a hundred loops in, on the first picture, so both ways scroll; not at the middle
            // of the looping range, as ViewPager steps through every position on the way there.
            viewPager.setCurrentItem(count * 100, false);
        }
        indicatorView.setText(count == 0 ? "" : "1/" + count);
        indicatorView.setVisibility(count == 0 ? GONE : VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(advance);
        handler.postDelayed(advance, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
