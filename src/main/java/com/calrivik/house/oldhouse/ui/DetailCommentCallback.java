/*
 * Shows a preview of the first comment on the detail screen once the comment list arrives. A
 * failed check or an empty list returns early, leaving the separator and comment holder untouched.
 */
package com.calrivik.house.oldhouse.ui;

import android.view.View;

import com.hg.api.response.OldHouseCommentListResponse;
import com.hg.apilib.ApiInvoker;
import com.hg.android.utils.CollectionUtils;
import com.calrivik.house.utils.HouseFormatUtils;

class DetailCommentCallback implements ApiInvoker.MainThreadCallback<OldHouseCommentListResponse> {

    final OldHouseDetailActivity activity;

    DetailCommentCallback(OldHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(OldHouseCommentListResponse response) {
        if (!HouseFormatUtils.checkResponse(response) || CollectionUtils.isEmpty(response.comments())) {
            return;
        }
        this.activity.commentSeparator.setVisibility(View.VISIBLE);
        this.activity.commentHolder.view.setVisibility(View.VISIBLE);
        // Only element 0 is bound; any further comments in the response are ignored here.
        this.activity.commentHolder.bindHouseComment(response.comments().get(0));
    }

}
