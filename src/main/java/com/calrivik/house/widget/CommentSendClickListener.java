/*
 * Send-button handler for CommentInput. After a login check and a non-empty check, it passes the
 * text to the listener and clears the field.
 */
package com.calrivik.house.widget;

import android.view.View;

import com.calrivik.house.HouseApp;

class CommentSendClickListener implements View.OnClickListener {

    final CommentInput owner;

    CommentSendClickListener(CommentInput owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Login is checked first, so even an empty field triggers ensureLoggedIn.
        if (HouseApp.getInstance().ensureLoggedIn(owner.input.getContext())
                && owner.input.length() > 0) {
            if (owner.listener != null) {
                owner.listener.onSend(owner.input.getText().toString());
            }
            owner.input.setText("");
        }
    }
}
