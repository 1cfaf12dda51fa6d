/*
 * Shows a paged news list of one type, set through newInstance and backed by the real_estate_news
 * cache table. On activity creation it clears that table, binds the list to it, requests page 0
 * and makes row taps open the article. NewsListCallback stores each fetched page into the table.
 */
package com.calrivik.house.realestate.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.android.utils.ImageLoaderOptions;
import com.hg.android.utils.ViewFinder;
import com.hg.api.RealEstateApi;
import com.hg.api.model.RealEstateNews;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.QCloudApi;

public class RealEstateNewsFragment extends AbstractListFragment<RealEstateNews> {

	String tableName = "real_estate_news";
	/**
	 * This stays -1 unless newInstance sets it, and it is sent as the news type in every page
	 * request.
	 */
	int type = -1;

	public static RealEstateNewsFragment newInstance(int type) {
		RealEstateNewsFragment fragment = new RealEstateNewsFragment();
		fragment.type = type;
		return fragment;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// Clearing before setup drops any rows an earlier news list left in the same-named table.
		JsonDaoTool.clear(HouseApp.getDataCache(), tableName);
		super.setupList(savedInstanceState, HouseApp.getDataCache(), tableName, RealEstateNews.class);
		loadPage(0);
		getListView().getListView().setOnItemClickListener(new NewsItemClickListener(this));
	}

	@Override
	public void loadPage(int page) {
		RealEstateApi.listRealEstateNews(type, page, 10, new NewsListCallback(this, page));
	}

	@Override
	public View createItemView(Context context, RealEstateNews news, ViewGroup parent) {
		return View.inflate(context, R.layout.card_real_estate_news, null);
	}

	@Override
	public void bindItemView(View view, Context context, RealEstateNews news, int position) {

		ImageView picture = (ImageView) ViewFinder.findView(view, R.id.iv_picture);
		TextView title = (TextView) ViewFinder.findView(view, R.id.tv_title);
		TextView preview = (TextView) ViewFinder.findView(view, R.id.tv_preview);
		TextView time = (TextView) ViewFinder.findView(view, R.id.tv_time);

		// The picture value is turned into a URL by QCloudApi.housePictureUrl. ImageLoader then
		// loads it in the background into the row's image, using the default options.
		ImageLoader.getInstance().displayImage(QCloudApi.housePictureUrl(news.picture()), picture, ImageLoaderOptions.defaultOptions());
		title.setText(news.title());
		preview.setText(news.preview());
		time.setText(news.createTime());
	}


}
