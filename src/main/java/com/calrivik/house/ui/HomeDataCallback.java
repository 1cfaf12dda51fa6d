/*
 * Receives the home data response on the main thread for HomeFragment, refreshes its banner
 * images, and caches the response under the key HomeFragment reads at startup.
 */
package com.calrivik.house.ui;

import com.hg.android.utils.CacheUtils;
import com.hg.api.response.CommonHomeDataResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.utils.QCloudApi;

class HomeDataCallback implements ApiInvoker.MainThreadCallback<CommonHomeDataResponse> {

    final HomeFragment fragment;

    HomeDataCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(CommonHomeDataResponse response) {
        // On a failed response the banners loaded from the cache stay as they are.
        if (response.isSuccess()) {
            fragment.bannerPager.setImageUrls(QCloudApi.getImageUrls(response.topBanners()));
            CacheUtils.saveObject(fragment.getActivity(), response, "cache_home_data");
        }
    }

}
