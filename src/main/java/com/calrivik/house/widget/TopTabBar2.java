/*
 * Tab bar built on ButtonGroup from the top_tab_bar_2 layout. Each tab's first child is treated as
 * a TextView whose text, colour and right-hand arrow show the tab's label and selected state.
 */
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

    public TopTabBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.top_tab_bar_2, this);
        setBackgroundColor(-1315602);
    }

    /**
     * getTabView must return a group whose first child is a TextView, or the cast fails.
     */
    public void setTabText(int tabId, String text) {
        ((TextView) getTabView(tabId).getChildAt(0)).setText(text);
    }

    public void setTabTextRes(int tabId, int textRes) {
        setTabText(tabId, getContext().getString(textRes));
    }

    public void setTabSelected(int tabId, boolean selected) {
        TextView textView = (TextView) getTabView(tabId).getChildAt(0);
        if (selected) {
            textView.setTextColor(getContext().getResources().getColor(
                    R.color.focus_color));
            // The arrow goes in the right-hand slot; the other three slots are cleared.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getContext().getResources().getDrawable(R.drawable.top_tab_arrow_green), null);
        } else {
            textView.setTextColor(0xff000000);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getContext().getResources().getDrawable(R.drawable.top_tab_arrow_gray),
                    null);
        }
    }
}
