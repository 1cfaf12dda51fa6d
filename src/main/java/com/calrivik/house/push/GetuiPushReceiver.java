/*
 * Receives push-service broadcasts and turns them into notifications or a client registration. The
 * action int in the extras selects the case. A payload broadcast is decoded and, only when the
 * user's push switch is on, parsed into a PushPayload and routed by its type. A client-id
 * broadcast stores the id and registers it with the server. Both notification builders use a
 * random id that also serves as the PendingIntent request code, and a tap on either notification
 * opens WelcomeActivity.
 */
package com.calrivik.house.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.hg.android.jsonorm.JsonUtils;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.CommonApi;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.WelcomeActivity;
import com.calrivik.house.utils.HousePrefs;

public class GetuiPushReceiver extends BroadcastReceiver {
    private static final String TAG = "BbPushReceiver";

    public GetuiPushReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));

        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                byte[] bp = bundle.getByteArray("payload");
                if (bp != null) {
                    // The bytes are decoded with the platform default charset.
                    String payload = new String(bp);
                    Log.d("GetuiSdkDemo", "Got Payload:" + payload);
                    if (HousePrefs.isPushSwitchOn()) {
                        // Parse and notification failures are printed and dropped, so a malformed
                        // payload does not throw out of onReceive.
                        try {
                            PushPayload pp = JsonUtils.getGson().fromJson(payload, PushPayload.class);
                            // "message" and "house_review" both end in showPayloadNotification,
                            // "common" shows a plain title and content notification, and any other
                            // type is ignored.
                            if ("message".equals(pp.getType())) {
                                dispatchPayload(context, pp);
                            } else if ("house_review".equals(pp.getType())) {
                                showPayloadNotification(context, pp);
                            } else if ("common".equals(pp.getType())) {
                                showNotification(context, pp.getTitle(), pp.getContent());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                // The id is saved through HousePrefs, then registered with the server for the
                // platform "android".
                HousePrefs.setClientId(cid);
                CommonApi.registerPushInfo("android", cid, null, null);
                break;
        }
    }

    /**
     * Routes "message" payloads; at present it only shows the payload notification.
     */
    private void dispatchPayload(Context context, PushPayload payload) {
        showPayloadNotification(context, payload);
    }

    private void showPayloadNotification(Context context, PushPayload payload) {
        // A random id from 0 to 999,999,999, which fits in an int. It is reused as the request
        // code so each notification gets its own PendingIntent, and FLAG_CANCEL_CURRENT replaces
        // any earlier intent with the same code.
        int notificationId = (int) (Math.random() * 1000000000);
        Intent intent = new Intent(context.getApplicationContext(), WelcomeActivity.class);
        // The whole payload travels with the tap, so WelcomeActivity can read it back under this
        // key.
        intent.putExtra("IntentKey_PushPayload", payload);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context);
        nBuilder.setContentText(payload.getContent())
                .setContentTitle(payload.getTitle())
                .setContentIntent(pendingIntent)
                .setTicker(payload.getTitle())
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setDefaults(-1)
                .setSmallIcon(R.drawable.ic_launcher);
        Notification notify = nBuilder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notify);
    }

    private void showNotification(Context context, String title, String content) {
        // A null or empty title falls back to the app name, so a "common" push with only content
        // still shows a titled notification.
        if (TextUtils.isEmpty(title)) {
            title = CollectionUtils.getAppName(HouseApp.getInstance());
        }
        int notificationId = (int) (Math.random() * 1000000000);

        // Unlike the payload notification, this intent carries no extras, so a tap only opens
        // WelcomeActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId,
                new Intent(context.getApplicationContext(), WelcomeActivity.class),
                PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context);
        nBuilder.setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setTicker(title + " " + content)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setDefaults(-1)
                .setSmallIcon(R.drawable.ic_launcher);
        Notification notify = nBuilder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notify);
    }
}
