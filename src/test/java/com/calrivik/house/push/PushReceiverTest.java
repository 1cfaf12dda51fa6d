/*
 * Feeds the push receiver hand-built broadcasts and follows what they cause. A payload broadcast
 * must post one notification whose tap opens the welcome screen with the parsed payload, which the
 * welcome screen then passes on to the main screen. A client id broadcast must be stored in
 * HousePrefs and registered with the server. The receiver is called directly with the application
 * context, so no broadcast delivery takes part.
 */
package com.calrivik.house.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.ui.MainActivity;
import com.calrivik.house.ui.WelcomeActivity;
import com.calrivik.house.utils.HousePrefs;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push broadcasts, as the push service sends them to GetuiPushReceiver.
 */
public class PushReceiverTest extends AppTestBase {

    @Test
    public void payloadMakesNotificationOpeningWelcomeWithIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent broadcast = new Intent();
        broadcast.putExtra("action", 10001);
        // The payload arrives as the UTF-8 bytes of a JSON object; its title and content become
        // the notification's text, and its type survives into the PushPayload extra.
        broadcast.putExtra("payload",
                "{\"type\":\"message\",\"title\":\"新消息\",\"content\":\"您的房源已通过审核\"}".getBytes("UTF-8"));
        new GetuiPushReceiver().onReceive(app, broadcast);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("新消息", shadowOf(notification).getContentTitle().toString());
        assertEquals("您的房源已通过审核", shadowOf(notification).getContentText().toString());
        // The notification's PendingIntent is unwrapped to the intent it saved, which is what a
        // tap would start.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WelcomeActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("message", ((PushPayload) opens.getSerializableExtra("IntentKey_PushPayload")).getType());

        // the splash passes the payload on to the main screen
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, opens).setup().get();
        // Three seconds of main-looper time are run, so any delayed start the welcome screen posts
        // within that time takes place.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Intent main = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("新消息", ((PushPayload) main.getSerializableExtra("IntentKey_PushPayload")).getTitle());
    }

    @Test
    public void clientIdIsKeptAndRegistered() throws Exception {
        Intent broadcast = new Intent();
        broadcast.putExtra("action", 10002);
        broadcast.putExtra("clientid", "cid-123");
        new GetuiPushReceiver().onReceive(RuntimeEnvironment.getApplication(), broadcast);
        // Registration goes out over HTTP, so it is awaited before the stored id and the server's
        // record are read.
        waitForHttp();
        assertEquals("cid-123", HousePrefs.getClientId());
        // logged out: the stand-in took the request with the app's own (empty token) headers
        JsonObject registered = null;
        // The server's pushRegistrations list is read through AppTestBase.field by its name; the
        // last entry carrying this client id is kept.
        for (JsonObject reg : AppTestBase.<List<JsonObject>>field(server(), "pushRegistrations")) {
            if ("cid-123".equals(reg.get("client_id").getAsString())) registered = reg;
        }
        assertEquals("android", registered.get("os").getAsString());
        // No login happens in this test, so the registration carries user id 0.
        assertEquals(0, registered.get("user_id").getAsInt());
    }
}
