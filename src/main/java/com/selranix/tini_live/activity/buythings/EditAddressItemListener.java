/*
 * Opens the address editor for the tapped row on the management screen. It passes pageTag "2"
 * together with the tapped address as receiverInfo, unlike the add path, which sends "1" alone.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.entity.SchedulePerson;

class EditAddressItemListener implements AdapterView.OnItemClickListener {

    final ManageAddressAct activity;

    EditAddressItemListener(ManageAddressAct act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        SchedulePerson address = (SchedulePerson) parent.getAdapter().getItem(position);
        Intent intent = new Intent(activity, ModifyAddressAct.class);
        intent.putExtra("pageTag", "2");
        // This putExtra call compiles only if SchedulePerson is Serializable or Parcelable.
        intent.putExtra("receiverInfo", address);
        activity.startActivity(intent);
    }
}
