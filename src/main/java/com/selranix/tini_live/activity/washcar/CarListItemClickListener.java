/*
 * When a saved car row is tapped, broadcasts that row's car object on the washcar.info action and
 * closes the list.
 */
package com.selranix.tini_live.activity.washcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.R;

import java.io.Serializable;

class CarListItemClickListener implements AdapterView.OnItemClickListener {
    final CarInformationActivity activity;

    CarListItemClickListener(CarInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent notifyIntent=new Intent("com.selranix.tini_live.schedule.washcar.info");
        Bundle bundle=new Bundle();
        // The car object is stored on the row view under tag_first and must be Serializable,
        // otherwise the cast throws ClassCastException.
        bundle.putSerializable("CarInfo",(Serializable)view.getTag(R.id.tag_first));
        notifyIntent.putExtras(bundle);
        activity.sendBroadcast(notifyIntent);
        activity.finish();
    }
}
