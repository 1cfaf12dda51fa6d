/*
 * Hosts a SimilarHouseFragment for the house id passed in the intent. When the id is missing or
 * negative, the activity finishes and shows a toast instead.
 */
package com.calrivik.house.renthouse.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.hg.android.utils.ToastUtil;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

public class RentHouseSimilarListActivity extends CalrivikBaseActivity {
	
	public static final String EXTRA_HOUSE_ID = "IntentKey_HouseId";
	int houseId = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_container);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupToolbar(toolbar);
		showHomeUp();
		
		if(getIntent() == null || (houseId = getIntent().getIntExtra(EXTRA_HOUSE_ID, houseId)) < 0){
			finish();
			ToastUtil.showText(HouseApp.getInstance(), "error, not find houseId");
			return;
		}
		// replace runs on every onCreate, so a recreated activity swaps in a new fragment.
		// commitAllowingStateLoss lets the commit proceed even after state has been saved.
		getSupportFragmentManager().beginTransaction().replace(
				R.id.fragment_container, SimilarHouseFragment.newInstance(houseId)
						).commitAllowingStateLoss();
	}
}
