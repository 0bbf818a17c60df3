package com.selranix.tini_live.activity.washcar;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the car brand list by what is typed in the search box.
 */
class FilterTextWatcher implements TextWatcher {
    final SelectCarBrandActivity activity;

    FilterTextWatcher(SelectCarBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit with the whole current text, not only the changed part.
        activity.filterBrands(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
