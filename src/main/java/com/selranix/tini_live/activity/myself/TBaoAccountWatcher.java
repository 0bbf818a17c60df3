/*
 * Keeps the transfer screen's next button enabled only while the account box holds non-blank text.
 * Only afterTextChanged does anything.
 */
package com.selranix.tini_live.activity.myself;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the next button once an account number has been typed.
 */
class TBaoAccountWatcher implements TextWatcher {
    final TBaoTransferToTBaoActivity activity;

    TBaoAccountWatcher(TBaoTransferToTBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace is trimmed first, so "  " leaves the button disabled.
        activity.nextButton.setEnabled(s.toString().trim().length() > 0);
    }
}
