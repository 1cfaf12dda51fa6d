package com.calrivik.house.message.ui;

import android.app.AlertDialog;
import android.util.SparseBooleanArray;
import android.widget.ListView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.personal.ui.PersonalTestSupport;
import com.calrivik.house.ui.MainActivity;
import com.hg.api.CommonApi;
import com.hg.api.MessageApi;
import com.hg.api.OldHouseApi;
import com.hg.api.model.Message;
import com.hg.api.model.OldHouse;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 12's messages job from the personal tab: one's messages listed, one opened, deleted.
 */
public class MessageJobsTest extends AppTestBase {

    @Before
    public void loggedOut() {
        PersonalTestSupport.logout();
    }

    static int count(MessageListFragment list) {
        ListView rows = list.getListView().getListView();
        return rows.getAdapter() == null ? -1 : rows.getAdapter().getCount() - rows.getFooterViewsCount();
    }

    @Test
    public void listOpenAndDeleteMessages() throws Exception {
        // publishing a house gets the user a message from the server
        String phone = PersonalTestSupport.newPhone();
        PersonalTestSupport.login(phone);
        CommonApi.getSmsVerifyCode(phone, 2);
        OldHouse house = new OldHouse().communityName("碧沙岗小区").cityCode("410100").districtCode("410102")
                .streetCode("410102002").address("中原区建设路").floorage(88).totalPrice(900000).model("2室1厅1卫");
        int id = OldHouseApi.uploadOldHouse(house, phone, server().smsCode(phone)).house().id();
        // the stand-in is shared by the run's tests: the listing goes again, its message stays
        OldHouseApi.deleteOldHouse(id);

        MainActivity main = startApp();
        MessageListActivity messages = start(PersonalTestSupport.clickPersonalRow(main, R.id.tv_my_message));
        MessageListFragment list = (MessageListFragment) messages.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        waitUntil(() -> count(list) == 1);
        ListView rows = list.getListView().getListView();
        Message message = (Message) rows.getAdapter().getItem(0);
        assertTrue(message.unread());

        shadowOf(rows).performItemClick(0);
        waitForHttp();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message.title(), shadowOf(shown).getTitle().toString());
        assertTrue(shadowOf(shown).getMessage().toString().contains("已通过审核并上架"));
        waitUntil(() -> !((Message) rows.getAdapter().getItem(0)).unread());
        assertFalse(MessageApi.getMessages(0, 10).messages().get(0).unread());

        SparseBooleanArray checked = new SparseBooleanArray();
        checked.put(0, true);
        list.deleteSelected(checked);
        waitUntil(() -> count(list) == 0);
        assertEquals(0, MessageApi.getMessages(0, 10).messages().size());
    }
}
