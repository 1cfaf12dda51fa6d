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

    /** Checks that tab of the main screen: the fragment it shows. */
    public static <T extends android.support.v4.app.Fragment> T openTab(Activity main, int tabId, Class<T> type) {
        ((android.widget.RadioGroup) main.findViewById(com.calrivik.house.general.R.id.tabBar)).check(tabId);
        waitForHttp();
        for (android.support.v4.app.Fragment fragment : ((android.support.v4.app.FragmentActivity) main)
                .getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The fragment that a screen shows in its fragment container. */
    public static android.support.v4.app.Fragment shown(android.support.v4.app.FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.calrivik.house.general.R.id.fragment_container);
    }

    /** The list view of a list fragment. */
    public static android.widget.ListView rows(android.support.v4.app.Fragment list) {
        return ((com.hg.android.jsonorm.ui.AbstractListFragment<?>) list).getListView().getListView();
    }

    /** The rows of data of a list fragment, without the list's load-more footer (-1 before its first data). */
    public static int count(android.support.v4.app.Fragment list) {
        android.widget.ListAdapter adapter = rows(rows(list));
        return adapter == null ? -1 : adapter.getCount();
    }

    /** The markers that a map fragment shows. */
    public static List<com.hg.api.model.MapHouseInfo> markers(com.calrivik.house.ui.BaseMapFragment map) throws Exception {
        List<com.hg.api.model.MapHouseInfo> houses = field(map, "houses");
        return houses == null ? new java.util.ArrayList<com.hg.api.model.MapHouseInfo>() : houses;
    }

    /** A field that a screen keeps to itself (its form rows, its markers). */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        Class<?> clazz = owner.getClass();
        while (clazz != null) {
            try {
                java.lang.reflect.Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Asks for the SMS code of a publish form's contact phone and types the code that the stand-in sent. */
    public static void enterSmsCode(android.support.v4.app.Fragment form, String phone) throws Exception {
        com.calrivik.house.ui.view.CodeInputRow code = field(form, "codeHolder");
        code.button.performClick();
        waitForHttp();
        code.editText.setText(server().smsCode(phone));
    }

    /** Types the keyword into the shell's search box and submits it. */
    public static void search(Activity shell, String keyword) {
        android.view.MenuItem item = ((android.support.v7.widget.Toolbar) shell.findViewById(com.calrivik.house.general.R.id.toolbar))
                .getMenu().findItem(com.calrivik.house.general.R.id.action_search);
        android.support.v4.view.MenuItemCompat.expandActionView(item);
        ((android.support.v7.widget.SearchView) android.support.v4.view.MenuItemCompat.getActionView(item))
                .setQuery(keyword, true);
        waitForHttp();
    }

    /** Picks an entry of the toolbar's spinner (a shell's result set: 0 sale, 1 rent; the publish kind). */
    public static android.widget.Spinner pickResultSet(Activity activity, int position) {
        android.view.ViewGroup toolbar = (android.view.ViewGroup) activity.findViewById(com.calrivik.house.general.R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.Spinner) {
                android.widget.Spinner spinner = (android.widget.Spinner) toolbar.getChildAt(i);
                spinner.setSelection(position);
                waitForHttp();
                return spinner;
            }
        }
        throw new AssertionError("no spinner");
    }

    /** The popup window shown last (a filter popup, a sort menu). */
    public static android.widget.PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the tab of the top bar, then the entry of that label in the sort menu it opens. */
    public static void sortBy(android.support.v4.app.Fragment list, String label) {
        list.getView().findViewById(com.calrivik.house.general.R.id.top_tab_1).performClick();
        android.widget.ListView menu = findList(latestPopup().getContentView());
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (label.equals(((android.view.MenuItem) menu.getAdapter().getItem(i)).getTitle().toString())) {
                menu.performItemClick(null, i, 0);
                waitForHttp();
                return;
            }
        }
        throw new AssertionError("no sort " + label);
    }

    static android.widget.ListView findList(android.view.View v) {
        if (v instanceof android.widget.ListView) {
            return (android.widget.ListView) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.ListView found = findList(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the choice of that label in a row of choices (a MultipSelectView). */
    public static void choose(android.view.View choices, String label) {
        android.view.ViewGroup group = (android.view.ViewGroup) choices;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (label.equals(((android.widget.TextView) group.getChildAt(i)).getText().toString())) {
                group.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no choice " + label);
    }

    /**
     * Drags the thumbs of a fresh range bar onto these step indices with a finger (the upper
     * one first, to a step above 1).
     */
    public static void dragRange(com.hg.android.widget.RangeSeekBar bar, int first, int second) {
        if (bar.getWidth() == 0) {
            bar.layout(0, 0, 1000, 100);
        }
        drag(bar, bar.indexAt(bar.getWidth()), second);
        drag(bar, 0, first);
    }

    static void drag(com.hg.android.widget.RangeSeekBar bar, int from, int to) {
        long time = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time,
                android.view.MotionEvent.ACTION_DOWN, bar.positionOf(from), 50, 0));
        for (int i = from; i != to; ) {
            i += to > i ? 1 : -1;
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 10,
                    android.view.MotionEvent.ACTION_MOVE, bar.positionOf(i), 50, 0));
        }
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 20,
                android.view.MotionEvent.ACTION_UP, bar.positionOf(to), 50, 0));
    }
}
