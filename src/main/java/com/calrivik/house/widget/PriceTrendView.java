/*
 * Vertical layout that pairs a coloured summary line with a PriceTrendInnerView chart. setTrend
 * builds the title from the average price and the month-on-month change, then hands the same trend
 * to the chart.
 */
package com.calrivik.house.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.android.utils.CollectionUtils;
import com.hg.api.model.PriceTrend;
import com.calrivik.house.general.R;

public class PriceTrendView extends LinearLayout {

    TextView titleView;
    PriceTrendInnerView innerView;

    public PriceTrendView(Context context) {
        super(context);
        init(null, 0);
    }

    public PriceTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PriceTrendView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        init(attrs, i);
    }

    private void init(AttributeSet attrs, int i) {
        setOrientation(1);
        setBackgroundColor(-1);
        inflate(getContext(), R.layout.price_trent_view, this);
        innerView = (PriceTrendInnerView) findViewById(R.id.priceTrentInnerView);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    public void setTrend(PriceTrend priceTrend) {
        // A null trend leaves both the title and the chart as they were.
        if (priceTrend != null) {
            int i = getResources().getColor(R.color.blue_text);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(getResources().getString(
                    R.string.this_month_overage_price));
            // The price is cast to int, so 12345.9 shows as " 12345" in the blue_text colour; 33
            // is SPAN_EXCLUSIVE_EXCLUSIVE.
            CollectionUtils.appendSpan(spannableStringBuilder,
                    (new StringBuilder()).append(" ")
                            .append((int) priceTrend.price()).toString(),
                    new ForegroundColorSpan(i), 33);
            spannableStringBuilder.append(getResources().getString(
                    R.string.u_yuan_sqm));
            spannableStringBuilder.append("      ");
            spannableStringBuilder.append(getResources().getString(
                    R.string.qoq_last_month));
            // qoq is a fraction converted to whole percent and truncated toward zero, so 0.053
            // gives 5 and -0.027 gives -2.
            int j = (int) (100F * priceTrend.qoq());
            // Zero counts as a rise, so -0.004 gives 0 and shows an up arrow with "0%".
            if (j >= 0) {
                CollectionUtils.appendSpan(
                        spannableStringBuilder,
                        (new StringBuilder())
                                .append("\u2B06")
                                .append(j).append("%").toString(),
                        new ForegroundColorSpan(i), 33);

            } else {
                // A fall shows a down arrow with the magnitude, so -2 is written as "2%", in a
                // different colour from rises.
                CollectionUtils.appendSpan(
                        spannableStringBuilder,
                        (new StringBuilder())
                                .append("\u2B07")
                                .append(-j).append("%").toString(),
                        new ForegroundColorSpan(-65536), 33);
            }
            titleView.setText(spannableStringBuilder);
            innerView.setTrend(priceTrend);
        }
    }
}
