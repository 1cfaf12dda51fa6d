/*
 * Lists the comments for one broker beneath a header that shows the broker's profile, with dial
 * and SMS buttons. `onActivityCreated` reads the broker from the arguments, empties the comment
 * cache, binds the list to that cache, adds and fills the header, then requests page 0. `loadPage`
 * asks for 10 comments at a time through `CommentListCallback`, which saves them under
 * `COMMENT_CACHE_KEY`. `CommentSubmitCallback` saves newly posted comments under the same key.
 */
package com.calrivik.house.broker.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.AbstractListFragment;
import com.hg.android.utils.CollectionUtils;
import com.hg.android.utils.ImageLoaderOptions;
import com.hg.android.utils.ViewFinder;
import com.hg.android.widget.RatingBar;
import com.hg.api.BrokerApi;
import com.hg.api.model.Broker;
import com.hg.api.model.BrokerComment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.CityDBManager;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.utils.QCloudApi;

public class BrokerDetailFragment extends AbstractListFragment<BrokerComment> {
	/**
	 * This one key is shared by every broker and by both comment callbacks. That is why
	 * `onActivityCreated` clears it before setting up the list.
	 */
	static String COMMENT_CACHE_KEY = "broker_comment_def";
	Broker broker;

	View headerView;
	Handler handler;

	/**
	 * The broker is kept in a field and in the arguments bundle, which restores it when the
	 * fragment is recreated. onActivityCreated and the dial and SMS listeners all read it.
	 */
	public static BrokerDetailFragment newInstance(Broker broker){
		BrokerDetailFragment fragment = new BrokerDetailFragment();
		fragment.broker = broker;
		Bundle args = new Bundle();
		args.putSerializable("broker", broker);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		if (getArguments() != null) {
			broker = (Broker) getArguments().getSerializable("broker");
		}
		// Emptying the cache before `setupList` keeps comments stored for an earlier broker out of
		// this list.
		JsonDaoTool.clear(HouseApp.getDataCache(),COMMENT_CACHE_KEY);
		super.setupList(savedInstanceState,HouseApp.getDataCache(),COMMENT_CACHE_KEY,BrokerComment.class);

		handler = new Handler();
		headerView = View.inflate(getActivity(), R.layout.broker_detail, null);

		headerView.findViewById(R.id.btn_dial).setOnClickListener(new DialClickListener(this));
		headerView.findViewById(R.id.btn_sms).setOnClickListener(new SmsClickListener(this));
		// The outer `getListView()` is the wrapper that also takes `setHasMore`; the inner call
		// returns the actual list that accepts header views.
		getListView().getListView().addHeaderView(headerView);
		bindHeader(broker);

		// Page 0 is both the request's page argument and the position at which
		// `CommentListCallback` saves the results.
		loadPage(0);
	}

	private void bindHeader(Broker broker) {
		ImageView iv_avatar = (ImageView)headerView.findViewById(R.id.iv_avatar);
		TextView tv_realName = (TextView) headerView.findViewById(R.id.tv_realName);
		TextView tv_workYears = (TextView) headerView.findViewById(R.id.tv_workYears);
		TextView tv_wechatNumber = (TextView) headerView.findViewById(R.id.tv_wechatNumber);
		TextView tv_phone = (TextView) headerView.findViewById(R.id.tv_phone);
		TextView tv_yearTrade = (TextView) headerView.findViewById(R.id.tv_yearTrade);
		TextView tv_totalTrade = (TextView) headerView.findViewById(R.id.tv_totalTrade);
		TextView tv_serviceDistrict = (TextView) headerView.findViewById(R.id.tv_serviceDistrict);

		RatingBar ratingBar = (RatingBar)headerView.findViewById(R.id.rating_bar);
		// The star value is halved for the rating bar; for example, `star()` 9 shows 4.5.
		ratingBar.setRating(broker.star() * 0.5f);
		// `mls`, `wechat` and `phone` pass through `nullToEmpty`, but `realName` and `workYears`
		// are concatenated directly, so a null in either of those would print as the word null.
		tv_realName.setText(Html.fromHtml(broker.realName() + "<font color='#888888'>(" + CollectionUtils.nullToEmpty(broker.mls()) + ")</font>"));
		tv_workYears.setText(Html.fromHtml(getString(R.string.work_time) + "<font color='#888888'> : " + broker.workYears() + getString(R.string.year) + "</font>"));
		tv_wechatNumber.setText(Html.fromHtml(getString(R.string.wechat_number) + "<font color='#888888'> : " + CollectionUtils.nullToEmpty(broker.wechat()) + "</font>"));
		tv_phone.setText(Html.fromHtml(getString(R.string.phone) + "<font color='#888888'> : " + CollectionUtils.nullToEmpty(broker.phone()) + "</font>"));
		// Appending "" turns the number into text. `setText(int)` would instead look the number up
		// as a string resource id.
		tv_yearTrade.setText(broker.yearDeals() + "");
		tv_totalTrade.setText(broker.totalDeals() + "");
		// The district code is looked up in the local city database. If no area matches, the label
		// falls back to 全 followed by the saved city name.
		CityDBManager.AreaEntity qu = CityDBManager.getInstance(getActivity()).findArea(broker.districtCode());
		if (qu != null) {
			tv_serviceDistrict.setText(qu.name());
		} else {
			tv_serviceDistrict.setText("全" + HousePrefs.getCityName());
		}

		// The avatar value is turned into a full picture URL by `QCloudApi` and loaded into the
		// image view by Universal Image Loader.
		ImageLoader.getInstance().displayImage(QCloudApi.housePictureUrl(broker.avatar()), iv_avatar, ImageLoaderOptions.defaultOptions());

		TextView tv_experience = (TextView)headerView.findViewById(R.id.tv_experience);
		tv_experience.setText(broker.introduction());
	}

	@Override
	public void loadPage(int page) {
		// The page size of 10 must match the "< 10" last-page check in `CommentListCallback`.
		// `page` is passed on as the save position.
		BrokerApi.listBrokerComments(broker.id(),page,10,new CommentListCallback(this,page));
	}

	@Override
	public View createItemView(Context context, BrokerComment comment, ViewGroup parent) {
		// The card is inflated without using the comment; all content is filled in by
		// `bindItemView`.
		return View.inflate(context,R.layout.card_broker_comment,null);
	}

	@Override
	public void bindItemView(View view, Context context, BrokerComment comment, int position) {
		TextView tv_username = (TextView) ViewFinder.findView(view,R.id.tv_username);
		TextView tv_time = (TextView) ViewFinder.findView(view,R.id.tv_time);
		TextView tv_content = (TextView) ViewFinder.findView(view,R.id.tv_content);

		tv_username.setText(comment.creatorNickname());
		tv_time.setText(HouseFormatUtils.formatDateTime(comment.createTime()));
		tv_content.setText(comment.content());
	}
}
