/*
 * Shows a house's comment list with an input bar for writing a new comment. onCreate validates the
 * house id from the intent, places OldHouseCommentListFragment.newInstance(houseId) in the
 * container and attaches a CommentTextSubmitListener to the CommentInput. postComment wraps text
 * in a HouseComment and sends it through OldHouseApi with a CommentSubmitCallback bound to this
 * activity.
 */
package com.calrivik.house.oldhouse.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.hg.android.utils.ToastUtil;
import com.hg.api.OldHouseApi;
import com.hg.api.model.HouseComment;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;
import com.calrivik.house.widget.CommentInput;

public class OldHouseCommentListActivity extends CalrivikBaseActivity {

    public final static String INTENT_KEY_HOUSE_ID = "IntentKey_HouseId";

    int houseId = -1;
    String hint = OldHouseCommentListFragment.commentCacheName;
    CommentInput inputBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_house_comment_list);
        if (getIntent() != null
                && (houseId = getIntent().getIntExtra(INTENT_KEY_HOUSE_ID, houseId)) >= 0) {
            // The toolbar and input bar are set up only in the valid-id branch, so inputBar stays
            // null when the activity finishes early.
            setupToolbar((Toolbar) findViewById(R.id.toolbar));
            showHomeUp();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container,
                            OldHouseCommentListFragment.newInstance(houseId))
                    .commitAllowingStateLoss();
            inputBar = new CommentInput(findViewById(R.id.input_bar));
            inputBar.setListener(new CommentTextSubmitListener(this));
        } else {
            finish();
            ToastUtil.showText(HouseApp.getInstance(), "error, not find houseId");
        }
    }

    /**
     * Uses the houseId read in onCreate, so it only makes sense after a valid id was found.
     */
    final void postComment(String content) {
        HouseComment comment = new HouseComment();
        comment.content(content);
        OldHouseApi.submitOldHouseComment(houseId, comment, new CommentSubmitCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu has no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }
}
