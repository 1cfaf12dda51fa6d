package com.hg.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hg.android.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Options shown as tappable labels that wrap into rows. Each label has a name and a tag; one or
 * several (setAllowMultip, setMaxSelectCount) can be selected.
 */
public class MultipSelectView extends LineWrapLayout {

    /**
     * Told when a tap selects or deselects an option, with that option's tag.
     */
    public interface OnSelectListener {
        void onSelectionChanged(boolean selected, Object tag);
    }

    private boolean allowMultip = true;
    private int maxSelectCount = 0;
    private OnSelectListener listener;

    public MultipSelectView(Context context) {
        this(context, null);
    }

    public MultipSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (horizontalSpacing == 0) {
            setHorizontalSpacing(CollectionUtils.dpToPx(context, 8));
        }
        if (verticalSpacing == 0) {
            setVerticalSpacing(CollectionUtils.dpToPx(context, 8));
        }
    }

    public void setAllowMultip(boolean allowMultip) {
        this.allowMultip = allowMultip;
    }

    /**
     * 0 means no limit.
     */
    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void setOnChoiceClickListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the options; names are shown, tags (of the same length) are what the getters give
     * back. Nothing is selected afterwards.
     */
    public void setItems(List<String> names, List<?> tags) {
        removeAllViews();
        if (names == null) {
            return;
        }
        for (int i = 0; i < names.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(names.get(i));
            item.setTag(tags != null && i < tags.size() ? tags.get(i) : names.get(i));
            item.setGravity(Gravity.CENTER);
            int h = CollectionUtils.dpToPx(getContext(), 12);
            int v = CollectionUtils.dpToPx(getContext(), 5);
            item.setPadding(h, v, h, v);
            item.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{0xFF3BA55C, 0xFF333333}));
            item.setBackgroundDrawable(itemBackground());
            item.setOnClickListener(new SelectClickListener(this));
            addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setItems(String[] names, Object[] tags) {
        setItems(names == null ? null : Arrays.asList(names), tags == null ? null : Arrays.asList(tags));
    }

    private StateListDrawable itemBackground() {
        GradientDrawable on = new GradientDrawable();
        on.setColor(0xFFE8F5EC);
        on.setStroke(1, 0xFF3BA55C);
        on.setCornerRadius(CollectionUtils.dpToPx(getContext(), 3));
        GradientDrawable off = new GradientDrawable();
        off.setColor(0xFFFFFFFF);
        off.setStroke(1, 0xFFCCCCCC);
        off.setCornerRadius(CollectionUtils.dpToPx(getContext(), 3));
        StateListDrawable d = new StateListDrawable();
        d.addState(new int[]{android.R.attr.state_selected}, on);
        d.addState(new int[]{}, off);
        return d;
    }

    /**
     * Selects or deselects one option. Without multi-select a selection clears the others; past
     * the maximum count a selection is refused. notify tells the listener.
     */
    public void setItemSelected(View item, boolean selected, boolean notify) {
        if (selected) {
            if (!allowMultip) {
                for (int i = 0; i < getChildCount(); i++) {
                    if (getChildAt(i) != item) {
                        getChildAt(i).setSelected(false);
                    }
                }
            } else if (maxSelectCount > 0 && !item.isSelected() && getSelectTags().size() >= maxSelectCount) {
                return;
            }
        }
        item.setSelected(selected);
        if (notify && listener != null) {
            listener.onSelectionChanged(selected, item.getTag());
        }
    }

    /**
     * The first selected option's tag, or null.
     */
    public Object getSelectTag() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                return getChildAt(i).getTag();
            }
        }
        return null;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public List getSelectTags() {
        List tags = new ArrayList();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                tags.add(getChildAt(i).getTag());
            }
        }
        return tags;
    }

    public List<String> getSelectNames() {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                names.add(((TextView) getChildAt(i)).getText().toString());
            }
        }
        return names;
    }

    /**
     * Selects exactly the options with these names; the listener is not told.
     */
    public void setSelectNames(List<String> names) {
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            item.setSelected(names != null && names.contains(((TextView) item).getText().toString()));
        }
    }

    /**
     * Selects exactly the options with these tags; the listener is not told.
     */
    public void setSelectedItems(List<?> tags) {
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            item.setSelected(tags != null && tags.contains(item.getTag()));
        }
    }

    public void clearSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }
}
