/*
 * Opens the picture browser on an image tap at the pager's current item wrapped by the image
 * count, e.g. item 5 with 4 images opens index 1.
 */
package com.hg.android.widget;

import com.hg.android.app.ImagePagerAdapter;
import com.hg.android.app.WebPictureBrowser;

class PictureClickListener implements ImagePagerAdapter.OnItemClickListener {

    final AutoImagePager pager;
    PictureClickListener(AutoImagePager autoImagePager) { this.pager = autoImagePager; }

    @Override
    public void onItemClick(int position) {
        WebPictureBrowser.start(pager.getContext(), pager.images, pager.viewPager.getCurrentItem() % pager.images.size());
    }
}
