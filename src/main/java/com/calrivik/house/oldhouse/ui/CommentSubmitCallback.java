/*
 * Runs after a comment is posted: on a response that passes the format check it shows a success
 * toast through the application context and stores the returned comment in the data cache.
 */
package com.calrivik.house.oldhouse.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.ToastUtil;
import com.hg.api.response.OldHouseCommentSubmitResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class CommentSubmitCallback implements ApiInvoker.MainThreadCallback<OldHouseCommentSubmitResponse>{

    final OldHouseCommentListActivity activity;
    
    CommentSubmitCallback(OldHouseCommentListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(OldHouseCommentSubmitResponse response) {
        if (HouseFormatUtils.checkResponse(response)) {
            ToastUtil.showResource(HouseApp.getInstance(), R.string.comment_success);
            // The table name is the activity's hint field, and the comment saved is the one
            // returned by the server, not the typed text.
            JsonDaoTool.save(HouseApp.getDataCache(), this.activity.hint, response.comment(),-1);
        }
    }

}
