/*
 * Caches the views of one evaluation row so a recycled row is rebound without repeated lookups.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class EvaluateViewHolder {
    ImageView productImage;
    TextView nameView;
    TextView detailView;
    TextView priceView;
    RatingBar qualityBar;
    RatingBar speedBar;
    RatingBar descriptionBar;
    /**
     * Declared as TextView but filled from an EditText, to which getView adds and removes text
     * watchers.
     */
    TextView commentView;
    CheckBox anonymousBox;

    final EvaluateAdapter adapter;

    public EvaluateViewHolder(EvaluateAdapter L) {
        adapter = L;
    }
}
