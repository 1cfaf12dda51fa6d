/*
 * Opens a screen that hosts one fragment for a house's community trade records. start() packs the
 * house id into the intent under INTENT_KEY_HOUSE_ID. onCreate reads it back and, for any id of 0
 * or more, puts OldHouseCommunityTradeFragment.forCommunity(houseId) into the fragment container;
 * otherwise it finishes with a toast.
 */
package com.calrivik.house.oldhouse.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.hg.android.utils.ToastUtil;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

public class CommunityTradeRecordListActivity extends CalrivikBaseActivity {

    public final static String INTENT_KEY_HOUSE_ID = "IntentKey_HouseId";

    public static void start(int houseId, Context context) {
        Intent intent = new Intent(context, CommunityTradeRecordListActivity.class);
        intent.putExtra(INTENT_KEY_HOUSE_ID, houseId);
        context.startActivity(intent);
    }

    int houseId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_trade_history);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();
        // The assignment stores the extra in houseId. With the -1 default, an intent lacking the
        // key fails the >= 0 test and takes the error branch.
        if (getIntent() != null
                && (houseId = getIntent().getIntExtra(INTENT_KEY_HOUSE_ID, houseId)) >= 0) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container,
                            OldHouseCommunityTradeFragment.forCommunity(houseId))
                    .commitAllowingStateLoss();
        } else {
            finish();
            ToastUtil.showText(HouseApp.getInstance(), "error, not find houseId");
        }
    }
}
