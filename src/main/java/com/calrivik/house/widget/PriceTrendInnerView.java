/*
 * Draws a monthly price line chart from a PriceTrend, with month labels along the bottom, a
 * baseline, a vertical grid line per month, and the prices as connected points with their values
 * above them. setTrend stores the trend, drops the cached columns and invalidates. onDraw rebuilds
 * the Column list when it is null, then recomputes positions from the current size on every draw.
 * Nothing is drawn unless startMonth has exactly six characters.
 */
package com.calrivik.house.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.hg.android.utils.CollectionUtils;
import com.hg.api.model.PriceTrend;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PriceTrendInnerView extends View {

    private String months[];
    private Paint linePaint;
    private TextPaint labelPaint;
    private PriceTrend trend;
    /**
     * Cached per trend with one Column per price; null means it must be rebuilt on the next draw.
     */
    private List<Column> columns;

    public PriceTrendInnerView(Context context) {
        super(context);
        init(null, 0);
    }

    public PriceTrendInnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PriceTrendInnerView(Context context, AttributeSet attrs,
            int i) {
        super(context, attrs, i);
        init(attrs, i);
    }

    private void init(AttributeSet attrs, int i) {
        labelPaint = new TextPaint();
        labelPaint.setFlags(1);
        labelPaint.setTextAlign(android.graphics.Paint.Align.LEFT);
        labelPaint.setTextSize(CollectionUtils.dpToPx(getContext(), 13F));
        labelPaint.setColor(0xff555555);
        linePaint = new Paint();
        linePaint.setFlags(1);
        months = getContext().getResources().getStringArray(R.array.month_array);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(-1);
        if (trend != null && trend.startMonth() != null
                && trend.startMonth().length() == 6) {
            // Columns are built once per trend; startMonth is yyyyMM
            if (columns == null) {
                columns = new ArrayList<>();
                // The last two characters are the month, so "201511" gives 11.
                String s = trend
                        .startMonth()
                        .substring(trend.startMonth().length() - 2);
                int i = -1;
                try {
                    i = Integer.parseInt(s);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                int j = 0;
                while (j < trend.prices().size()) {
                    Column column = new Column();
                    // Month labels advance from the start month and wrap: starting at 11, j = 0,
                    // 1, 2 pick months[10], months[11], months[0].
                    column.label = months[(i + j - 1) % 12];
                    column.labelWidth = labelPaint.measureText(column.label);
                    column.value = ((Float) trend.prices().get(j)).floatValue();
                    column.valueText = HouseFormatUtils
                            .formatNumber(column.value);
                    column.valueWidth = labelPaint
                            .measureText(column.valueText);
                    columns.add(column);
                    j++;
                }
            }
            // Dividing by n - 0.3 leaves 0.35 of a gap on each side. For example, width 970 with
            // 10 prices gives a gap of 100, the first x at 35 and the last at 935.
            float gap = getWidth() / (columns.size() - 0.3F);
            float horizontalMargin = gap * 0.35F;
            float itemHeight = labelPaint.descent() - labelPaint.ascent();
            // The bottom 1.2 line heights are reserved for month labels; the chart uses the rest.
            float bottomPadding = 1.2F * itemHeight;
            float valueHeight = 3F;
            float chartHeight = getHeight() - bottomPadding;
            float valueMin = Float.MAX_VALUE;
            float valueMax = 0.0F;
            Iterator iterator = trend.prices().iterator();
            while (iterator.hasNext()) {
                float value = ((Float) iterator.next()).floatValue();
                // The range is padded 20% below the lowest price and 20% above the highest, so
                // prices 100 and 150 give a range from 80 to 180.
                valueMin = Math.min(valueMin, 0.8F * value);
                valueMax = Math.max(valueMax, 1.2F * value);
            }

            // factor converts a price into pixels from the top. With chartHeight 300 and a range
            // of 80 to 180, factor is 3 and a price of 150 sits at y = 90.
            float factor = chartHeight / (valueMax - valueMin);
            Column column;
            for (int i = 0; i < columns.size(); i++) {
                column = (Column) columns.get(i);
                column.y = (valueMax - column.value) * factor;
            }

            // The label baseline sits 0.2 line heights above the bottom edge, inside the reserved
            // strip.
            float labelY = getHeight() - 0.2F * itemHeight;
            for (int i = 0; i < columns.size(); i++) {
                column = (Column) columns.get(i);
                // Each label is centred on its column's x by subtracting half its measured width.
                float x = (horizontalMargin + i * gap) - column.labelWidth / 2.0F;
                canvas.drawText(column.label, x, labelY, labelPaint);
            }

            linePaint.setColor(-3355444);
            linePaint.setStrokeWidth(2.0F);
            // The baseline runs along the top of the label strip, followed by one vertical grid
            // line per column.
            canvas.drawLine(0.0F, chartHeight, getWidth(), chartHeight,
                    linePaint);
            for (int i = 0; i < columns.size(); i++) {
                float x = horizontalMargin + i * gap;
                canvas.drawLine(x, 0.0F, x, chartHeight, linePaint);
            }

            linePaint.setColor(getResources().getColor(R.color.blue_text));
            linePaint.setStrokeWidth(3F);
            int l = columns.size();
            for (int i = 0; i < l; i++) {
                column = (Column) columns.get(i);
                float x = horizontalMargin + i * gap;
                float y = column.y;
                // Every point except the last draws a segment to the next column's point.
                if (i < l - 1) {
                    Column column1 = (Column) columns.get(i + 1);
                    canvas.drawLine(x, y, x + gap, column1.y, linePaint);
                }
                canvas.drawCircle(x, y, 3F, linePaint);
                float textX = x - column.valueWidth / 2.0F;
                // The value text is centred on the point and drawn 3.6 px above it (1.2 ×
                // valueHeight).
                canvas.drawText(column.valueText, textX, y - 1.2F
                        * valueHeight, labelPaint);
            }

        }
    }

    public void setTrend(PriceTrend trend) {
        this.trend = trend;
        // Clearing columns forces labels and values to be rebuilt from the new trend on the next
        // draw.
        columns = null;
        invalidate();
    }

    /**
     * One chart point: its month label, formatted value, the measured widths of both, the raw
     * price, and the y computed on each draw.
     */
    class Column {

        String label;
        float labelWidth;
        String valueText;
        float valueWidth;
        float value;
        float y;

        Column() {
            super();
        }
    }
}
