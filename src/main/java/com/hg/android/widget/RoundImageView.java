/*
 * Draws its image as a circle or as a rounded rectangle by painting through a BitmapShader instead
 * of calling ImageView's own drawing. Measuring squares the view in circle mode and records the
 * diameter, and a size change records the rectangle used in rounded mode. Each draw converts the
 * current drawable to a bitmap, scales it to cover that shape and paints the shape. Type and
 * corner radius survive state save and restore through a Bundle that wraps the superclass state.
 */
package com.hg.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.hg.common.R;

/**
 * 自定义控件展示圆角或者圆形图片
 */
public class RoundImageView extends ImageView {
	/**
	 * Reused across draws; updateShader replaces the shader on every onDraw.
	 */
	private Paint paint;
	private BitmapShader shader;
	private Matrix matrix;
	private RectF rect;
	/**
	 * 圆形
	 */
	private static final int TYPE_CIRCLE = 0;
	/**
	 * 圆角
	 */
	private static final int TYPE_ROUND = 1;
	/**
	 * 圆角type时圆角大小
	 */
	private static final int DEFAULT_BORDER_RADIUS = 10;
	/**
	 * 用于实例保存和恢复
	 */
	private static final String STATE_INSTANCE = "state_instance";
	private static final String STATE_TYPE = "state_type";
	private static final String STATE_BORDER_RADIUS = "state_border_radius";
	/**
	 * 控件展示类型， 默认是圆形
	 */
	private int type;
	/**
	 * 圆角大小，默认为10dp
	 */
	private int borderRadius;
	/**
	 * 圆形模式中控件的宽/高, 取min(width, height)
	 */
	private int diameter;
	/**
	 * Updated only in circle mode, so it keeps whatever the last circle-mode measure produced.
	 */
	private int radius;

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// 设置图片填充
		matrix = new Matrix();
		paint = new Paint();
		paint.setAntiAlias(true);
		// 获取自定义属性值
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
		borderRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_borderRadius,
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_BORDER_RADIUS,
						getResources().getDisplayMetrics()));
		type = a.getInt(R.styleable.RoundImageView_type, TYPE_CIRCLE); // 默认为Circle
		a.recycle();

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 如果是TYPE_CIRCLE，绘制圆形，宽高一致
		if (type == TYPE_CIRCLE) {
			// For example, a 300x200 measurement becomes 200x200 with radius 100.
			diameter = Math.min(getMeasuredWidth(), getMeasuredHeight());
			radius = diameter / 2;
			setMeasuredDimension(diameter, diameter);
		}

	}

	/**
	 * 初始化BitmapShader
	 */
	private void updateShader() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return;
		}

		Bitmap bitmap = toBitmap(drawable);
		// 将bitmap作为着色器，就是在指定区域内绘制bitmap
		shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

		float scale = 1.0f;
		if (type == TYPE_CIRCLE) {
			// 拿到bitmap宽或高的小值
			int bSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
			// Scales the shorter bitmap side to the diameter; with the shader anchored at (0,0)
			// and clamped edges, a non-square bitmap shows its top-left square.
			scale = diameter * 1.0F / bSize;

		} else if (type == TYPE_ROUND) {
			// 如果图片的宽或者高与view的宽高不匹配，计算出需要缩放的比例；缩放后的图片的宽高，一定要大于我们view的宽高；所以我们这里取大值；
			scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
		}
		// shader的变换矩阵，我们这里主要用于放大或者缩小
		matrix.setScale(scale, scale);
		// 设置变换矩阵
		shader.setLocalMatrix(matrix);

		// 设置shader
		paint.setShader(shader);

	}

	/**
	 * 将Drawable转为Bitmap
	 */
	private Bitmap toBitmap(Drawable drawable) {
		// BitmapDrawable直接使用其bitmap
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}

		// Other drawables are rendered at their intrinsic size, or at the view size when they
		// have none, so createBitmap always gets a positive size.
		int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, getWidth());
		int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, getHeight());
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);

		return bitmap;

	}

	@Override
	protected void onDraw(Canvas canvas) {

		// super.onDraw is never called, so the image appears only through the shader painted
		// below.
		if (getDrawable() == null) {
			return;
		}
		// 初始化shader
		updateShader();

		// rect comes from onSizeChanged and spans the whole view; radius comes from circle-mode
		// measuring, so the circle fills the measured square.
		if (type == TYPE_ROUND) {
			canvas.drawRoundRect(rect, borderRadius, borderRadius, paint);
		} else {
			canvas.drawCircle(radius, radius, radius, paint);
		}

	}

	/**
	 * 当view大小发生变化时回调
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		super.onSizeChanged(w, h, oldw, oldh);
		// 圆角图片的范围，类型之后可能切换为圆角，所以始终更新
		rect = new RectF(0, 0, getWidth(), getHeight());

	}

	/**
	 * 设置边角大小
	 */
	public void setBorderRadius(int borderRadius) {
		// Takes dp and stores pixels; the comparison is in pixels, so a value that converts to the
		// current radius does not redraw.
		int pxVal = dpToPx(borderRadius);
		if (this.borderRadius != pxVal) {
			this.borderRadius = pxVal;
			invalidate();
		}
	}

	/**
	 * 设置类型 （TYPE_CIRCLE or TYPE_ROUND）
	 */
	public void setType(int type) {

		if (this.type != type) {
			this.type = type;
			// Unknown type values fall back to circle.
			if (this.type != TYPE_ROUND && this.type != TYPE_CIRCLE) {
				this.type = TYPE_CIRCLE;
			}
			// Requests a new layout rather than only a redraw, because circle mode changes the
			// measured size.
			requestLayout(); // 重新布局
		}
	}

	public int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	@Override
	protected Parcelable onSaveInstanceState() {

		Bundle bundle = new Bundle();
		bundle.putParcelable(STATE_INSTANCE, super.onSaveInstanceState());
		bundle.putInt(STATE_TYPE, type);
		// Saved in pixels and later restored as-is, with no dp conversion.
		bundle.putInt(STATE_BORDER_RADIUS, borderRadius);
		return bundle;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {

		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			super.onRestoreInstanceState(((Bundle) state).getParcelable(STATE_INSTANCE));
			// Restores the fields only; they take effect at the next measure and draw.
			this.type = bundle.getInt(STATE_TYPE);
			this.borderRadius = bundle.getInt(STATE_BORDER_RADIUS);
		} else {
			super.onRestoreInstanceState(state);
		}

	}

}
