/*
 * Handles one page of shops for the main list. It sets whether more pages follow and, when the
 * response passes the format check, saves the shops into the data cache under the fragment's key
 * at the requested page.
 */
package com.calrivik.house.rentshop.ui;

import java.util.List;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.model.Shop;
import com.hg.api.response.ShopListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

class ShopListCallback implements ApiInvoker.MainThreadCallback<ShopListResponse> {
    ShopListCallback(RentShopListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    final RentShopListFragment fragment;
    final int page;

    @Override
    public void onResult(ShopListResponse response) {
        boolean isLastPage = false;
        if (response.isSuccess()) {
            List<Shop> shopList = response.shops();
            // loadPage asks for 10 shops, so a shorter page is the last one. For example, 4 shops
            // makes hasMore false. An unsuccessful response keeps hasMore true.
            if (CollectionUtils.size(shopList) < 10) {
                isLastPage = true;
            }
        }
        fragment.getListView().setHasMore(!isLastPage);
        if (HouseFormatUtils.checkResponse(response)) {
            JsonDaoTool.saveAll(HouseApp.getDataCache(), fragment.cacheKey, response.shops(), page);
        }
    }
}
