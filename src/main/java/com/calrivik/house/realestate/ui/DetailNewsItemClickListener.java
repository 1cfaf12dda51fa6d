/*
 * Opens a news article in the in-app web view when a news row on the detail page is clicked. The
 * row's view tag must hold the RealEstateNews it shows, because its title and url are read from
 * that tag.
 */
package com.calrivik.house.realestate.ui;

import android.view.View;

import com.hg.android.app.WebViewActivity;
import com.hg.api.model.RealEstateNews;

class DetailNewsItemClickListener implements View.OnClickListener{
    final RealEstateDetailActivity activity;
    DetailNewsItemClickListener(RealEstateDetailActivity activity) {
    	super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RealEstateNews news = (RealEstateNews) view.getTag();
        WebViewActivity.start(news.title(), news.url(), activity.self());
    }
}
