/*
 * Lays out children as arbitrary polygons described in a fixed 100 by 160 design grid. During
 * measure, each child's points are scaled to the actual size, giving a bounding rectangle and a
 * closed clip path. Layout then places the view at that rectangle, and drawing clips it to the
 * path. Only views added through addPolygonView take part; other children are neither positioned
 * nor clipped.
 */
package com.hg.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PolygonLayout extends ViewGroup{
	/**
	 * Extent of the design grid; points are scaled by width / designWidth and height /
	 * designHeight.
	 */
	protected int designWidth = 100;
	protected int designHeight = 160;

	private List<PolygonChild> children = new ArrayList<>();

	public PolygonLayout(Context context) {
		super(context);
	}

	public PolygonLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PolygonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Uses bounds computed during onMeasure, so a layout pass must follow a measure pass.
		for (PolygonChild child : children) {
			Rect bounds = child.bounds;
			child.view.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		for (PolygonChild child : children) {
			layoutChild(child, width, height);
			child.view.measure(MeasureSpec.makeMeasureSpec(child.bounds.width(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(child.bounds.height(), MeasureSpec.EXACTLY));
		}
	}

	/**
	 * The rectangle starts at (0,0), so bounds always reach the design origin. For example, a
	 * 500x800 view gives a scale of 5 on both axes, so point (50,80) maps to (250,400). At least
	 * one point is required, because the path starts from the first one.
	 */
	protected void layoutChild(PolygonChild child, int width, int height) {

		Rect r = new Rect(0, 0, 0, 0);
		for(Point point: child.points){
			r.left = Math.min(r.left, point.x);
			r.right = Math.max(r.right, point.x);
			r.top = Math.min(r.top, point.y);
			r.bottom = Math.max(r.bottom, point.y);
		}
		float scaleX = width * 1.0f/designWidth;
		float scaleY = height * 1.0f / designHeight;
		child.bounds = new Rect((int)(r.left * scaleX), (int)(r.top * scaleY),  (int)(r.right * scaleX),  (int)(r.bottom * scaleY));
		Path path = new Path();
		Point p = child.points.get(0);
		path.moveTo(p.x * scaleX, p.y * scaleY);
		int n = child.points.size();
		for(int i= 1; i 	< n; i++){
			p = (Point) child.points.get(i);
			path.lineTo(p.x * scaleX, p.y * scaleY);
		}
		path.close();
		child.path = path;
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		PolygonChild polygonChild = findChild(child);
		// Save and restore keep one child's clip from affecting its siblings.
		canvas.save();
		if (polygonChild != null) {
			if (polygonChild.path != null) {
				// The path is in this layout's coordinates and is applied before super.drawChild
				// shifts drawing to the child's position.
				canvas.clipPath(polygonChild.path);
			}
		}
		boolean more = super.drawChild(canvas, child, drawingTime);
		canvas.restore();
		return more;
	}

	public void addPolygonView(List<Point> points, View view) {
		PolygonChild child = new PolygonChild();
		child.points = points;
		child.view = view;

		children.add(child);
		super.addView(view);
	}

	/**
	 * Linear identity search, run for every child on each draw; returns null for children not
	 * added through addPolygonView.
	 */
	protected PolygonChild findChild(View child){
		for (Iterator<PolygonChild> iterator = children.iterator(); iterator.hasNext();) {
			PolygonChild polygonChild =iterator.next();
			if (child == polygonChild.view) {
				return polygonChild;
			}
		}
		return null;
	}

	class PolygonChild {
		List<Point> points;
		Rect bounds;
		Path path;
		View view;
	}
}
