package com.calrivik.house.oldshop.ui;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.MainActivity;
import com.calrivik.house.ui.view.CodeInputRow;
import com.calrivik.house.ui.view.InputLabelImagesHolder;
import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.widget.SmartBarPopup;
import com.hg.android.widget.MultipSelectView;
import com.calrivik.house.ui.ResultsShellActivity;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.model.Shop;

import org.junit.After;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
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

    protected static Fragment shown(ResultsShellActivity shell) {
        return shell.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Picks an entry of the toolbar spinner (the shell's result set: 0 sale, 1 rent; the publish kind). */
    protected static void pickResultSet(android.app.Activity shell, int position) {
        Toolbar toolbar = (Toolbar) shell.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof Spinner) {
                ((Spinner) toolbar.getChildAt(i)).setSelection(position);
            }
        }
        waitForHttp();
    }

    /** The shops the list shows, in order. */
    protected static List<Shop> rows(AbstractListFragment<?> list) {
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
        for (Shop shop : rows(list)) {
            names.add(shop.name());
        }
        return names;
    }

    /** Waits until the list shows this many shops. */
    protected static void waitForRows(final AbstractListFragment<?> list, final int count) throws Exception {
        waitForHttp();
        waitUntil(() -> rows(list).size() == count);
    }

    /** Puts the thumbs of a range bar on these step indices, as dragging them would. */
    protected static void dragRange(android.view.View bar, int first, int second) throws Exception {
        Field field = bar.getClass().getDeclaredField("selection");
        field.setAccessible(true);
        field.set(bar, new android.support.v4.util.Pair<Integer, Integer>(first, second));
    }

    /** Taps the option of that name in a filter popup's choice row. */
    protected static void pick(SmartBarPopup popup, int viewId, String name) {
        MultipSelectView choices = (MultipSelectView) popup.getContent().findViewById(viewId);
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (((TextView) choices.getChildAt(i)).getText().toString().equals(name)) {
                choices.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no option " + name);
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

    /** Asks for the SMS code of the form's contact phone and types the code that the stand-in sent. */
    protected static void enterSmsCode(android.support.v4.app.Fragment form, String phone) throws Exception {
        CodeInputRow code = field(form, "codeHolder");
        code.button.performClick();
        waitForHttp();
        code.editText.setText(server().smsCode(phone));
    }

    /** A field that the screen keeps to itself (its popups). */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        Class<?> clazz = owner.getClass();
        while (clazz != null) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }
}
