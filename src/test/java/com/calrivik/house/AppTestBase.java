package com.calrivik.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;

import com.hg.apilib.ApiInvoker;
import com.squareup.okhttp.Dispatcher;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import houseserver.HouseServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared base of the app's tests: the house server's stand-in runs in-process (once per JVM) and
 * the server-URL setting points at it before the application starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestBase.TestHouseApp.class)
public abstract class AppTestBase {

    static HouseServer server;

    /**
     * The manifest's application, run after the setting file is written, as a run writes it
     * before the app starts.
     */
    public static class TestHouseApp extends HouseApp {
        @Override
        public void onCreate() {
            writeServerUrl(this);
            forgetPrefs();
            super.onCreate();
        }
    }

    /** HousePrefs keeps the first test's preferences object: each test starts from empty ones. */
    static void forgetPrefs() {
        try {
            java.lang.reflect.Field instance = com.calrivik.house.utils.HousePrefs.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized HouseServer server() {
        if (server == null) {
            server = HouseServer.start(0);
        }
        return server;
    }

    /** Writes <external storage>/houseapp/<package>.txt, which HouseApp.getServerUrl reads. */
    static void writeServerUrl(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory(), "houseapp");
        dir.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(new File(dir, context.getPackageName() + ".txt"));
            out.write(server().baseUrl().getBytes("utf-8"));
            out.close();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs the user of that phone in (registering a new phone) with the code that the stand-in
     * sent, as LoginActivity keeps it.
     */
    protected static com.hg.api.model.User login(String phone) {
        boolean registered = com.hg.api.CommonApi.getSmsVerifyCode(phone, 1).isRegistered();
        String code = server().smsCode(phone);
        com.hg.api.model.User user;
        String token;
        if (registered) {
            com.hg.api.response.UserLoginResponse response = com.hg.api.UserApi.loginUser(phone, code);
            user = response.user();
            token = response.token();
        } else {
            com.hg.api.response.UserRegisterResponse response = com.hg.api.UserApi.registerUser(phone, code);
            user = response.user();
            token = response.token();
        }
        com.calrivik.house.utils.HousePrefs.setUser(user);
        com.calrivik.house.utils.HousePrefs.setLoginKey(token);
        return user;
    }

    /** Starts the manifest's launcher activity, as the host does. */
    protected Activity startLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(intent, 0);
        intent.setClassName(context, launchers.get(0).activityInfo.name);
        return start(intent);
    }

    /** The launcher's splash, then the screen it opens (MainActivity) with its first data shown. */
    protected <T extends Activity> T startApp() throws Exception {
        Activity welcome = startLauncher();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        return next(welcome);
    }

    /** Creates, starts and resumes the activity of the intent, then waits for its requests. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> clazz = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(clazz, intent).setup().get();
        waitForHttp();
        return activity;
    }

    /** Starts the activity that the given one started last. */
    protected static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started by " + from);
        }
        return start(intent);
    }

    /** The rows of a list, without its header and footer views. */
    public static android.widget.ListAdapter rows(android.widget.ListView listView) {
        android.widget.ListAdapter adapter = listView.getAdapter();
        return adapter instanceof android.widget.HeaderViewListAdapter
                ? ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /**
     * Runs the main looper (and so the posted results of HTTP calls and loaders) until the
     * condition holds; fails after 10 s.
     */
    public static void waitUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            Thread.sleep(10);
        }
    }

    /**
     * Runs the main looper until the app's HTTP calls are done and their callbacks have run
     * (at most 10 s).
     */
    public static void waitForHttp() {
        Dispatcher dispatcher = ApiInvoker.getInstance().getHttpClient().getDispatcher();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.getRunningCallCount() + dispatcher.getQueuedCallCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatcher.getRunningCallCount() + dispatcher.getQueuedCallCount() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
