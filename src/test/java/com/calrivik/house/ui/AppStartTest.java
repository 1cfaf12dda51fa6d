/*
 * Checks what the user sees right after startApp: the home tab selected with its fragment and city
 * title, the banner pager filled from the server, and the home data written to the cache. It then
 * switches tabs. MainActivity keeps one fragment per tab in main.tabs, hides it instead of
 * rebuilding it, and moves titleView in and out of the toolbar. The last test clicks the home
 * shortcuts and the more menu and reads the intents they start.
 */
package com.calrivik.house.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.broker.ui.BrokerListFragment;
import com.calrivik.house.general.R;
import com.calrivik.house.publish.ui.PublishHouseActivity;
import com.calrivik.house.service.ui.MoreActivity;
import com.hg.android.app.WebViewActivity;
import com.hg.android.utils.CacheUtils;
import com.hg.android.widget.AutoImagePager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: splash, main tabs, home.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void startReachesHomeTabWithBannerFromServer() throws Exception {
        MainActivity main = startApp();

        assertEquals(R.id.main_tab_home, ((RadioGroup) main.findViewById(R.id.tabBar)).getCheckedRadioButtonId());
        assertTrue(main.tabs.get(R.id.main_tab_home).fragment instanceof HomeFragment);
        assertEquals("郑州", ((TextView) main.titleView).getText().toString());
        // the stand-in serves three banners; the indicator shows the first of them
        AutoImagePager banner = (AutoImagePager) main.findViewById(R.id.autoImagePager);
        // Child 1 of the pager is its indicator text: the current page over the number of banners.
        assertEquals("1/3", ((TextView) banner.getChildAt(1)).getText().toString());
        // The home reply is cached under this key after the first load.
        assertNotNull(CacheUtils.readObject(main, "cache_home_data"));
    }

    @Test
    public void tabsShowTheirFragmentsMadeOnce() throws Exception {
        MainActivity main = startApp();
        Fragment home = main.tabs.get(R.id.main_tab_home).fragment;

        main.findViewById(R.id.main_tab_broker).performClick();
        // The broker tab loads from the server; waiting lets its request finish before the checks.
        waitForHttp();
        Fragment broker = main.tabs.get(R.id.main_tab_broker).fragment;
        assertTrue(broker instanceof BrokerListFragment);
        assertTrue(broker.isVisible());
        assertTrue(home.isHidden());
        assertEquals("经纪人", main.getSupportActionBar().getTitle().toString());
        // Away from home, the city title is taken off the toolbar and the action bar title is used
        // instead.
        assertTrue(main.titleView.getParent() == null);

        main.findViewById(R.id.main_tab_home).performClick();
        waitForHttp();
        // assertSame shows the home fragment is reused, not rebuilt.
        assertSame(home, main.tabs.get(R.id.main_tab_home).fragment);
        assertTrue(home.isVisible());
        assertTrue(broker.isHidden());
        // Back on home, the title view is put back on the toolbar.
        assertSame(main.toolbar, main.titleView.getParent());
    }

    @Test
    public void otherShortcutsAndMoreMenuOpenTheirScreens() throws Exception {
        MainActivity main = startApp();

        main.findViewById(R.id.tv_yijiadai).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The URL sits in an extra; searching the Bundle's text avoids depending on that extra's
        // key.
        assertTrue(web.getExtras().toString().contains(server().baseUrl() + "/money.html"));

        main.findViewById(R.id.tv_publish).performClick();
        assertEquals(PublishHouseActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.action_more);
        assertEquals(MoreActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
