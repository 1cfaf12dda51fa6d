/*
 * Hosts the similar-shops list for one shop: it reads the shop id from the intent, finishes with a
 * toast if the id is missing or negative, and otherwise puts an OldShopSimilarListFragment for
 * that id into the fragment container.
 */
package com.calrivik.house.oldshop.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.hg.android.utils.ToastUtil;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

public class OldShopSimilarListActivity extends CalrivikBaseActivity {

    public static final String EXTRA_SHOP_ID = "IntentKey_ShopId";

    int shopId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();
        // A missing extra leaves the default -1, which fails the non-negative check.
        if (getIntent() == null
                || (shopId = getIntent().getIntExtra(EXTRA_SHOP_ID, shopId)) < 0) {
            finish();
            ToastUtil.showText(HouseApp.getInstance(), "error, not find shopId");
            return;
        }

        // commitAllowingStateLoss lets the transaction commit even if the state has already been
        // saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, OldShopSimilarListFragment.newInstance(shopId))
                .commitAllowingStateLoss();
    }
}
