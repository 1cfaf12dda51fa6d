/*
 * Shows a feedback conversation by placing the feedback library's fragment into a container layout
 * under the toolbar.
 */
package com.calrivik.house.personal.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.fragment.FeedbackFragment;

public class FeedbackActivity extends CalrivikBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();

        // A caller may pass a conversation id in the conversation_id extra; when it is absent the
        // agent's default conversation is used, so the fragment is always given an id.
        String id = getIntent().getStringExtra("conversation_id");
        if(id == null) {
            // fall back to the default conversation's id
            FeedbackAgent agent = new FeedbackAgent(this);
            id = agent.getDefaultConversation().getId();
        }

        // commitAllowingStateLoss avoids the exception a plain commit throws if the activity's
        // state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, FeedbackFragment.newInstance(id)).commitAllowingStateLoss();
    }
}
