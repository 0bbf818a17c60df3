/*
 * Starts a product search from the keyboard action of the search box. The trimmed text either
 * opens the result screen or, when it is empty, prompts the user.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchProductActivity host;

    SearchEditorActionListener(SearchProductActivity searchProductActivity) {
        host = searchProductActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean flag = false;

        String textContent = host.searchEdit.getText().toString().trim();

        // Reacts to the IME search action or a hardware Enter key. Any other action returns false,
        // so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            // Because the text is trimmed, input made only of whitespace counts as empty.
            if (textContent == null || "".equals(textContent)) {
                Toast.makeText(host, "请输入你想要买的商品", Toast.LENGTH_SHORT).show();
                flag = true;
            } else {
                Intent i = new Intent(host, SearchProductResultActivity.class);
                i.putExtra("searchContent", textContent);
                host.startActivity(i);
                flag = true;
            }
        }

        // True marks the event as consumed.
        return flag;
    }
}
