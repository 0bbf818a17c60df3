/*
 * Loads the address list for the management screen and shows the progress bar for the length of
 * the call. Results are bound to the list with a null adapter tag, unlike the picker, which passes
 * its own tag. Failures only raise a toast.
 */
package com.selranix.tini_live.activity.buythings;

import android.view.View;

import com.selranix.tini_live.activity.buythings.adapter.DeliveryAddressAdapter;
import com.selranix.tini_live.entity.SchedulePerson;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultCallback;

import java.util.List;

class ManageAddressListCallback extends ResultCallback<List<SchedulePerson>> {

    final ManageAddressAct activity;

    ManageAddressListCallback(ManageAddressAct act) {
        activity = act;
    }

    @Override
    public void onStart() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(activity.context, message);
    }

    @Override
    public void onSuccess(String jsonString, String wsResultKey, List<SchedulePerson> objs) {
        // Stored before the emptiness check, so a null or empty reply also overwrites any earlier
        // list.
        activity.addresses = objs;

        if (activity.addresses != null && activity.addresses.size() > 0) {
            activity.addressAdapter = new DeliveryAddressAdapter(activity.adapterContext, null, activity.addresses,
                    activity);
            activity.addressListView.setAdapter(activity.addressAdapter);
        } else {
            // Clearing the adapter stops rows from an earlier load from staying on screen when the
            // reply is empty.
            activity.addressListView.setAdapter(null);
            ToastUtil.showToast(activity.context, "您未填写收货地址，请添加");
        }
    }
}
