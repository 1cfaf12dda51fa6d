/*
 * Shows one Broker in a card layout. The constructor tags the view with this holder and attaches
 * the dial and SMS listeners once. bind stores the broker and fills the rating, name, trade count,
 * work years, comment count and avatar. Both listeners read the broker field only when clicked, so
 * bind has to run before either button is tapped.
 */
package com.calrivik.house.widget;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.android.utils.ImageLoaderOptions;
import com.hg.android.widget.RatingBar;
import com.hg.api.model.Broker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.QCloudApi;

public class BrokerCardHolder {
    public final View itemView;

    /**
     * Set by bind and read by the dial and SMS listeners at click time.
     */
    Broker broker;

    public BrokerCardHolder(View itemView) {
        this.itemView = itemView;
        // The tag lets code holding only the view get this holder back with getTag.
        this.itemView.setTag(this);
        this.itemView.findViewById(R.id.tv_dial).setOnClickListener(new BrokerCardCallClickListener(this));
        this.itemView.findViewById(R.id.tv_sms).setOnClickListener(new BrokerCardSmsClickListener(this));
    }

    public void bind(Broker broker) {
        this.broker = broker;
        ImageView ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        TextView tvRealName = (TextView) itemView.findViewById(R.id.tv_realName);
        TextView tvYearTrade = (TextView) itemView.findViewById(R.id.tv_yearTrade);
        TextView tvWorkYears = (TextView) itemView.findViewById(R.id.tv_workYears);
        TextView tvCommentCount = (TextView) itemView.findViewById(R.id.tv_commentCount);
        RatingBar ratingBar = (RatingBar) itemView.findViewById(R.id.rating_bar);

        // The star value is halved for the rating bar, e.g. a star of 7 shows 3.5.
        ratingBar.setRating(0.5f * broker.star());
        // Html.fromHtml parses the font tag, so the mls value appears in grey parentheses after
        // the real name.
        tvRealName.setText(Html.fromHtml(broker.realName()
                + "<font color='#888888'>("
                + com.hg.android.utils.CollectionUtils.nullToEmpty(broker.mls()) + ")</font>"));
        // Builds label, " : ", the yearly deal count and a unit string, e.g. label + " : 12" +
        // unit; the work-years line has the same shape.
        tvYearTrade.setText(itemView.getContext().getString(R.string.this_year_trade)
                + " : " + broker.yearDeals()
                + itemView.getContext().getString(R.string.tao));
        tvWorkYears.setText(itemView.getContext().getString(R.string.work_time)
                + " : " + broker.workYears()
                + itemView.getContext().getString(R.string.year));
        // commentCount is placed into the comment_count_fmt format string resource.
        tvCommentCount.setText(itemView.getContext().getString(R.string.comment_count_fmt, broker.commentCount()));
        // The avatar key goes through QCloudApi.housePictureUrl before the image loader fetches it
        // with the default options.
        ImageLoader.getInstance().displayImage(QCloudApi.housePictureUrl(broker.avatar()), ivAvatar, ImageLoaderOptions.defaultOptions());
    }

}
