/*
 * Returns the current selection and running total to the calling screen with RESULT_OK, then
 * closes.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class ReturnResultClickListener implements View.OnClickListener {
    final VegetablesInformationActivity activity;

    ReturnResultClickListener(VegetablesInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Unlike checkout, zero-quantity entries are not removed here, and the total is sent under
        // the lowercase key "count" rather than "Count".
        intent.putExtra("siteProductOrderList", (Serializable) activity.selectedProducts);
        intent.putExtra("count", activity.count);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
