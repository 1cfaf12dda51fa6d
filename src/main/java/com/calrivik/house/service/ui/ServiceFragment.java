/*
 * Shows a list of service cards inside a fragment. onCreateView inflates a ListView as the
 * fragment's whole root. onActivityCreated then attaches a ServiceAdapter, fills the shared items
 * list with three entries and installs ServiceItemClickListener, which acts on the tapped
 * ServiceItem. The adapter keeps no copy of the data and reads items on each call. onCreateView
 * must therefore run first so that listView is set.
 */
package com.calrivik.house.service.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hg.android.utils.ViewFinder;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends BaseFragment {
	ListView listView;
	/**
	 * Shared with the inner adapter, which uses list position as the index into it.
	 */
	List<ServiceItem> items = new ArrayList<ServiceItem>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		listView = (ListView) inflater.inflate(R.layout.listview, container,
				false);
		return listView;
	}

	@Override
	public void onActivityCreated(Bundle onSavedInstanceState) {
		super.onActivityCreated(onSavedInstanceState);
		listView.setAdapter(new ServiceAdapter());

		// Add order is the on-screen order; the click listener tells entries apart by resource
		// ids, not by position.
		items.add(new ServiceItem(R.drawable.service_broker,
				R.string.service_broker, R.string.service_broker_detail,
				R.string.service_click_to_see, R.drawable.service_look));//经纪人

		// This entry's action icon is service_dial, which the click listener treats as a request
		// to place a phone call.
		items.add(new ServiceItem(R.drawable.service_transfer_agent,
				R.string.service_transfer_agent,
				R.string.service_transfer_agent_detail, R.string.service_dial,
				R.drawable.service_dial));//中介机构

		items.add(new ServiceItem(R.drawable.service_calculator,
				R.string.service_calculator, R.string.service_calculator_detail,
				R.string.service_click_to_see, R.drawable.service_look));//贷款计算器

		listView.setOnItemClickListener(new ServiceItemClickListener(this));
	}

	class ServiceAdapter extends BaseAdapter {
		@Override
		public Object getItem(int position) {
			return getServiceItem(position);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		public ServiceItem getServiceItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Position doubles as the id, since a ServiceItem carries no id of its own.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row when one is given and inflates card_service only otherwise;
			// every field is set below either way, so no value from the old row stays.
			if (convertView == null) {
				convertView = View.inflate(getActivity(),
						R.layout.card_service, null);
			}
			ServiceItem item = getServiceItem(position);
			ViewFinder.findImageView(convertView, R.id.iv_icon).setImageResource(
					item.iconResId);
			ViewFinder.findTextView(convertView, R.id.tv_action).setText(item.actionResId);
			Drawable img = getResources()
					.getDrawable(item.actionIconResId);
			// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
			// minimum size before it is placed above the action text.
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ViewFinder.findTextView(convertView, R.id.tv_action).setCompoundDrawables(
					null, img, null, null);
			ViewFinder.findTextView(convertView, R.id.tv_title)
					.setText(item.titleResId);
			ViewFinder.findTextView(convertView, R.id.tv_content).setText(
					item.descriptionResId);
			return convertView;
		}
	}

	/**
	 * Holds the resource ids for one card: its icon, title, description, action label and action
	 * icon.
	 */
	static class ServiceItem {
		public ServiceItem(int iconResId, int titleResId,
				int descriptionResId, int actionResId, int actionIconResId) {
			super();
			this.iconResId = iconResId;
			this.titleResId = titleResId;
			this.descriptionResId = descriptionResId;
			this.actionResId = actionResId;
			this.actionIconResId = actionIconResId;
		}

		int iconResId;
		int titleResId;
		int descriptionResId;
		int actionResId;
		int actionIconResId;
		/**
		 * Same value for every item; ServiceItemClickListener passes it to the phone call when the
		 * action icon is the dial icon.
		 */
		String phoneNumber = "4000000000";
	}
}
