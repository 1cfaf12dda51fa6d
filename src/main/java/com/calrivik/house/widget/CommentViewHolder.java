/*
 * View holder for a comment row that binds either a house comment or a broker comment into name,
 * time and content text views.
 */
package com.calrivik.house.widget;

import android.view.View;
import android.widget.TextView;

import com.hg.api.model.BrokerComment;
import com.hg.api.model.HouseComment;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

public class CommentViewHolder {

    public View view;
    TextView nameView;
    TextView timeView;
    TextView contentView;

    public CommentViewHolder(View itemView) {
        view = itemView;
        // Storing the holder as the view's tag lets a recycled row give back its holder through
        // getTag.
        view.setTag(this);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        contentView = (TextView) itemView.findViewById(R.id.tv_content);
    }

    public void bindHouseComment(HouseComment houseComment) {
        nameView.setText(houseComment.creatorNickname());
        timeView.setText(HouseFormatUtils.formatDateTime(houseComment
                .createTime()));
        contentView.setText(houseComment.content());
    }

    public void bindBrokerComment(BrokerComment brokerComment) {
        nameView.setText(brokerComment.creatorNickname());
        // Unlike house comments, the broker createTime is shown as given, without formatDateTime.
        timeView.setText(brokerComment.createTime());
        contentView.setText(brokerComment.content());
    }
}
