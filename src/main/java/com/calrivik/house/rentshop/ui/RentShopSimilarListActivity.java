/*
 * Hosts the similar-shop list for one shop: it reads a non-negative shop id from the intent and
 * puts a SimilarShopListFragment for it into the container. Without a valid id it finishes and
 * shows an error toast.
 */
package com.calrivik.house.rentshop.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.hg.android.utils.ToastUtil;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

public class RentShopSimilarListActivity extends CalrivikBaseActivity {
    public static final String SHOP_ID_KEY="IntentKey_ShopId";

    int shopId=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();
        // A missing extra yields the default -1, which fails the check.
        if (getIntent()!=null && (shopId = getIntent().getIntExtra(SHOP_ID_KEY, shopId)) >= 0) {
            // commitAllowingStateLoss lets the transaction go through even if state has already
            // been saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, SimilarShopListFragment.newInstance(shopId))
                    .commitAllowingStateLoss();
        }else{
            finish();
            ToastUtil.showText(HouseApp.getInstance(),"error, not find shopId");
        }
    }
}
