/*
 * Draws the 27 entries of LETTERS in equal slots down the view's height and maps a touch's height
 * to a slot. While the finger moves, each new slot is reported once to the ResultCallback and
 * shown in the optional letter dialog. Lifting or cancelling clears the highlight and hides the
 * dialog.
 */
package com.selranix.tini_live.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z letter bar beside a sorted list. Touching a letter hands it to the listener and shows it
 * in the letter dialog while the finger is down.
 */
public class SideBar extends View {
	public static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private ResultCallback listener;
	private TextView letterDialog;
	/**
	 * Slot of the letter under the finger, or -1 when none is touched; that letter is drawn
	 * highlighted.
	 */
	private int choose = -1;
	private Paint paint = new Paint();

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setLetterDialog(TextView letterDialog) {
		this.letterDialog = letterDialog;
	}

	public void setOnTouchingLetterChangedListener(ResultCallback listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		// Example: height 540 gives 20-pixel slots and text of 14 pixels, with each letter's
		// baseline at the bottom of its slot.
		int singleHeight = getHeight() / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.DKGRAY);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setAntiAlias(true);
			paint.setTextSize(singleHeight * 0.7f);
			float x = width / 2 - paint.measureText(LETTERS[i]) / 2;
			float y = singleHeight * i + singleHeight;
			canvas.drawText(LETTERS[i], x, y, paint);
			// Reset so that each letter starts from fresh paint settings.
			paint.reset();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Example: a touch at y 270 of 540 gives 0.5 × 27 = 13, the letter N; results outside
		// 0..26 are ignored below.
		int c = (int) (event.getY() / getHeight() * LETTERS.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			if (letterDialog != null) {
				letterDialog.setVisibility(View.INVISIBLE);
			}
			invalidate();
			return true;
		}
		// Only a change of slot fires the listener, so sliding within one letter reports it once.
		if (c != choose && c >= 0 && c < LETTERS.length) {
			if (listener != null) {
				listener.onResult(LETTERS[c]);
			}
			if (letterDialog != null) {
				letterDialog.setText(LETTERS[c]);
				letterDialog.setVisibility(View.VISIBLE);
			}
			choose = c;
			invalidate();
		}
		// Returning true keeps this view receiving the rest of the gesture.
		return true;
	}
}
