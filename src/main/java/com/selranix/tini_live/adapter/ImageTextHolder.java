/*
 * Holds the image and text views of one IconTextAdapter row so they are looked up only once per
 * inflated view.
 */
package com.selranix.tini_live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextHolder {
    final IconTextAdapter adapter;

    ImageView imageView;
    TextView textView;

    ImageTextHolder(IconTextAdapter adapter) {
        this.adapter = adapter;
    }
}
