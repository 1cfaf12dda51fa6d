/*
 * Hosts RealEstateNewsFragment for one project id taken from the launching intent. An absent or
 * negative id finishes the screen with a toast; otherwise the fragment is placed in
 * fragment_container.
 */
package com.calrivik.house.realestate.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.hg.android.utils.ToastUtil;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

/**
 * <p/>
 * 新楼盘 动态列表 页面
 */

public class RealEstateNewsListActivity extends CalrivikBaseActivity {
    public static final String EXTRA_REAL_ESTATE_ID = "IntentKey_RealEstateId";

    //data
    int realEstateId = -1;


    /**
     * Stores the id under EXTRA_REAL_ESTATE_ID, the key onCreate reads back.
     */
    public static void launch(int realEstateId, Context context) {
        Intent intent = new Intent(context, RealEstateNewsListActivity.class);
        intent.putExtra(EXTRA_REAL_ESTATE_ID, realEstateId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        showHomeUp();

        // The default is the field's initial -1, so a missing extra is rejected like a negative
        // id.
        if (getIntent() == null || (realEstateId = getIntent().getIntExtra(EXTRA_REAL_ESTATE_ID, realEstateId)) < 0) {
            finish();
            ToastUtil.showText(HouseApp.getInstance(), "error, not find houseId");
            return;
        }

        // replace swaps out any fragment already in the container, and commitAllowingStateLoss
        // lets the commit proceed even after state has been saved, at the cost of that change not
        // being saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, RealEstateNewsFragment.newInstance(realEstateId))
                .commitAllowingStateLoss();
    }
}
