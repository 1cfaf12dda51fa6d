/*
 * A Robolectric test of the messages screen opened from the personal tab. Publishing a house for a
 * fresh user makes the server send that user one message; the listing is deleted again, and the
 * message stays. The test checks that the single message is listed unread, that tapping it shows a
 * dialog with its title and text and marks it read on the screen and on the server, and that
 * deleteSelected on position 0 empties both.
 */
package com.calrivik.house.message.ui;

import android.app.AlertDialog;
import android.util.SparseBooleanArray;
import android.widget.ListView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.personal.ui.PersonalTestSupport;
import com.calrivik.house.ui.MainActivity;
import com.hg.api.MessageApi;
import com.hg.api.OldHouseApi;
import com.hg.api.model.Message;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The messages job from the personal tab: one's messages listed, one opened, deleted.
 */
public class MessageJobsTest extends AppTestBase {

    @Test
    public void listOpenAndDeleteMessages() throws Exception {
        // publishing a house gets the user a message from the server
        String phone = PersonalTestSupport.newPhone();
        // Publishing needs a logged in user, and the message goes to this fresh one, so exactly
        // one message is expected.
        login(phone);
        int id = PersonalTestSupport.publishOldHouse(phone);
        // the stand-in is shared by the run's tests: the listing goes again, its message stays
        OldHouseApi.deleteOldHouse(id);

        MainActivity main = startApp();
        MessageListActivity messages = start(PersonalTestSupport.clickPersonalRow(main, R.id.tv_my_message));
        // The list fragment is found by its container id in the support fragment manager.
        MessageListFragment list = (MessageListFragment) messages.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        ListView rows = rows(list);
        // Rows load asynchronously; the wait ends once the single message is listed.
        waitUntil(() -> count(list) == 1);
        Message message = (Message) rows.getAdapter().getItem(0);
        assertTrue(message.unread());

        shadowOf(rows).performItemClick(0);
        // Opening a message sends a request, drained here before the dialog and the read state are
        // checked.
        waitForHttp();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message.title(), shadowOf(shown).getTitle().toString());
        assertTrue(shadowOf(shown).getMessage().toString().contains("已通过审核并上架"));
        // The row's own item becomes read only after the reply, so the test polls for it before
        // asking the server.
        waitUntil(() -> !((Message) rows.getAdapter().getItem(0)).unread());
        assertFalse(MessageApi.getMessages(0, 10).messages().get(0).unread());

        SparseBooleanArray checked = new SparseBooleanArray();
        checked.put(0, true);
        // Position 0 checked, as a multiple choice list reports the one selected row.
        list.deleteSelected(checked);
        waitUntil(() -> count(list) == 0);
        // The server holds no message for this user afterwards.
        assertEquals(0, MessageApi.getMessages(0, 10).messages().size());
    }
}
