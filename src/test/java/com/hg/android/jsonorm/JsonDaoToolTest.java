/*
 * Exercises JsonDaoTool.saveAll against a JsonOpenHelper database, with each Item keyed by its id.
 * saveAll takes a page offset: offset 0 empties the table before writing, later offsets append,
 * and an id saved again replaces its row. cachedNames opens the helper, reads the houses table in
 * JsonCursorAdapter.DEFAULT_ORDER_BY order and closes it again, so each check sees what saveAll
 * wrote.
 */
package com.hg.android.jsonorm;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.hg.android.jsonorm.ui.JsonCursorAdapter;

import static org.junit.Assert.assertEquals;

/**
 * The JSON list cache that the list screens page through: pages saved by offset read back in
 * order, and a first page replaces what was cached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonDaoToolTest {

    /**
     * toKey uses id as the row key; name is what cachedNames reads back.
     */
    public static class Item {
        String id;
        String name;

        Item(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Registers Item with its id as key in the items_test database, so that getTable can find the
     * class.
     */
    static class ItemHelper extends JsonOpenHelper {
        ItemHelper() {
            super(RuntimeEnvironment.getApplication(), "items_test");
        }

        @Override
        public void createTables() {
            register(new Persistable<Item>(Item.class) {
                @Override
                public String toKey(Item obj) {
                    return obj.id;
                }
            });
        }
    }

    ItemHelper helper;

    @Before
    public void setUp() {
        // Each test begins with an offset-0 save, which clears any rows that earlier tests left in
        // the same database.
        helper = new ItemHelper();
    }

    List<String> cachedNames() {
        helper.open();
        try {
            List<String> names = new ArrayList<>();
            // The read order follows the saved offsets, not the ids: c, a and b come back in that
            // order.
            for (Item item : helper.getTable("houses", Item.class).queryList(JsonCursorAdapter.DEFAULT_ORDER_BY)) {
                names.add(item.name);
            }
            return names;
        } finally {
            // Closing in finally keeps open and close paired even if the read throws.
            helper.close();
        }
    }

    static List<Item> page(String... ids) {
        List<Item> items = new ArrayList<>();
        for (String id : ids) {
            // Names are built from the ids, so the assertions show which rows came back.
            items.add(new Item(id, "房源" + id));
        }
        return items;
    }

    @Test
    public void pagesSavedByOffsetReadBackInOrder() {
        JsonDaoTool.saveAll(helper, "houses", page("c", "a", "b"), 0);
        // Offset 3 continues after the three rows of the first page.
        JsonDaoTool.saveAll(helper, "houses", page("e", "d"), 3);
        assertEquals(Arrays.asList("房源c", "房源a", "房源b", "房源e", "房源d"), cachedNames());
    }

    @Test
    public void aFirstPageClearsTheTable() {
        JsonDaoTool.saveAll(helper, "houses", page("a", "b", "c"), 0);
        JsonDaoTool.saveAll(helper, "houses", page("x"), 0);
        assertEquals(Collections.singletonList("房源x"), cachedNames());

        // An empty first page still clears the table.
        JsonDaoTool.saveAll(helper, "houses", new ArrayList<Item>(), 0);
        assertEquals(Collections.emptyList(), cachedNames());
    }

    @Test
    public void savingAnItemAgainReplacesItsRow() {
        JsonDaoTool.saveAll(helper, "houses", page("a", "b"), 0);
        List<Item> again = page("b");
        again.get(0).name = "改过的b";
        // Offset 2 would append, but id b already exists, so its row is replaced and keeps its
        // place after a.
        JsonDaoTool.saveAll(helper, "houses", again, 2);
        assertEquals(Arrays.asList("房源a", "改过的b"), cachedNames());
    }
}
