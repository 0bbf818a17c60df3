/*
 * Text view that shows a countdown built by formatRemaining, with each number enlarged 1.3 times
 * and tinted with fillColor. Attaching to a window creates a Handler and a CountdownRunnable and
 * runs the runnable once at once. Detaching only sets paused. toggleTimer flips paused and then
 * removes or reposts that runnable, so it needs the view to have been attached first. endTime,
 * endListener and payload are only stored here.
 */
package com.selranix.tini_live.views;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A textview capable of displaying a countdown in the form ([PREFIX][DAYS]天[HOURS]时[MINUTES]分[SECONDS]秒[SUFFIX]).
 * The timer colors the numerical components in a {@link SpannableString} to make
 * the timer nicer.
 * 
 * @Description 定时自减Textview
 */
public class TimerTextView extends TextView
{
	Object payload;
	Runnable tickRunnable;
	boolean paused;
	Handler handler;
	long endTime;
	int fillColor;
	TimerListener endListener;
	private String prefix = "剩余时间：";
	private String suffix = "";
	
	public TimerTextView(Context context)
	{
		this(context, null);
	}

	public TimerTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Pads only one-character strings, e.g. "7" becomes "07". Longer strings and the empty string
	 * pass through unchanged.
	 */
	private static String padTwoDigits(String in)
	{
		switch (in.length())
		{
		case 1:
			return "0" + in;
		default:
			return in;
		}
	}

	/**
	 * remaining is split into days, hours, minutes and seconds; e.g. 90061 gives 1天01时01分01秒 after
	 * the prefix. Days are not padded.
	 */
	public SpannableString formatRemaining(long remaining)
	{

		// sb rebuilds the same text as str, piece by piece, only to track where each number
		// starts.
		StringBuffer sb = new StringBuffer();
		StringBuffer str = new StringBuffer();
		long DAY = remaining / (24 * 60 * 60);
		long HOURS = remaining % (24 * 60 * 60) / (60 * 60);
		long MINUTES = remaining % (24 * 60 * 60) % (60 * 60) / 60;
		long SECONDS = remaining % (24 * 60 * 60) % (60 * 60) % 60;

		String dayStr = String.valueOf(DAY);
		String hourStr = padTwoDigits(String.valueOf(HOURS));
		String minuteStr = padTwoDigits(String.valueOf(MINUTES));
		String secondStr = padTwoDigits(String.valueOf(SECONDS));

		str.append(prefix).append(dayStr).append("天").append(hourStr).append("时").append(minuteStr).append("分").append(secondStr).append("秒" + suffix);

		sb.append(prefix);
		
		SpannableString ss = new SpannableString(str);
		// Each span starts at sb's length before that number is added, so it covers just that
		// number; e.g. with the default 5-character prefix and day "1", the day covers 5 to 6 and
		// the hours 7 to 9.
		ss.setSpan(new RelativeSizeSpan(1.3f), sb.length(), sb.length() + dayStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(fillColor), sb.length(), sb.length() + dayStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		sb.append(dayStr).append("天");

		ss.setSpan(new RelativeSizeSpan(1.3f), sb.length(), sb.length() + hourStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(fillColor), sb.length(), sb.length() + hourStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		sb.append(hourStr).append("时");
		ss.setSpan(new RelativeSizeSpan(1.3f), sb.length(), sb.length() + minuteStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(fillColor), sb.length(), sb.length() + minuteStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		sb.append(minuteStr).append("分");
		ss.setSpan(new RelativeSizeSpan(1.3f), sb.length(), sb.length() + secondStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(fillColor), sb.length(), sb.length() + secondStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		sb.append(secondStr).append("秒" + suffix);

		return ss;
	}

	public void toggleTimer()
	{
		// paused is flipped first and then tested: becoming paused removes the runnable, and
		// resuming posts it again.
		if (paused = !paused)
		{
			handler.removeCallbacks(tickRunnable);
		}
		else
		{
			handler.post(tickRunnable);
		}
	}

	public void setEndListener(TimerListener l)
	{
		endListener = l;
	}

	public void setPayload(Object payload)
	{
		this.payload = payload;
	}

	public void setPrefix(String prefix)
	{
		this.prefix = prefix;
	}

	public void setSuffix(String suffix)
	{
		this.suffix = suffix;
	}

	@Override
	protected void onAttachedToWindow()
	{
		// Cleared before the runnable first runs, so the countdown resumes on every attach.
		paused = false;

		super.onAttachedToWindow();

		handler = new Handler();
		getVisibility();
		tickRunnable = new CountdownRunnable(this);

		// Called directly instead of posted, so the first text appears during attachment.
		tickRunnable.run();
	}

	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();

		// Only the flag is set. No callbacks are removed from the handler here.
		paused = true;
	}

	public void setEndTime(long endTime)
	{
		this.endTime = endTime;
	}

	public void setFillColor(int color)
	{
		// Used by later formatRemaining calls. The default 0 is fully transparent until a color is
		// set.
		this.fillColor = color;
	}
}
