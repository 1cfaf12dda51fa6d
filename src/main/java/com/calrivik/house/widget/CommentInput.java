/*
 * Wraps a comment entry field and a send button found in the given view. The send click handler
 * reads the input and listener fields directly.
 */
package com.calrivik.house.widget;

import android.view.View;
import android.widget.EditText;

import com.calrivik.house.general.R;

public class CommentInput {

    public static interface OnCommentSendListener {

        public abstract void onSend(String s);
    }


    EditText input;
    OnCommentSendListener listener;

    public CommentInput(View view) {
        input = (EditText) view.findViewById(R.id.editText);
        view.findViewById(R.id.btn_send).setOnClickListener(
                new CommentSendClickListener(this));
    }

    public void setListener(OnCommentSendListener listener) {
        // If the listener is null, a successful send still clears the input but reports nothing.
        this.listener = listener;
    }
}
