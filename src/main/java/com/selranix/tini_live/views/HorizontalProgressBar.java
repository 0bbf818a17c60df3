/*
 * Draws a grey track, fills it from the left in proportion to currNumber over maxNumber, and marks
 * each tier of details with a tick, its count above the tick and its price below. Each setter
 * stores its value and invalidates, so the three setters can be called in any order.
 */
package com.selranix.tini_live.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.selranix.tini_live.entity.groupbuy.GroupBuyDetail;

import java.math.BigDecimal;
import java.util.List;

/**
 * A group buy's progress: the bar fills up to the number of buyers so far, out of the largest tier,
 * and each tier is marked with its count and price.
 */
public class HorizontalProgressBar extends View {
	private int color = Color.parseColor("#e4007c");
	private int maxNumber;
	private int currNumber;
	private List<GroupBuyDetail> details;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public HorizontalProgressBar(Context context) {
		super(context);
	}

	public HorizontalProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getColor() {
		return color;
	}

	public void setMaxNumber(int maxNumber) {
		this.maxNumber = maxNumber;
		invalidate();
	}

	public void setCurrNumber(int currNumber) {
		this.currNumber = currNumber;
		invalidate();
	}

	public void setDetails(List<GroupBuyDetail> details) {
		this.details = details;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The height is split so the text size is a third of it and the bar runs from 1.2 to 1.8
		// text sizes down. Example: height 90 gives text 30 and a bar from 36 to 54.
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		float textSize = getHeight() / 3f;
		float barTop = textSize * 1.2f;
		float barBottom = barTop + textSize * 0.6f;
		float left = getPaddingLeft();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.LTGRAY);
		canvas.drawRect(left, barTop, left + width, barBottom, paint);
		// With no maximum, only the empty track is drawn, which also avoids dividing by zero.
		if (maxNumber <= 0) {
			return;
		}
		paint.setColor(color);
		// currNumber is capped at maxNumber, so the fill never passes the end of the track.
		canvas.drawRect(left, barTop, left + width * Math.min(currNumber, maxNumber) / (float) maxNumber, barBottom, paint);
		if (details == null) {
			return;
		}
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.RIGHT);
		for (GroupBuyDetail detail : details) {
			// The tier count goes through BigDecimal and is truncated to an int. Example: count 50
			// with maxNumber 100 puts the tick at mid-track, and right-aligned labels end at the
			// tick.
			float x = left + width * new BigDecimal(detail.getRCount()).intValue() / (float) maxNumber;
			paint.setColor(Color.DKGRAY);
			canvas.drawRect(x - 2, barTop, x, barBottom, paint);
			canvas.drawText(detail.getRCount() + "人", x, textSize, paint);
			canvas.drawText("￥" + detail.getRMoney(), x, barBottom + textSize, paint);
		}
	}
}
