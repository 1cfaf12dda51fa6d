/*
 * Shows a fixed list of three entries, each with an icon, a title and detail text taken from
 * resources. onCreate builds the menuItems array before attaching the adapter, which reads it for
 * the count and for row content. Taps go to MoreItemClickListener, which receives this activity.
 */
package com.calrivik.house.service.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hg.android.utils.ViewFinder;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

public class MoreActivity extends CalrivikBaseActivity {

    MenuItem2[] menuItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_more);
	setupToolbar((Toolbar) findViewById(R.id.toolbar));
	showHomeUp();
	// The order here is the list order, and it is also the position a tap reports.
	menuItems = new MenuItem2[] {
		MenuItem2.create(R.string.more_calculator, R.string.more_calculator_detail,
			R.drawable.ic_more_calc),
		MenuItem2.create(R.string.more_policy, R.string.more_policy_detail,
			R.drawable.ic_more_policy),
		MenuItem2.create(R.string.more_tuan, R.string.more_tuan_detail,
			R.drawable.ic_more_tuan) };
	ListView listView = (ListView) findViewById(R.id.listView);
	listView.setAdapter(new MoreAdapter());
	listView.setOnItemClickListener(new MoreItemClickListener(this));
    }

    /**
     * Holds only resource ids; the text and image are resolved when a row is bound.
     */
    static class MenuItem2 {

	int titleRes;
	int detailRes;
	int iconRes;

	static MenuItem2 create(int titleRes, int detailRes, int iconRes) {
	    MenuItem2 menu = new MenuItem2();
	    menu.titleRes = titleRes;
	    menu.detailRes = detailRes;
	    menu.iconRes = iconRes;
	    return menu;
	}
    }

    class MoreAdapter extends BaseAdapter {

	@Override
	public Object getItem(int position) {
	    return getMenuItem(position);
	}

	@Override
	public int getCount() {
	    return menuItems.length;
	}

	public MenuItem2 getMenuItem(int position) {
	    return menuItems[position];
	}

	@Override
	public long getItemId(int position) {
	    // The position serves as the id, so ids follow the array order.
	    return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    // Reuses a recycled row and rebinds its icon, title and detail for the new position.
	    if (convertView == null) {
		convertView = View.inflate(self(), R.layout.listitem_more, null);
	    }
	    MenuItem2 item = getMenuItem(position);
	    ViewFinder.findImageView(convertView, R.id.imageView).setImageResource(item.iconRes);
	    ViewFinder.findTextView(convertView, R.id.tv_title).setText(item.titleRes);
	    ViewFinder.findTextView(convertView, R.id.tv_detail).setText(item.detailRes);
	    return convertView;
	}
    }
}
