/*
 * Keeps the transfer amount in money form while the user types: at most two decimals, a dot alone
 * becomes "0.", and a leading zero may only be followed by a dot. The transfer button is then
 * enabled only for a positive amount.
 */
package com.selranix.tini_live.activity.myself;

import android.text.Editable;
import android.text.TextWatcher;

class TransferAmountWatcher implements TextWatcher {
    final TransferTBaoAccountActivity activity;

    TransferAmountWatcher(TransferTBaoAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Digits after the dot are length minus one minus the dot's index. Example: "12.345" has
        // 3, so it is cut to "12.34".
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                // setText here makes the watcher run again on the shortened text. The cursor is
                // moved to the end so typing continues after it.
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                activity.moneyEdit.setText(s);
                activity.moneyEdit.setSelection(s.length());
            }
        }
        // substring(0) is the whole trimmed string, so this matches only input that is exactly
        // "."; it becomes "0." with the cursor after the dot.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            activity.moneyEdit.setText(s);
            activity.moneyEdit.setSelection(2);
        }

        // Example: "05" is cut back to "0", while "0.5" is kept because its second character is
        // the dot.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                activity.moneyEdit.setText(s.subSequence(0, 1));
                activity.moneyEdit.setSelection(1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.moneyEdit.getText().toString().trim().length() > 0) {
            // Empty text skips this, leaving the button as it was. "0" or "0.00" disables the
            // button and "0.01" enables it.
            if (Double.parseDouble(activity.moneyEdit.getText().toString().trim()) > 0) {
                activity.transferButton.setEnabled(true);
            } else {
                activity.transferButton.setEnabled(false);
            }
        }
    }
}
