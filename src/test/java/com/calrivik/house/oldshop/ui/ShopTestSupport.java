package com.calrivik.house.oldshop.ui;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.MainActivity;
import com.calrivik.house.ui.view.InputLabelImagesHolder;
import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.ui.ResultsShellActivity;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.model.Shop;

import org.junit.After;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the shop tests share: opening the 商铺 shortcut from the app's start, and reading a list's rows.
 */
public abstract class ShopTestSupport extends AppTestBase {

    /** Leaves no login behind for the next test. */
    @After
    public void logoutAfterTest() {
        logout();
    }

    /** No user is logged in (the login of an earlier test is kept in the app's prefs). */
    protected static void logout() {
        HousePrefs.setUser(null);
        HousePrefs.setLoginKey(null);
    }

    /** The home shortcut 商铺 from the app's start: the shell with the sale list shown. */
    protected ResultsShellActivity openShops() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.tv_shop).performClick();
        return next(main);
    }

    /** The shops the list shows, in order. */
    protected static List<Shop> shops(AbstractListFragment<?> list) {
        List<Shop> shops = new ArrayList<>();
        ListAdapter adapter = list.getListView().getListView().getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof Shop) {
                shops.add((Shop) adapter.getItem(i));
            }
        }
        return shops;
    }

    protected static List<String> names(AbstractListFragment<?> list) {
        List<String> names = new ArrayList<>();
        for (Shop shop : shops(list)) {
            names.add(shop.name());
        }
        return names;
    }

    /** Waits until the list shows this many shops. */
    protected static void waitForRows(final AbstractListFragment<?> list, final int count) throws Exception {
        waitForHttp();
        waitUntil(() -> shops(list).size() == count);
    }

    /** Picks one picture for the form in the photo picker that its picture grid opens. */
    protected static void pickPicture(android.app.Activity host, android.support.v4.app.Fragment form) throws Exception {
        InputLabelImagesHolder images = field(form, "imagesHolder");
        images.imagePicker.onItemClick(null, 0);
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        File picture = new File(host.getCacheDir(), "shop.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(picture.getAbsolutePath());
        shadowOf(host).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra("IntentKey_Paths", paths));
    }

    /** Presses the form's submit button and gives the message it shows. */
    protected static String submit(Fragment form) {
        ShadowToast.reset();
        form.getView().findViewById(R.id.btn_submit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }
}
