/*
 * Hosts MessageListFragment in the shared fragment-container layout, with a toolbar, an up button
 * and the my_message title.
 */
package com.calrivik.house.message.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

/**
 * The user's messages (MessageListFragment).
 */
public class MessageListActivity extends CalrivikBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();
        setTitle(R.string.my_message);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it would load the list again.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new MessageListFragment())
                    .commitAllowingStateLoss();
        }
    }
}
