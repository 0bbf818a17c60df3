/*
 * Formats the licence plate input as the user types. The last added letter is turned to upper
 * case, and plates that don't start with a Latin letter get a "·" inserted after their first two
 * characters. Each rewrite goes through setText, which runs this watcher again, and the cursor is
 * then put back at the end.
 */
package com.selranix.tini_live.activity.washcar;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

class CarCardTextWatcher implements TextWatcher {
    final CarInformationActivity activity;

    CarCardTextWatcher(CarInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //以字母开头的车牌只转大写，其余车牌在前两个字符后插入“·”
        if (s.length() > 0) {
            char firstChar = s.toString().toCharArray()[0];
            // '`'<c<'{' is a–z and '@'<c<'[' is A–Z. Plates starting with such a letter only get
            // their case changed and return before the dot step.
            if ((firstChar > '`' && firstChar < '{') || (firstChar > '@' && firstChar < '[')) {
                // count > before means characters were added, so deleting text never triggers a
                // rewrite.
                if (count > before) {
                    int lastChar = s.toString().toCharArray()[s.length() - 1];
                    // Codes 97–122 are a–z, and subtracting 32 gives the upper-case letter; for
                    // example 'b' (98) becomes 'B' (66).
                    if (lastChar > 96 && lastChar < 123) {
                        lastChar -= 32;
                        String temp = s.toString().substring(0, s.length() - 1) + (char) lastChar;
                        activity.carCardInput.setText(temp);
                    }
                }
                Editable etext = activity.carCardInput.getText();
                // setText moves the cursor, so it is placed after the last character again.
                Selection.setSelection(etext, etext.toString().length());
                return;
            }
        }

        if (count > before) {
            int lastChar = s.toString().toCharArray()[s.length() - 1];
            if (lastChar > 96 && lastChar < 123) {
                lastChar -= 32;
                String temp = s.toString().substring(0, s.length() - 1) + (char) lastChar;
                activity.carCardInput.setText(temp);
            }
        }

        String content = activity.carCardInput.getText().toString();
        // Example: "粤B1" has "1" at index 2 and becomes "粤B·1". The pass started by that setText
        // finds "·" at index 2 and leaves the text alone.
        if (content.length() >= 3) {
            String mark = content.toString().substring(2, 3);
            if (!mark.equals("·")) {
                CharSequence first = content.subSequence(0, 2);
                CharSequence last = content.subSequence(2, s.length());
                String content2 = first + "·" + last;
                activity.carCardInput.setText(content2);
            }
        }
        Editable etext = activity.carCardInput.getText();
        Selection.setSelection(etext, etext.toString().length());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
