/*
 * Groups two form-row types. The tags row is built through the builder subclass. The toggle row's
 * ToggleGroupView keeps an array of option values beside one CheckBox per option name. Option i's
 * value is values[i] and its box is child i, so selection is set and read by position.
 */
package com.calrivik.house.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrivik.house.general.R;
import com.hg.android.widget.MultipSelectView;

import java.util.List;

/**
 * A form row with a title over a multiple choice of tags.
 */
public class InputLabelTagsHolder {

    public View root;
    public MultipSelectView tagsView;

    /**
     * The outer fields are non-final and only this constructor fills them, so a plain
     * InputLabelTagsHolder has root and tagsView null.
     */
    public static class InputLabelTagsHolderBuilder extends InputLabelTagsHolder {

        public InputLabelTagsHolderBuilder(Context context, String title) {
            root = View.inflate(context, R.layout.input_label_tags, null);
            ((TextView) root.findViewById(R.id.tv_label)).setText(title);
            tagsView = (MultipSelectView) root.findViewById(R.id.msv_tags);
        }
    }

    /**
     * A form row with a label and one check box per option, each option with its own value.
     */
    public static class ToggleGroupField {

        public final View root;
        public final ToggleGroupView toggleView;

        public ToggleGroupField(Context context, String label) {
            // The layout's root must be a LinearLayout for the cast below; the toggle view is
            // appended after the label.
            root = View.inflate(context, R.layout.input_label_toggle_group, null);
            ((TextView) root.findViewById(R.id.tv_label)).setText(label);
            toggleView = new ToggleGroupView(context);
            ((LinearLayout) root).addView(toggleView);
        }
    }

    public static class ToggleGroupView extends LinearLayout {

        /**
         * Empty until setOptions, so before then setSelectedValues changes nothing and isSelected
         * returns false.
         */
        String[] values = new String[0];

        public ToggleGroupView(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }

        /**
         * names and values must match in length and order, because child i shows names[i] and
         * stands for values[i]. Removing all views first lets a second call replace the options.
         */
        public void setOptions(String[] names, String[] values) {
            this.values = values;
            removeAllViews();
            for (String name : names) {
                CheckBox checkBox = new CheckBox(getContext());
                checkBox.setText(name);
                addView(checkBox);
            }
        }

        /**
         * Each box is checked when its value is in selected and cleared otherwise. With values
         * {"1","2"} and selected ["2"], the first box ends up unchecked and the second checked.
         */
        public void setSelectedValues(List<String> selected) {
            for (int i = 0; i < values.length; i++) {
                ((CheckBox) getChildAt(i)).setChecked(selected.contains(values[i]));
            }
        }

        public boolean isSelected(String value) {
            // With duplicate values only the first matching box is read; a value not among the
            // options gives false.
            for (int i = 0; i < values.length; i++) {
                if (values[i].equals(value)) {
                    return ((CheckBox) getChildAt(i)).isChecked();
                }
            }
            return false;
        }
    }
}
