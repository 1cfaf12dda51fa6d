/*
 * Opens the tapped item of the news list fragment in the in-app web view. It uses the item's title
 * and url, taken from the adapter at that position, and the fragment's host activity.
 */
package com.calrivik.house.realestate.ui;

import android.view.View;
import android.widget.AdapterView;

import com.hg.android.app.WebViewActivity;
import com.hg.api.model.RealEstateNews;

class NewsItemClickListener implements AdapterView.OnItemClickListener {

	final RealEstateNewsFragment fragment;
	NewsItemClickListener(RealEstateNewsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RealEstateNews news = (RealEstateNews) parent.getAdapter().getItem(position);
		WebViewActivity.start(news.title(), news.url(), fragment.getActivity());
	}

}
