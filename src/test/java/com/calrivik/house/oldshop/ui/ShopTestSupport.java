package com.calrivik.house.oldshop.ui;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.ListAdapter;
import android.widget.Spinner;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.MainActivity;
import com.calrivik.house.ui.ResultsShellActivity;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.model.Shop;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * What the shop tests share: opening the 商铺 shortcut from the app's start, and reading a list's rows.
 */
public abstract class ShopTestSupport extends AppTestBase {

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
