/*
 * Dialog key listener that consumes the Back key so the dialogs using it cannot be closed with
 * Back, while every other key passes through.
 */
package com.selranix.tini_live;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface. OnKeyListener {
    final BaseActivity activity;

    BackKeyListener(BaseActivity activity){
        this.activity=activity;
    }

    /**
     * Returning true consumes the event. A single press produces down and up events with repeat
     * count 0, so both are swallowed; other keys return false and get default handling.
     */
    @Override
    public boolean onKey(DialogInterface arg0, int keyCode,
                         android.view.KeyEvent event) {
        // 拦截首次按下的返回键
        return keyCode==KeyEvent. KEYCODE_BACK &&event .getRepeatCount() ==0;
    }
}
