package com.calrivik.house.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hg.android.widget.ButtonGroup;
import com.calrivik.house.general.R;

public class TopTabBar2 extends ButtonGroup {

    public TopTabBar2(Context context) {
        super(context);
        init();
    }

    public TopTabBar2(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.top_tab_bar_2, this);
        setBackgroundColor(-1315602);
    }

    /**
     * Each tab's first child must be a TextView, or the cast fails.
     */
    public void setTabText(int i, String s) {
        ((TextView) getTabView(i).getChildAt(0)).setText(s);
    }

    public void setTabTextRes(int i, int j) {
        setTabText(i, getContext().getString(j));
    }

    /**
     * A selected tab gets focus_color text and the green arrow. An unselected tab gets black text
     * and the gray arrow. The arrow is always the right-hand compound drawable.
     */
    public void setTabSelected(int i, boolean flag) {
        TextView textview = (TextView) getTabView(i).getChildAt(0);
        if (flag) {
            textview.setTextColor(getContext().getResources().getColor(
                    R.color.focus_color));
            textview.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getContext().getResources().getDrawable(R.drawable.top_tab_arrow_green), null);
        } else {
            textview.setTextColor(0xff000000);
            textview.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getContext().getResources().getDrawable(R.drawable.top_tab_arrow_gray),
                    null);
        }
    }
}
