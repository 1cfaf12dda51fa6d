/*
 * Hosts SimilarHouseFragment for the project id given under EXTRA_REAL_ESTATE_ID, finishing with a
 * toast when the id is missing or negative. Callers build the intent with that key themselves.
 */
package com.calrivik.house.realestate.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.hg.android.utils.ToastUtil;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

/**
 * <p/>
 * 相似楼盘 列表 页面
 */

public class RealEstateSimilarListActivity extends CalrivikBaseActivity {
    public static final String EXTRA_REAL_ESTATE_ID = "IntentKey_RealEstateId";

    //data
    int realEstateId = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        showHomeUp();

        // Reading with the field's -1 as default makes an absent extra fail the same check as a
        // negative id.
        if (getIntent() == null || (realEstateId = getIntent().getIntExtra(EXTRA_REAL_ESTATE_ID, realEstateId)) < 0) {
            finish();
            ToastUtil.showText(HouseApp.getInstance(), "error, not find realEstateId");
            return;
        }

        // commitAllowingStateLoss lets the commit go through even if the activity state was
        // already saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, SimilarHouseFragment.newInstance(realEstateId))
                .commitAllowingStateLoss();
    }
}
