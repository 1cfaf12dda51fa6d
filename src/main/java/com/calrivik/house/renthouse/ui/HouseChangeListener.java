/*
 * Reloads the detail screen when a RentHouse change event for the shown house arrives on the main
 * thread. It compares ids, then finishes the activity and starts a fresh one for the same houseId.
 */
package com.calrivik.house.renthouse.ui;

import android.content.Intent;

import com.hg.api.model.RentHouse;
import com.hg.eventbus.EventBus;

//房源更改监听
class HouseChangeListener extends EventBus.MainThreadSubscriber<RentHouse> {
    final RentHouseDetailActivity detailActivity;
    
    HouseChangeListener(RentHouseDetailActivity activity) {
    	detailActivity = activity;
    }
    
	@Override
	public void onEvent(RentHouse house) {
		if(detailActivity.house.id() == house.id()){
			Intent intent = new Intent(detailActivity.self(), RentHouseDetailActivity.class);
			intent.putExtra(RentHouseDetailActivity.EXTRA_HOUSE_ID, detailActivity.houseId);
			detailActivity.finish();
			detailActivity.startActivity(intent);
		}
	}
}
