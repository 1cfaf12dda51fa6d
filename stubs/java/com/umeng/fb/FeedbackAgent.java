// Stand-in for the Umeng feedback SDK (not served here; there is no feedback service): hands out
// the one local conversation that FeedbackFragment shows. Only the members the app calls.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

public class FeedbackAgent {
    static final String DEFAULT_CONVERSATION = "default";

    public FeedbackAgent(Context context) {
    }

    public Conversation getDefaultConversation() {
        return new Conversation(DEFAULT_CONVERSATION);
    }
}
