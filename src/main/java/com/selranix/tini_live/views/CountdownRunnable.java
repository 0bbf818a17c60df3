package com.selranix.tini_live.views;

import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

class CountdownRunnable implements Runnable {

    final TimerTextView view;
    CountdownRunnable(TimerTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // While paused the tick is not posted again, so the countdown stops until something posts
        // tickRunnable again.
        if (!view.paused) {
            long millis = System.currentTimeMillis();

            // If we are almost finished with the counter, send a
            // onAlmostFinished so the caller has a chance to refresh
            if ( ((millis / 1000) == (view.endTime / 1000) - 300) &&
                    //we are almost done with the count down
                    view.endListener != null) {
                view.endListener.onAlmostFinished();
            }

            // Whole seconds left, rounded up while time remains; for example 1999 ms gives 2.
            long diff = view.endTime - millis;
            long remaining = diff > 0 ? (diff + 999) / 1000 : diff / 1000;

            // With a listener set, the listener handles the end and the finished text is not shown
            // here.
            if (remaining == 0) {
                SpannableString result = new SpannableString("已结束");
                result.setSpan(new RelativeSizeSpan(1.3f), 0, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
                result.setSpan(new ForegroundColorSpan(view.fillColor), 0, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// set color
                if (view.endListener != null) {
                    view.endListener.onTimerFinished(view, view.payload);
                }
                else {
                    view.setText(result);
                    view.onDetachedFromWindow();
                }
            } else if (remaining < 0) {
                SpannableString result = new SpannableString("已结束");
                result.setSpan(new RelativeSizeSpan(1.3f), 0, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
                result.setSpan(new ForegroundColorSpan(view.fillColor), 0, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// set color
                view.setText(result);
            } else {
                view.setText(view.formatRemaining(remaining));
            }

            view.invalidate();

            //Wait for next second
            long now = SystemClock.uptimeMillis();
            // Lines the next tick up with the next whole uptime second; for example now 12345
            // gives 13000, and 13000 gives 14000.
            long next = now + (1000 - (now % 1000));
            view.handler.postAtTime(view.tickRunnable, next);
        }
    }
}
