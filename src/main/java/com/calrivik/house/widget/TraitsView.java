/*
 * Wrapping row of small coloured tags. setTraits clears the view and shows at most maxCount
 * strings from the list, each as a fixed-height TextView.
 */
package com.calrivik.house.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hg.android.utils.CollectionUtils;
import com.hg.android.widget.LineWrapLayout;
import com.calrivik.house.general.R;

import java.util.List;

public class TraitsView extends LineWrapLayout {

    /**
     * Set to 3 by every constructor; a value of zero or less shows no tags.
     */
    public int maxCount;

    public TraitsView(Context context) {
        super(context);
        maxCount = 3;
    }

    public TraitsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxCount = 3;
    }

    public TraitsView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        maxCount = 3;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int i) {
        maxCount = i;
    }

    public void setTraits(List<String> list) {
        // Old tags are always removed first, so an empty list leaves the view blank.
        removeAllViews();
        setVerticalSpacing(CollectionUtils.dpToPx(getContext(), 3F));
        setHorizontalSpacing(CollectionUtils.dpToPx(getContext(), 3F));
        if (!CollectionUtils.isEmpty(list)) {
            // A list of 5 with maxCount 3 shows the first 3, coloured blue, green, blue.
            int i = Math.min(list.size(), maxCount);
            for (int j = 0; j < i; j++) {
                String title = (String) list.get(j);
                TextView text = new TextView(getContext());
                text.setMinWidth(CollectionUtils.dpToPx(getContext(), 35F));
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 10 sp; gravity 17 centres
                // it.
                text.setTextSize(2, 10F);
                text.setGravity(17);
                int k = CollectionUtils.dpToPx(getContext(), 6F);
                text.setPadding(k, k, k, k);
                text.setText(title);
                // -2 is WRAP_CONTENT, so the width follows the text while the height is fixed at
                // 18 dp.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        -2, CollectionUtils.dpToPx(getContext(), 18F));
                addView(text, layoutParams);
                // Alternate blue and green tags
                if (j % 2 == 0) {
                    text.setBackgroundResource(R.drawable.trait_blue);
                    text.setTextColor(getResources().getColor(R.color.blue_text));
                } else {
                    text.setBackgroundResource(R.drawable.trait_green);
                    text.setTextColor(getResources().getColor(R.color.btn_green_n));
                }
            }

        }
    }
}
