/*
 * Draws its drawable into an offscreen layer, then draws the subclass's mask bitmap over it with
 * DST_IN. Only pixels where the mask is opaque survive, and the rest become transparent. The mask
 * comes from createMask on the first draw and is reused until it is recycled.
 */
package com.hg.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 通过Mask绘制的图片，例如实现圆角、三角图片等
 */
public abstract class MaskedImage extends ImageView {
	
	private Bitmap maskBitmap;

	public MaskedImage(Context context) {
		super(context);
	}

	public MaskedImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Built on the first draw that has a drawable.
	 */
	private Paint maskPaint;
	
	static private final Xfermode xfermode = new PorterDuffXfermode(
			PorterDuff.Mode.DST_IN);

	@Override
	protected void onDraw(Canvas c) {
		Drawable drawable = getDrawable();
		if (drawable != null) {
			try {
				if (maskPaint == null) {
					maskPaint = new Paint();
					maskPaint.setFilterBitmap(false);
					maskPaint.setXfermode(xfermode);
				}
				// The layer confines the DST_IN compositing to the drawable, leaving what is
				// already on the canvas under the view untouched.
				int sc = c.saveLayer(0, 0, getWidth(), getHeight(), null,
						Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
								| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
								| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
								| Canvas.CLIP_TO_LAYER_SAVE_FLAG);
				// The drawable is stretched to the full view. super.onDraw is not called, so
				// ImageView's scale type and matrix are not applied.
				drawable.setBounds(0, 0, getWidth(), getHeight());
				drawable.draw(c);
				
				// Recycling the mask bitmap makes the next draw build a new one.
				if (maskBitmap == null || maskBitmap.isRecycled()) {
					maskBitmap = createMask();
				}
				
				c.drawBitmap(maskBitmap, 0, 0, maskPaint);
				
				c.restoreToCount(sc);
			} catch (Exception e) {
				// Any exception is printed and drawing stops for that frame.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 创建mask，这方法会在UI线程执行，所以实现类要尽量减少计算量
	 */
	public abstract Bitmap createMask();

}
