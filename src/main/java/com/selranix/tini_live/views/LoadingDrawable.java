/*
 * Draws a 270-degree arc and, while running, advances its start angle by 30 degrees every 50 ms,
 * so the arc turns once every 600 ms. start schedules the first step, each run schedules the next,
 * and stop cancels the pending one. Steps happen only while a callback, such as a hosting view, is
 * set on the drawable.
 */
package com.selranix.tini_live.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * A spinner: an arc of the given colour and stroke width that turns while started.
 */
public class LoadingDrawable extends Drawable implements Animatable, Runnable {
	private static final long FRAME_DELAY = 50;
	private static final float STEP = 30f;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF arcBounds = new RectF();
	private final float strokeWidth;
	private float startAngle;
	private boolean running;

	public LoadingDrawable(int color, float strokeWidth) {
		this.strokeWidth = strokeWidth;
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		// Insets by half the stroke width so that the stroke, which is centred on the arc, stays
		// inside the bounds.
		float inset = strokeWidth / 2;
		arcBounds.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawArc(arcBounds, startAngle, 270, false, paint);
	}

	@Override
	public void start() {
		// The guard stops a second start from scheduling a second, parallel chain of steps.
		if (!running) {
			running = true;
			scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_DELAY);
		}
	}

	@Override
	public void stop() {
		running = false;
		unscheduleSelf(this);
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	/** One step of the turn. */
	@Override
	public void run() {
		if (running) {
			// The modulo keeps the angle in 0..359: after 330 comes 0.
			startAngle = (startAngle + STEP) % 360;
			invalidateSelf();
			scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_DELAY);
		}
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
