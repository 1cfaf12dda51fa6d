/*
 * Shows the detail screen for one broker, identified by an int id passed as an intent extra.
 * `start` launches it. `onCreate` reads the id, wires the comment input bar and requests the
 * broker. `BrokerDetailCallback` then places `BrokerDetailFragment` into the layout. Text sent
 * from the input bar reaches `submitComment` through `CommentInputListener`, and
 * `CommentSubmitCallback` handles the reply.
 */
package com.calrivik.house.broker.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.hg.android.utils.ToastUtil;
import com.hg.api.BrokerApi;
import com.hg.api.model.BrokerComment;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;
import com.calrivik.house.widget.CommentInput;

public class BrokerDetailActivity extends CalrivikBaseActivity {

	public final static String EXTRA_BROKER_ID = "IntentKey_BrokerId";
	/**
	 * Starts at -1 so that a missing extra fails the `brokerId < 0` check in `onCreate`.
	 */
	int brokerId = -1;
	CommentInput inputBar;

	public static void start(Context context, int brokerId){
		Intent intent = new Intent(context, BrokerDetailActivity.class);
		intent.putExtra(EXTRA_BROKER_ID, brokerId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_broker_detail);
		setupToolbar((Toolbar)findViewById(R.id.toolbar));
		showHomeUp();

		if (getIntent() != null) {
			// The current field value (-1) is the fallback, so an intent without the extra leaves
			// the id negative.
			brokerId = getIntent().getIntExtra(EXTRA_BROKER_ID, brokerId);
		}

		// Any negative id ends the screen. The `return` skips the input bar setup and the request,
		// which both need a valid id.
		if (brokerId < 0){
			finish();
			// The toast uses the application instance as its context, because the activity has
			// already been told to finish.
			ToastUtil.showText(HouseApp.getInstance(),"error, not find brokerId");
			return;
		}

		inputBar = new CommentInput(findViewById(R.id.input_bar));
		inputBar.setListener(new CommentInputListener(this));

		loadDetail();
	}

	public void loadDetail(){
		// The response goes to `BrokerDetailCallback`, which either shows the fragment or closes
		// this activity.
		BrokerApi.getBroker(brokerId, new BrokerDetailCallback(this));
	}

	/**
	 * Called from `CommentInputListener.onSend`. The content is posted as given, with no
	 * empty-text check at this level.
	 */
	void submitComment(String content) {
		BrokerComment comment = new BrokerComment();
		comment.content(content);
		BrokerApi.submitBrokerComment(brokerId, comment, new CommentSubmitCallback(this));
	}
}
