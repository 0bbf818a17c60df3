/*
 * Draws the image as a circle with a colored ring around it. The drawable is painted into an
 * offscreen layer and cut by a cached oval mask with DST_IN, then the border is stroked on top.
 * With useDefaultStyle set, ImageView draws normally. Otherwise a null or nine-patch drawable
 * draws nothing at all.
 */
package com.selranix.tini_live.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.selranix.tini_live.R;

/**
 * 
 * 圆形头像
 * 
 */
public class CircleImageView extends ImageView {
	private Paint maskPaint;
	private Bitmap maskBitmap;
	/**
	 * With DST_IN, the drawn image is kept only where the mask is opaque.
	 */
	private static final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	/**
	 * The one-argument constructor keeps this value of 10 px; the attribute constructor replaces
	 * it.
	 */
	private int borderWidth = 10;
	private int borderColor = Color.parseColor("#e4007c");
	private boolean useDefaultStyle = false;

	public CircleImageView(Context context) {
		super(context);
	}

	/**
	 * you should call <b>setImageResource()</b> method before it can be shaped.
	 * 
	 * @param context
	 * @param attrs
	 */
	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularImage);
		borderColor = typedArray.getColor(1, borderColor);
		// Converts 2 dp to pixels, rounded. At a density of 3.0, 6.5 becomes 6.
		int borderWidthInDp = (int) (2 * context.getResources().getDisplayMetrics().density + 0.5f);
		// Attribute index 0 sets the width in pixels, falling back to the 2 dp value; index 1 sets
		// the color.
		borderWidth = typedArray.getDimensionPixelOffset(0, borderWidthInDp);
		typedArray.recycle();
	}

	private void drawBorder(Canvas canvas, int w, int h) {
		if (borderWidth != 0) {
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.STROKE);
			paint.setAntiAlias(true);
			paint.setColor(borderColor);
			paint.setStrokeWidth(borderWidth);
			// The stroke is centered on radius (w - borderWidth) / 2, so the ring stays inside the
			// width. For example, w 100 and border 6 give a radius of 47 and a stroke from 44 to
			// 50. Only the width is used for the radius.
			int cx = w >> 1;
			int cy = h >> 1;
			int r = (w - borderWidth) >> 1;
			canvas.drawCircle(cx, cy, r, paint);
		}
	}

	/**
	 * 创建一个圆的蒙板
	 */
	public Bitmap createMask(int w, int h) {
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		int gap = borderWidth - 3;
		canvas.drawOval(new RectF(gap, gap, w - gap, h - gap), paint);
		return bitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (useDefaultStyle) {
			super.onDraw(canvas);
		} else {
			Drawable drawable = getDrawable();
			if (drawable != null && !(drawable instanceof NinePatchDrawable)) {
				Paint paint = maskPaint;
				if (paint == null) {
					paint = new Paint();
					paint.setFilterBitmap(false);
					paint.setAntiAlias(true);
					paint.setXfermode(xfermode);
					maskPaint = paint;
				}

				int w = this.getWidth();
				int h = this.getHeight();

				// The separate layer makes DST_IN cut only the drawable's pixels, not whatever is
				// already on the canvas behind the view.
				int ss = canvas.saveLayer(0, 0, w, h, null, Canvas.MATRIX_SAVE_FLAG
						| Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
						| Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

				// The drawable is stretched to the full view size before masking.
				drawable.setBounds(0, 0, w, h);
				drawable.draw(canvas);

				Bitmap mask = maskBitmap;
				// The mask is built once at the size of the first draw and reused until it is
				// recycled.
				if (mask == null || mask.isRecycled()) {
					mask = createMask(w, h);
					maskBitmap = mask;
				}
				canvas.drawBitmap(mask, 0, 0, maskPaint);
				// Restoring composites the masked layer; the border is drawn afterwards so it is
				// not cut by the mask.
				canvas.restoreToCount(ss);
				drawBorder(canvas, w, h);
			}
		}

	}
	/**
	 * 设置是否使用系统默认
	 */
	public void setUseDefaultStyle(boolean useDefaultStyle) {
		this.useDefaultStyle = useDefaultStyle;
	}
}
