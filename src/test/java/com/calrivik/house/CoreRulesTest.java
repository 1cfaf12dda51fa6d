/*
 * Checks app-wide behaviour on top of AppTestBase, whose application writes the server-URL file
 * and clears the cached preferences before each test's HouseApp starts. Each test drives real
 * classes directly: it reads the configured URLs and city, builds requests through HeaderInjector,
 * clicks through five filter popups, creates detail and community-list activities with Robolectric
 * controllers, and feeds a push intent to GetuiPushReceiver. Several tests rely on the in-process
 * HouseServer's data, and on waitForHttp to let HTTP callbacks run on the main looper. login
 * registers or logs in a phone and stores the user and token in HousePrefs, where the app code
 * reads them.
 */
package com.calrivik.house;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calrivik.house.broker.ui.BrokerDetailActivity;
import com.calrivik.house.general.R;
import com.calrivik.house.oldhouse.ui.OldHouseDetailActivity;
import com.calrivik.house.oldhouse.ui.OldHouseFilterPopupWindow;
import com.calrivik.house.oldhouse.ui.OldHouseListByCommunityActivity;
import com.calrivik.house.oldoffice.ui.OldOfficeDetailActivity;
import com.calrivik.house.oldoffice.ui.OldOfficeFilterPopupWindow;
import com.calrivik.house.oldoffice.ui.OldOfficeListByCommunityActivity;
import com.calrivik.house.oldshop.ui.OldShopDetailActivity;
import com.calrivik.house.oldshop.ui.OldShopFilterPopupWindow;
import com.calrivik.house.oldshop.ui.OldShopListByCommunityActivity;
import com.calrivik.house.push.GetuiPushReceiver;
import com.calrivik.house.realestate.ui.RealEstateDetailActivity;
import com.calrivik.house.renthouse.ui.RentHouseDetailActivity;
import com.calrivik.house.renthouse.ui.RentHouseListByCommunityActivity;
import com.calrivik.house.rentoffice.ui.RentOfficeDetailActivity;
import com.calrivik.house.rentoffice.ui.RentOfficeFilterPopupWindow;
import com.calrivik.house.rentoffice.ui.RentOfficeListByCommunityActivity;
import com.calrivik.house.rentshop.ui.RentShopDetailActivity;
import com.calrivik.house.rentshop.ui.RentShopFilterPopupWindow;
import com.calrivik.house.rentshop.ui.RentShopListByCommunityActivity;
import com.calrivik.house.ui.WelcomeActivity;
import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.widget.SmartBarPopup;
import com.hg.api.ApiBase;
import com.hg.api.param.OfficesListByCommunityParam;
import com.hg.api.param.OldHousesListByCommunityParam;
import com.hg.api.param.RentHousesListByCommunityParam;
import com.hg.api.param.ShopsListByCommunityParam;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules that the start and the areas rest on: the setting, the auth headers, the filters'
 * reset, the detail screens' close, the community lists' and broker detail's restart and the
 * push types.
 */
public class CoreRulesTest extends AppTestBase {

    /**
     * The base URL carries the random port the server got at start, so a match proves ApiBase read
     * the file that TestHouseApp.onCreate wrote. moneyUrl must be that same base plus a fixed
     * path, and the two city values are the defaults of freshly cleared preferences.
     */
    @Test
    public void serverUrlComesFromTheSettingFile() {
        assertEquals(server().baseUrl(), ApiBase.baseUrl);
        assertEquals(server().baseUrl() + "/money.html", AppConfig.moneyUrl);
        assertEquals("郑州", HousePrefs.getCityName());
        assertEquals("410100", HousePrefs.getCityCode());
    }

    /**
     * Before login the injector leaves user_id out but still sets token, to an empty string. After
     * login both headers follow HousePrefs, and user_id is the numeric id turned into text, so id
     * 5 gives "5".
     */
    @Test
    public void userIdOnlyWhenLoggedInAndAnEmptyTokenWhenNot() {
        HeaderInjector injector = new HeaderInjector(HouseApp.getInstance());
        Request.Builder anonymous = new Request.Builder().url("http://127.0.0.1/");
        injector.configure(anonymous);
        Request request = anonymous.build();
        assertNull(request.header("user_id"));
        assertEquals("", request.header("token"));

        // The same injector instance is reused after login, so this checks that configure reads
        // the stored user and token each time rather than values taken at construction.
        login("13800000001");
        Request.Builder user = new Request.Builder().url("http://127.0.0.1/");
        injector.configure(user);
        request = user.build();
        assertEquals(HousePrefs.getUser().id() + "", request.header("user_id"));
        assertEquals(HousePrefs.getLoginKey(), request.header("token"));
    }

    /** Reset clears the hidden street as well as the district: the next submit sends neither. */
    @Test
    public void filterResetSendsNoDistrictOrStreet() {
        Context app = RuntimeEnvironment.getApplication();
        // sent[0] holds the district code of the last submit and sent[1] its street code. Every
        // listener overwrites both, so the values always come from the popup that was clicked
        // last.
        final String[] sent = new String[2];
        OldHouseFilterPopupWindow oldHouse = new OldHouseFilterPopupWindow(app);
        // Each popup class names its city-loading method differently, but all of them get the same
        // city code and a true flag before their listener is set.
        oldHouse.loadDistricts("410100", true);
        oldHouse.setFilterListener(p -> { sent[0] = p.districtCode; sent[1] = p.streetCode; });
        OldShopFilterPopupWindow oldShop = new OldShopFilterPopupWindow(app);
        oldShop.showDistricts("410100", true);
        oldShop.setFilterListener(p -> { sent[0] = p.districtCode; sent[1] = p.streetCode; });
        RentShopFilterPopupWindow rentShop = new RentShopFilterPopupWindow(app);
        rentShop.loadDistricts("410100", true);
        rentShop.setFilterListener(p -> { sent[0] = p.districtCode; sent[1] = p.streetCode; });
        OldOfficeFilterPopupWindow oldOffice = new OldOfficeFilterPopupWindow(app);
        oldOffice.setCity("410100", true);
        oldOffice.setOnFilterListener(p -> { sent[0] = p.districtCode; sent[1] = p.streetCode; });
        RentOfficeFilterPopupWindow rentOffice = new RentOfficeFilterPopupWindow(app);
        rentOffice.onCityChanged("410100", true);
        rentOffice.setListener(p -> { sent[0] = p.districtCode; sent[1] = p.streetCode; });

        // For every popup, choosing a district and then a street and submitting must send both
        // codes. Reset followed by submit must then send null for both, and the popup's class name
        // labels any failed assertion.
        for (SmartBarPopup popup : new SmartBarPopup[]{oldHouse, oldShop, rentShop, oldOffice, rentOffice}) {
            View content = popup.getContent();
            choose(content.findViewById(R.id.msv_district), "金水区");
            choose(content.findViewById(R.id.msv_street), "花园路街道");
            content.findViewById(R.id.btn_submit).performClick();
            // The street code extends the district code: 410105 followed by 002 gives 410105002.
            assertEquals("410105", sent[0]);
            assertEquals("410105002", sent[1]);
            // sent still holds the codes from the first submit, so a null after the second submit
            // proves the listener ran again and that reset cleared both choices.
            content.findViewById(R.id.btn_reset).performClick();
            content.findViewById(R.id.btn_submit).performClick();
            assertNull(popup.getClass().getSimpleName(), sent[0]);
            assertNull(popup.getClass().getSimpleName(), sent[1]);
        }
    }

    /** A detail opened without an id closes in onCreate, before its map exists, and goes away. */
    @Test
    public void detailsOpenedWithoutAnIdCloseAndAreDestroyed() {
        // These are seven detail screens, each built without an intent extra, so none of them gets
        // an id.
        Class<?>[] details = { OldHouseDetailActivity.class, RentHouseDetailActivity.class,
                RealEstateDetailActivity.class, OldOfficeDetailActivity.class, RentOfficeDetailActivity.class,
                OldShopDetailActivity.class, RentShopDetailActivity.class };
        for (Class<?> type : details) {
            // Only create runs, so any finish must already have happened inside onCreate. destroy
            // is then called on an activity that never started or resumed, and it must complete
            // without throwing.
            ActivityController<? extends Activity> detail =
                    Robolectric.buildActivity(type.asSubclass(Activity.class)).create();
            assertTrue(type.getSimpleName(), detail.get().isFinishing());
            detail.destroy();
        }
    }

    /**
     * Each static start helper is called on a plain Activity, so its intent lands in that
     * activity's queue of started activities. The loop builds each screen from its own intent and
     * lets its requests finish. It then recreates the screen, which hands saved state to a new
     * instance, and the rebuilt screen must not be finishing.
     */
    @Test
    public void communityListsAndBrokerDetailOpenAgainAfterARestart() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        OldHouseListByCommunityActivity.start(new OldHousesListByCommunityParam().communityId(1), from);
        RentHouseListByCommunityActivity.start(new RentHousesListByCommunityParam().communityId(1), from);
        OldOfficeListByCommunityActivity.start(new OfficesListByCommunityParam().communityId(1), from);
        RentOfficeListByCommunityActivity.start(new OfficesListByCommunityParam().communityId(1), from);
        OldShopListByCommunityActivity.start(new ShopsListByCommunityParam().communityId(1), from);
        RentShopListByCommunityActivity.start(new ShopsListByCommunityParam().communityId(1), from);
        BrokerDetailActivity.start(from, 1);
        Intent screen;
        // getNextStartedActivity removes the intent it returns, so the loop ends after the seven
        // started screens.
        while ((screen = shadowOf(from).getNextStartedActivity()) != null) {
            ActivityController<? extends Activity> restarted = Robolectric.buildActivity(
                    Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class), screen).setup();
            // The first wait lets the first instance's requests and callbacks finish before it is
            // replaced. The second wait covers the requests of the recreated instance.
            waitForHttp();
            restarted.recreate();
            waitForHttp();
            assertFalse(screen.getComponent().getClassName(), restarted.get().isFinishing());
        }
    }

    /**
     * Action 10001 with a payload of type common posts one notification. Its content intent opens
     * WelcomeActivity without the push-payload extra. Once the push switch is off, the same intent
     * adds nothing, so the count stays at 1.
     */
    @Test
    public void commonPushHasNoPayloadAndSwitchOffDropsPayloads() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent common = new Intent();
        common.putExtra("action", 10001);
        common.putExtra("payload", "{\"type\":\"common\",\"title\":\"\",\"content\":\"新楼盘开盘\"}".getBytes("UTF-8"));
        new GetuiPushReceiver().onReceive(app, common);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // contentIntent is a PendingIntent; its shadow keeps the Intent it was made from, which is
        // the screen a tap would open.
        Intent opens = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(WelcomeActivity.class.getName(), opens.getComponent().getClassName());
        assertFalse(opens.hasExtra("IntentKey_PushPayload"));

        HousePrefs.setPushSwitchOn(false);
        new GetuiPushReceiver().onReceive(app, common);
        // Still 1: the first notification remains, and the switched-off receiver posted none.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
