package com.selranix.tini_live.timer;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts down the wait before another SMS code may be asked for: the button is disabled and shows
 * the seconds left, then is enabled again as "重新获取".
 */
public class SmsCountDownTimer extends CountDownTimer {
	private final Button button;

	public SmsCountDownTimer(Button button, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.button = button;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// The button is disabled on every tick, so it stays off for the whole count even if
		// something enabled it in between.
		button.setEnabled(false);
		// This shows whole seconds, rounded down: 59,500 ms left shows as 59.
		button.setText(millisUntilFinished / 1000 + "秒后重新获取");
	}

	@Override
	public void onFinish() {
		button.setEnabled(true);
		button.setText("重新获取");
	}
}
