/*
 * Forwards the text sent from the comment input straight to the activity's postComment, with no
 * trimming or empty check here.
 */
package com.calrivik.house.oldhouse.ui;

import com.calrivik.house.widget.CommentInput;

class CommentTextSubmitListener implements CommentInput.OnCommentSendListener{
    
    final OldHouseCommentListActivity activity;
    
    CommentTextSubmitListener(OldHouseCommentListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSend(String results) {
        activity.postComment(results);
    }

}
