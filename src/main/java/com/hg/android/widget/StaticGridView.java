/*
 * Lays out all its children as a grid and reports item clicks by child index. Measuring works out
 * a column count and the stretched column width and spacing from the attributes and the parent's
 * width, then forces every child to that width. Layout places children left to right, wrapping to
 * a new row when the next child would overflow. Children get click handlers as they are added, and
 * these map the clicked view to its index for the item listeners.
 */
package com.hg.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.hg.common.R;

public class StaticGridView extends ViewGroup {
    /**
     * Stretch modes read by computeColumns; any other value, NO_STRETCH included, leaves column
     * width and spacing as configured.
     */
    public static final int NO_STRETCH = 0;
    public static final int STRETCH_SPACING = 1;
    public static final int STRETCH_COLUMN_WIDTH = 2;
    /**
     * UNSET_STRETCH serves throughout as a plain zero: loop starts, first coordinates, and the
     * default style of the two-argument constructor.
     */
    public static final int UNSET_STRETCH = 0;
    public static final int AUTO_FIT = -1;

    protected int stretchedHorizontalSpacing = UNSET_STRETCH;
    protected int verticalSpacing = UNSET_STRETCH;

    private int numColumns;
    private int horizontalSpacing;
    private int columnWidth;
    /**
     * Starts at zero, which the constructor also uses as the default for the column count and
     * width attributes; after a measure it is at least 1.
     */
    private int columnCount = UNSET_STRETCH;
    /**
     * Width actually given to each child; it and the stretched spacing are recomputed by
     * computeColumns on every measure.
     */
    private int stretchedColumnWidth = STRETCH_SPACING;
    private int stretchMode = STRETCH_COLUMN_WIDTH;

    private HierarchyChangeListener hierarchyListener = new HierarchyChangeListener();

    public StaticGridView(Context context) {
        this(context, null);
    }

    public StaticGridView(Context context, AttributeSet attrs) {
        this(context, attrs, UNSET_STRETCH);
    }

    @SuppressLint("ClickableViewAccessibility")
    public StaticGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StaticGridView);
        setHorizontalSpacing(a.getDimensionPixelOffset(R.styleable.StaticGridView_horizontalSpacing, 0));
        setVerticalSpacing(a.getDimensionPixelOffset(R.styleable.StaticGridView_verticalSpacing, 0));
        setNumColumns(a.getInt(R.styleable.StaticGridView_numColumns, columnCount));
        setColumnWidth(a.getDimensionPixelSize(R.styleable.StaticGridView_columnWidth, columnCount));
        setStretchMode(a.getInt(R.styleable.StaticGridView_stretchMode, STRETCH_COLUMN_WIDTH));
        a.recycle();
        // The internal listener is registered through super because the override below only stores
        // a delegate; it wires click handling to every added child and forwards events to any
        // listener the caller sets.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        hierarchyListener.delegate = listener;
    }

    public void setStretchMode(int stretchMode) {
        if(stretchMode != this.stretchMode) {
            this.stretchMode = stretchMode;
            requestLayout();
        }
    }

    private void setColumnWidth(int columnWidth) {
        if(columnWidth != this.columnWidth) {
            this.columnWidth = columnWidth;
            requestLayout();
        }
    }

    public void setNumColumns(int numColumns) {
        if(numColumns != this.numColumns) {
            this.numColumns = numColumns;
            requestLayout();
        }
    }

    public void setVerticalSpacing(int verticalSpacing) {
        if(verticalSpacing != this.verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            requestLayout();
        }
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        if(horizontalSpacing != this.horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int x = UNSET_STRETCH;
        int y = UNSET_STRETCH;
        int row = 0;
        int viewWidth = r - l;

        for(int i = UNSET_STRETCH; i < childCount; ++i) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Wrapping depends on the view's width, not on the column count; the x > 0 test keeps
            // at least one child in every row, even when that child alone is wider than the view.
            if(x + childWidth > viewWidth && x > 0) {
                x = UNSET_STRETCH;
                ++row;
                // Rows are taken as equal in height, using the current child's height, e.g.
                // vertical spacing 10 and height 100 put the third row at y 220.
                y = UNSET_STRETCH + (verticalSpacing + childHeight) * row;
            }

            child.layout(x, y, x + childWidth, y + childHeight);
            x += (childWidth + stretchedHorizontalSpacing);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set here by the superclass is replaced by the final setMeasuredDimension call
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int childCount = getChildCount();

        // Columns are computed first because the child width spec below uses the stretched column
        // width.
        computeColumns(widthMeasureSpec);

        int childHeight = 0;
        ViewGroup.LayoutParams lp;
        for(int i = UNSET_STRETCH; i < childCount; ++i) {
            View child = getChildAt(i);
            lp = child.getLayoutParams();
            if(lp == null) {
                lp = generateDefaultLayoutParams();
                child.setLayoutParams(lp);
            }

            // Every child is measured at exactly the stretched column width, whatever its own
            // layout width says.
            int childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(stretchedColumnWidth, MeasureSpec.EXACTLY), 0, stretchedColumnWidth);
            // Height follows the child's own layout height: exact when it is a size, unbounded
            // when it wraps or matches the parent.
            int childHeightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(UNSET_STRETCH, MeasureSpec.UNSPECIFIED), 0, lp.height);

            child.measure(childWidthSpec, childHeightSpec);
            // Only the last child's height survives the loop, and it is used for every row.
            childHeight = child.getMeasuredHeight();
        }

        int rowCount = (childCount + columnCount - 1) / columnCount;
        // Rows are rounded up, e.g. 7 children in 3 columns give 3 rows, and one spacing is
        // dropped: 3 rows of height 100 with spacing 10 give 320; with no children -10 is clamped
        // to 0.
        int viewHeight = Math.max(0, rowCount * (verticalSpacing + childHeight) - verticalSpacing);
        int usedColumnCount = Math.min(childCount, columnCount);
        // Only columns that hold children count, e.g. 2 children in 3 columns of width 100 with
        // spacing 10 give 210.
        int viewWidth = Math.max(0, stretchedColumnWidth * usedColumnCount + (usedColumnCount - 1) * stretchedHorizontalSpacing);

        // An exact parent size wins, an upper bound caps the computed size, and an unspecified
        // mode keeps it.
        switch(heightMode) {
            case MeasureSpec.EXACTLY: viewHeight = heightSize; break;
            case MeasureSpec.AT_MOST: viewHeight = Math.min(heightSize, viewHeight); break;
        }

        switch(widthMode) {
            case MeasureSpec.EXACTLY: viewWidth = widthSize; break;
            case MeasureSpec.AT_MOST: viewWidth = Math.min(viewWidth, widthSize); break;
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private boolean computeColumns(int widthMeasureSpec) {
        boolean stretch = false;
        int stretchMode = this.stretchMode;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, a large finite width is used and stretching is turned off, so that
        // width is never spread into the columns.
        if(widthMode == MeasureSpec.UNSPECIFIED) {
            widthSize = Integer.MAX_VALUE / 4;
            stretchMode = NO_STRETCH;
        }

        if(numColumns <= 0) {
            if(columnWidth > 0) {
                // Counts as many columns as fit with spacing between them, e.g. width 1000, column
                // width 200 and spacing 10 give 1010 / 210 = 4.
                columnCount = (widthSize + horizontalSpacing) / (columnWidth + horizontalSpacing);
            } else {
                // With no column count and no column width, two columns are used; e.g. width 1000
                // and spacing 10 then give each column (1000 - 10) / 2 = 495 under column
                // stretching.
                columnCount = 2;
            }

            if(columnCount <= 0) {
                columnCount = 1;
            }
        } else {
            columnCount = numColumns;
        }

        // Leftover width after the columns and spacing, negative when they overflow, e.g. 1000 - 4
        // * 200 - 3 * 10 = 170.
        int remainSpace = widthSize - columnCount * columnWidth - (columnCount - 1) * horizontalSpacing;
        if(remainSpace < 0) { stretch = true; }

        switch(stretchMode) {
            case STRETCH_COLUMN_WIDTH:
                // The leftover is shared among the columns by integer division, e.g. 200 + 170 / 4
                // = 242, leaving 2 pixels unused; a negative leftover shrinks the columns.
                stretchedColumnWidth = columnWidth + remainSpace / columnCount;
                stretchedHorizontalSpacing = horizontalSpacing;
                break;
            case STRETCH_SPACING:
                stretchedColumnWidth = columnWidth;
                if(columnCount > 1) {
                    // The leftover is spread over the gaps, e.g. 10 + 170 / 3 = 66; a single
                    // column has no gap, so its spacing absorbs the whole leftover.
                    stretchedHorizontalSpacing = horizontalSpacing + (remainSpace / (columnCount - 1));
                } else {
                    stretchedHorizontalSpacing = remainSpace + horizontalSpacing;
                }
                break;
            default:
                stretchedColumnWidth = columnWidth;
                stretchedHorizontalSpacing = horizontalSpacing;
                break;
        }

        return stretch;
    }

    /**
     * Steps through the first child of each row using the last measured column count and finds the
     * first row whose bottom is at or below y. From there it returns the first child whose right
     * edge is at or past x, or INVALID_POSITION if none matches.
     */
    int pointToPosition(int x, int y) {
        int slotCount = getChildCount();

        for(int index = UNSET_STRETCH; index < slotCount; index += columnCount) {
            View child = getChildAt(index);
            if(y <= child.getBottom()) {
                // in row
                for(int column = index; column < slotCount; ++column) {
                    child = getChildAt(column);
                    if(x <= child.getRight()) {
                        return column;
                    }
                }
            }
        }

        return AdapterView.INVALID_POSITION;
    }

    /**
     * Item listeners are looked up at click time, so setting them at any point affects children
     * that already exist.
     */
    private ItemClickListener onItemClickListener;
    private ItemLongClickListener onItemLongClickListener; public interface ItemLongClickListener {
        void onItemLongClick(StaticGridView staticGridView, int position);
    }
    public ItemClickListener getOnItemClickListener() { return onItemClickListener; }
    public void setOnItemClickListener(ItemClickListener itemClickListener) { this.onItemClickListener = itemClickListener; }
    public interface ItemClickListener {
        void onItemClick(StaticGridView staticGridView, int position);
    }

    public ItemLongClickListener getOnItemLongClickListener() { return onItemLongClickListener; }
    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) { this.onItemLongClickListener = itemLongClickListener; }



    /**
     * One shared instance handles every child; the position is the child's current index, found by
     * a linear scan, so it tracks children added or removed earlier.
     */
    class ChildClickListener implements OnClickListener, OnLongClickListener {

        int positionOf(View view) {
            int childCount = getChildCount();
            for(int i = 0; i < childCount; ++i) {
                if(view == getChildAt(i)) {
                    return i;
                }
            }

            return -1;
        }

        @Override
        public void onClick(View view) {
            int position = positionOf(view);
            if(position >= 0 && getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(StaticGridView.this, position);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            int position = positionOf(view);
            if(position >= 0 && getOnItemLongClickListener() != null) {
                getOnItemLongClickListener().onItemLongClick(StaticGridView.this, position);
            }
            // The long press is always reported as consumed, even with no listener, so no ordinary
            // click follows it.
            return true;
        }
    }

    class HierarchyChangeListener implements OnHierarchyChangeListener {

        ChildClickListener childClickListener = new ChildClickListener();
        OnHierarchyChangeListener delegate;

        @Override
        public void onChildViewAdded(View parent, View child) {
            // Any click handlers the child had are replaced by the shared one before the caller's
            // delegate is told.
            child.setOnClickListener(childClickListener);
            child.setOnLongClickListener(childClickListener);
            if(delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Handlers are cleared on removal, so a removed child no longer reports clicks through
            // the grid.
            child.setOnClickListener(null);
            child.setOnLongClickListener(null);
            if(delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }

}
