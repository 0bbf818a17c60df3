/*
 * Caches the description and info views of one SimpleTextAdapter row for reuse when the row is
 * recycled.
 */
package com.selranix.tini_live.adapter;

import android.widget.TextView;

class SimpleTextHolder {
    final SimpleTextAdapter adapter;

    TextView descriptionView;
    TextView infoView;

    SimpleTextHolder(SimpleTextAdapter adapter) {
        this.adapter = adapter;
    }
}
