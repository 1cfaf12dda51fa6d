/*
 * Dropdown list popup that shows labels as rows. Tapping row i sends labels[i] and values[i] to
 * the ChoiceListener through ChoicePopupItemClickListener, then dismisses the popup. Build it with
 * create or fromResources, set the listener, then call showAt with an anchor.
 */
package com.calrivik.house.widget;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

public class ChoicePopup extends ListPopupWindow {

    /**
     * labels and values are parallel arrays indexed by row position, so values needs an entry for
     * every label.
     */
    String[] labels;
    String[] values;

    ChoiceListener listener;

    public interface ChoiceListener {

        void onSelected(String label, String value);

    }

    public ChoicePopup(Context context, String[] labels, String[] values) {
        super(context);
        this.labels = labels;
        this.values = values;
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, this.labels));
        setOnItemClickListener(new ChoicePopupItemClickListener(this));
    }

    /**
     * Loads two string-array resources whose entries must correspond row for row.
     */
    public static ChoicePopup fromResources(Context context, int labelResId, int valueResId) {
        String[] labels = context.getResources().getStringArray(labelResId);
        String[] values = context.getResources().getStringArray(valueResId);
        return create(context, labels, values);
    }

    public static ChoicePopup create(Context context, String[] labels, String[] values) {
        return new ChoicePopup(context, labels, values);
    }

    /**
     * May be left unset; rows then only dismiss the popup.
     */
    public void setChoiceListener(ChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * The anchor is set before show so the popup positions itself against that view.
     */
    public void showAt(View anchorView) {
        setAnchorView(anchorView);
        show();
    }
}
