/*
 * Main-thread result of a shelf toggle. On a response that passes checkResponse, it records the
 * new shelfStatus on the house object, updates that house in the fragment's cache and toasts the
 * community name with on-shelf or off-shelf text. A failed response changes nothing.
 */
package com.calrivik.house.publish.ui;

import com.hg.android.utils.ToastUtil;
import com.hg.api.model.GeneralHouse;
import com.hg.api.response.MyHousePutOnShelfResponse;
import com.hg.apilib.ApiInvoker;
import com.hg.android.jsonorm.JsonDaoTool;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

class PutOnShelfCallback implements ApiInvoker.MainThreadCallback<MyHousePutOnShelfResponse> {

    final PublishHouseFragment fragment;
    final GeneralHouse house;
    final boolean onShelf;

    PutOnShelfCallback(PublishHouseFragment fragment, GeneralHouse house, boolean onShelf) {
        super();
        this.fragment = fragment;
        this.house = house;
        this.onShelf = onShelf;
    }

    @Override
    public void onResult(MyHousePutOnShelfResponse resp) {
        if (HouseFormatUtils.checkResponse(resp)) {
            // 0 means on shelf and 1 off shelf, the same codes ShelfToggleListener reads to choose
            // the next action.
            house.shelfStatus(onShelf ? 0 : 1);
            JsonDaoTool.update(HouseApp.getDataCache(), PublishHouseFragment.cacheKey(fragment.pageType), house);
            ToastUtil.showText(HouseApp.getInstance(), house.communityName()
                            + " " + (onShelf ? "已上架" : "已下架"));
        }
    }
}
