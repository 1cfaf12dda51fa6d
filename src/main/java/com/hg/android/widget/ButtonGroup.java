package com.hg.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A row of tab buttons told apart by their ids: tapping one selects it, deselects the others and
 * tells the listener.
 */
public class ButtonGroup extends LinearLayout {

    public interface OnSelectedChangeListener {
        void onSelectedChanged(ButtonGroup group, int id, boolean selected);
    }

    private OnSelectedChangeListener listener;

    public ButtonGroup(Context context) {
        super(context);
    }

    public ButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children are hooked as they are added, so buttons inflated by a subclass's constructor are
     * hooked too.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(new ButtonClickListener(this));
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the child with this id and deselects the others, then tells the listener.
     */
    public void check(int viewId) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child.getId() == viewId);
        }
        if (listener != null) {
            listener.onSelectedChanged(this, viewId, true);
        }
    }

    /**
     * Deselects every child; the listener is not told.
     */
    public void clearSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    public ViewGroup getTabView(int viewId) {
        return (ViewGroup) findViewById(viewId);
    }
}
