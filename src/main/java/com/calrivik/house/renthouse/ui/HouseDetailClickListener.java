/*
 * Opens a new detail screen when a recommended house on a detail screen is tapped, stacking
 * another RentHouseDetailActivity on top of the current one.
 */
package com.calrivik.house.renthouse.ui;

import android.content.Intent;
import android.view.View;

import com.hg.api.model.RentHouse;
import com.calrivik.house.widget.HouseViewHolder;

/**
 * Description: 在房屋详情界面点击猜你喜欢的房屋时，激发此监听器，跳转到相应的房屋详情
 */
class HouseDetailClickListener implements View.OnClickListener {
    final RentHouseDetailActivity activity;

    HouseDetailClickListener(RentHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must be a HouseViewHolder whose data is a RentHouse; a view
        // without that tag fails here with a cast error or a null pointer.
        HouseViewHolder holder = (HouseViewHolder) v.getTag();
        RentHouse house = (RentHouse) holder.data;
        //由房屋详情到房屋详情
        Intent intent = new Intent(activity, RentHouseDetailActivity.class);
        intent.putExtra("IntentKey_HouseId", house.id());
        activity.startActivity(intent);
    }
}
