/*
 * Handles the broker-detail reply for `BrokerDetailActivity`. If `checkResponse` passes and the
 * activity is still alive, it hides the progress container and shows a `BrokerDetailFragment` for
 * the returned broker. In every other case it finishes the activity.
 */
package com.calrivik.house.broker.ui;

import android.view.View;

import com.hg.api.response.BrokerDetailResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class BrokerDetailCallback implements ApiInvoker.MainThreadCallback<BrokerDetailResponse> {
	final BrokerDetailActivity activity;

	BrokerDetailCallback(BrokerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BrokerDetailResponse response) {
		// Checking `isFinishingOrDestroyed` keeps a late reply from touching the views or
		// fragments of an activity that is going away.
		if (HouseFormatUtils.checkResponse(response) && !activity.isFinishingOrDestroyed()) {
			activity.findViewById(R.id.progress_container).setVisibility(View.GONE);
			// `commitAllowingStateLoss` is used because the reply can arrive after the activity
			// saved its state, where a plain `commit` throws.
			activity.getSupportFragmentManager().beginTransaction()
					.replace(R.id.fragment_container,
							BrokerDetailFragment.newInstance(response.broker()))
					.commitAllowingStateLoss();
		} else {
			activity.finish();
		}
	}
}
