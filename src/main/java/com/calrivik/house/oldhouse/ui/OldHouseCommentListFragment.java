/*
 * Lists a house's comments in pages of 10. Each onActivityCreated empties the shared comment cache
 * table, sets the list up over it and requests page 0. CommentListCallback then fills the table
 * and sets hasMore, and rows are drawn through CommentViewHolder.
 */
package com.calrivik.house.oldhouse.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.api.OldHouseApi;
import com.hg.api.model.HouseComment;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.widget.CommentViewHolder;

public class OldHouseCommentListFragment extends AbstractListFragment<HouseComment> {

    /**
     * Set only in newInstance; it is not written to the arguments bundle.
     */
    private int houseId;
    /**
     * Public and static so CommentListCallback can name the table it fills.
     */
    public static String commentCacheName = "old_house_comment";

    public static OldHouseCommentListFragment newInstance(int houseId) {
        OldHouseCommentListFragment fragment = new OldHouseCommentListFragment();
        fragment.houseId = houseId;
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Clearing before setup drops rows left in the shared table by an earlier house.
        JsonDaoTool.clear(HouseApp.getDataCache(), commentCacheName);
        super.setupList(savedInstanceState, HouseApp.getDataCache(), commentCacheName, HouseComment.class);
        loadPage(0);
    }

    @Override
    public void loadPage(int page) {
        // Keep this 10 equal to the 10 in CommentListCallback, which treats a shorter page as the
        // last.
        OldHouseApi.listOldHouseComments(this.houseId, page, 10, new CommentListCallback(this, page));
    }

    @Override
    public View createItemView(Context context, HouseComment commentText, ViewGroup parent) {
        View convertView = View.inflate(context, R.layout.listitem_comment, null);
        // Created for its side effect: bindItemView reads the holder back through getTag.
        new CommentViewHolder(convertView);
        return convertView;
    }

    @Override
    public void bindItemView(View itemView, Context context, HouseComment commentText, int position) {
        CommentViewHolder holder = (CommentViewHolder) itemView.getTag();
        holder.bindHouseComment(commentText);
    }
}
