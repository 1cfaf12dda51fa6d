/*
 * Shows a PhotoProvider's photos in a ViewPager of zoomable PhotoViews, opening on
 * currentPosition. Both come from static fields that the opener sets before starting this
 * activity; without a provider the activity finishes at once. The checkbox changes the provider's
 * selector for the photo at currentPosition, and the adapter asks the provider for the count and
 * each photo on every call.
 */
package com.hg.photopicker;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hg.android.app.BaseActivity;
import com.hg.android.utils.ImageLoaderOptions;
import com.hg.common.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.senab.photoview.PhotoView;

/**
 * Pages through the photos that the picker hands over in photoProvider, starting at
 * currentPosition; the box selects or deselects the shown photo in the picker's selection.
 */
public class PhotoPickerPreviewActivity extends BaseActivity {

    /**
     * What the preview shows and whose selection it changes.
     */
    public interface PhotoProvider {
        PhotoSelector getSelector();

        AlbumItem.PhotoItem getPhoto(int position);

        int getCount();
    }

    static PhotoProvider photoProvider;
    /**
     * The checkbox's listener reads this as the page on screen, so it has to follow the pager as
     * pages change.
     */
    static int currentPosition;

    TextView pageCounter;
    ViewPager viewPager;
    CheckBox selectCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (photoProvider == null) {
            finish();
            return;
        }
        setContentView(R.layout.hg_activity_photo_preview);
        pageCounter = (TextView) findViewById(R.id.hg_pageIndicator);
        viewPager = (ViewPager) findViewById(R.id.hg_viewPager);
        selectCheckBox = (CheckBox) findViewById(R.id.hg_selectCheckBox);
        findViewById(R.id.hg_btn_cancel).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.hg_btn_done).setOnClickListener(new ConfirmClickListener(this));
        selectCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumItem.PhotoItem photo = photoProvider.getPhoto(currentPosition);
                // The box has already toggled when onClick runs; if the selector refuses the pick,
                // the box is unticked again.
                if (!photoProvider.getSelector().setSelected(photo, selectCheckBox.isChecked())) {
                    selectCheckBox.setChecked(false);
                }
            }
        });

        viewPager.setAdapter(new PreviewAdapter());
        viewPager.addOnPageChangeListener(new PreviewPageChangeListener(this));
        int start = currentPosition;
        // setCurrentItem comes after setAdapter, since the pager has no pages to move to before
        // that.
        viewPager.setCurrentItem(start);
        // The counter is 1-based: start 0 of 12 photos shows 1/12.
        pageCounter.setText((start + 1) + "/" + photoProvider.getCount());
        // The box starts from the selector's state for the first page shown.
        selectCheckBox.setChecked(photoProvider.getSelector().isSelected(photoProvider.getPhoto(start)));
    }

    class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photoProvider.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so identity is the
            // match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new PhotoView for each page; destroyItem removes it again, so page views are not
            // reused.
            PhotoView photoView = new PhotoView(container.getContext());
            container.addView(photoView, new ViewGroup.LayoutParams(-1, -1));
            ImageLoader.getInstance().displayImage("file://" + photoProvider.getPhoto(position).getPath(), photoView,
                    ImageLoaderOptions.photoOptions());
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
