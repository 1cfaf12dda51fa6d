/*
 * Opens the list of houses for sale in one community. start() puts an
 * OldHousesListByCommunityParam into the intent, and onCreate reads it back and hands it to
 * OldHouseCommunityListFragment inside the shared fragment-container layout.
 */
package com.calrivik.house.oldhouse.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;
import com.hg.api.param.OldHousesListByCommunityParam;

/**
 * Houses for sale in one community, opened from a community marker on the map.
 */
public class OldHouseListByCommunityActivity extends CalrivikBaseActivity {
    /**
     * The extra key under which start() stores the param and onCreate reads it back.
     */
    public final static String INTENT_KEY_PARAM = "IntentKey_Param";

    public static void start(OldHousesListByCommunityParam param, Context context) {
        Intent intent = new Intent(context, OldHouseListByCommunityActivity.class);
        intent.putExtra(INTENT_KEY_PARAM, param);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();
        OldHousesListByCommunityParam param =
                (OldHousesListByCommunityParam) getIntent().getSerializableExtra(INTENT_KEY_PARAM);
        // The fragment is replaced on every onCreate, recreation included, so it is always rebuilt
        // from the param carried by the intent.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, OldHouseCommunityListFragment.newInstance(param))
                .commitAllowingStateLoss();
    }
}
