package com.calrivik.house.oldshop.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.calrivik.house.general.R;
import com.hg.android.widget.RangeSeekBar;
import com.calrivik.house.personal.ui.LoginActivity;
import com.calrivik.house.publish.ui.PublishHouseActivity;
import com.calrivik.house.ui.ResultsShellActivity;
import com.hg.api.model.Community;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules that the jobs of shops for sale rest on: the filter values sent, the checks of the
 * publish form, and what needs a login.
 */
public class OldShopRulesTest extends ShopTestSupport {

    /** Price in 万 goes out in yuan, and the area range goes out as floorage. */
    @Test
    public void filterSendsPriceInYuanAndAreaAsFloorage() throws Exception {
        ResultsShellActivity shell = openShops();
        OldShopListFragment sale = (OldShopListFragment) shown(shell);
        waitForRows(sale, 3);
        sale.tabBar.getTabView(R.id.top_tab_2).performClick();
        View filter = latestPopup().getContentView();
        dragRange((RangeSeekBar) filter.findViewById(R.id.rsb_totalPrice), 6, 12);
        dragRange((RangeSeekBar) filter.findViewById(R.id.rsb_area), 2, 5);
        filter.findViewById(R.id.btn_submit).performClick();

        assertEquals("(3000000,6000000)", sale.shopParams.totalPrice());
        assertEquals("(40,100)", sale.shopParams.floorage());
        waitForRows(sale, 1);
        assertEquals(Arrays.asList("德化步行街"), names(sale));
    }

    /** Each missing or wrong field of the publish form shows its message, first failure first. */
    @Test
    public void publishFormChecksItsFields() throws Exception {
        login("13800000001");
        PublishHouseActivity publish = Robolectric.buildActivity(PublishHouseActivity.class).setup().get();
        pickResultSet(publish, 4);
        OldShopPublishFragment form = (OldShopPublishFragment) publish.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);

        assertEquals("请选择小区", submit(form));
        form.onActivityResult(OldShopPublishFragment.REQUEST_COMMUNITY, Activity.RESULT_OK, new Intent().putExtra(
                "IntentKey_Community", new Community().name("正弘城").address("花园路").districtCode("410105")));
        assertEquals("请填写正确的面积", submit(form));
        form.floorageField.editText.setText("50");
        assertEquals("请填写正确的总价", submit(form));
        form.totalPriceField.editText.setText("20000");
        assertEquals("总价不能超过1亿", submit(form));
        form.totalPriceField.editText.setText("200");
        assertEquals("请填写联系电话", submit(form));
        assertEquals(2000000f, form.shop.totalPrice(), 0.1f);
        assertTrue(form.shop.isSell());
    }

    /** Favorite needs a login: without one the login screen opens and nothing is sent. */
    @Test
    public void favoriteNeedsLogin() throws Exception {
        logout();
        OldShopDetailActivity detail = start(new Intent(RuntimeEnvironment.getApplication(), OldShopDetailActivity.class)
                .putExtra("IntentKey_ShopId", 50001));
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // and a shop of someone else offers no edit
        Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
        assertNotNull(menu.findItem(R.id.action_favorite));
        assertNull(menu.findItem(R.id.action_edit));
    }
}
