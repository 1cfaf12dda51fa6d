package com.calrivik.house;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calrivik.house.push.GetuiPushReceiver;
import com.calrivik.house.ui.WelcomeActivity;
import com.calrivik.house.utils.HousePrefs;
import com.hg.api.ApiBase;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules that the start and the areas rest on: the setting, the auth headers and the push
 * types.
 */
public class CoreRulesTest extends AppTestBase {

    @Test
    public void serverUrlComesFromTheSettingFile() {
        assertEquals(server().baseUrl(), ApiBase.baseUrl);
        assertEquals(server().baseUrl() + "/money.html", AppConfig.moneyUrl);
        assertEquals("郑州", HousePrefs.getCityName());
        assertEquals("410100", HousePrefs.getCityCode());
    }

    @Test
    public void authHeadersOnlyWhenLoggedIn() {
        HeaderInjector injector = new HeaderInjector(HouseApp.getInstance());
        Request.Builder anonymous = new Request.Builder().url("http://127.0.0.1/");
        injector.configure(anonymous);
        Request request = anonymous.build();
        assertNull(request.header("user_id"));
        assertNull(request.header("token"));

        login("13800000001");
        Request.Builder user = new Request.Builder().url("http://127.0.0.1/");
        injector.configure(user);
        request = user.build();
        assertEquals(HousePrefs.getUser().id() + "", request.header("user_id"));
        assertEquals(HousePrefs.getLoginKey(), request.header("token"));
    }

    @Test
    public void commonPushHasNoPayloadAndSwitchOffDropsPayloads() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent common = new Intent();
        common.putExtra("action", 10001);
        common.putExtra("payload", "{\"type\":\"common\",\"title\":\"\",\"content\":\"新楼盘开盘\"}".getBytes("UTF-8"));
        new GetuiPushReceiver().onReceive(app, common);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Intent opens = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(WelcomeActivity.class.getName(), opens.getComponent().getClassName());
        assertFalse(opens.hasExtra("IntentKey_PushPayload"));

        HousePrefs.setPushSwitchOn(false);
        new GetuiPushReceiver().onReceive(app, common);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
