/*
 * Displays a list of label and value rows received through the launching Intent. start packs two
 * string arrays into extras, and onCreate unpacks them into fields. The inner adapter reads those
 * fields by position, with one list row per title. The values array must be at least as long as
 * titles, since getView indexes both with the same position.
 */
package com.calrivik.house.service.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hg.android.utils.ViewFinder;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

public class LoanResultActivity extends CalrivikBaseActivity {

    private static final String EXTRA_TITLES = "IntentKey_Titles";
    private static final String EXTRA_VALUES = "IntentKey_Values";

    /**
     * titles and values are parallel: row i shows titles[i] with values[i].
     */
    public static void start(final Context context, String[] mTitles, String[] mValues) {
	Intent intent = new Intent(context, LoanResultActivity.class);
	intent.putExtra(EXTRA_TITLES, mTitles);
	intent.putExtra(EXTRA_VALUES, mValues);
	context.startActivity(intent);
    }

    String[] titles;
    String[] values;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_listview);
	setupToolbar((Toolbar) findViewById(R.id.toolbar));
	showHomeUp();

	titles = getIntent().getStringArrayExtra(EXTRA_TITLES);
	values = getIntent().getStringArrayExtra(EXTRA_VALUES);

	((ListView) findViewById(R.id.listView))
		.setAdapter(new ResultAdapter());
    }

    class ResultAdapter extends BaseAdapter {

	@Override
	public Object getItem(int position) {
	    return titles[position];
	}

	@Override
	public int getCount() {
	    return titles.length;
	}

	@Override
	public long getItemId(int position) {
	    // Every row reports id 0; the adapter looks up rows by position only.
	    return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    // A recycled row already has the inflated layout, so only its two texts are reset.
	    if (convertView == null) {
		convertView = View.inflate(self(), R.layout.listitem_loanresult, null);
	    }
	    ViewFinder.findTextView(convertView, R.id.tv_name).setText(titles[position]);
	    ViewFinder.findTextView(convertView, R.id.tv_value).setText(values[position]);
	    return convertView;
	}
    }

}
