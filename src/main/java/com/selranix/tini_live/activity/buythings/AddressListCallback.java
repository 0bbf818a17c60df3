/*
 * Fills the delivery-address picker from a list request and shows the progress bar for the length
 * of the call. Returned addresses are bound to the list, and the bottom button is always made
 * visible, with its label and target chosen by the outcome. On a failure or a non-empty list, the
 * button opens address management. On an empty or null list, it opens the editor to add an
 * address.
 */
package com.selranix.tini_live.activity.buythings;

import android.view.View;

import com.selranix.tini_live.activity.buythings.adapter.DeliveryAddressAdapter;
import com.selranix.tini_live.entity.SchedulePerson;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultCallback;

import java.util.List;

class AddressListCallback extends ResultCallback<List<SchedulePerson>> {

    final DeliveryAddressAct activity;

    AddressListCallback(DeliveryAddressAct act) {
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
        activity.manageButton.setVisibility(View.VISIBLE);
        activity.manageButton.setText("管理收货地址");
        // A failed load still leaves a way forward, because the button leads to the management
        // screen.
        activity.manageButton.setOnClickListener(new ManageAddressButtonListener(this));
    }

    @Override
    public void onSuccess(String jsonString, String wsResultKey, List<SchedulePerson> objs) {
        // The list is stored before the emptiness check, so a null or empty reply also replaces
        // any earlier list.
        activity.addresses = objs;

        if (activity.addresses != null && activity.addresses.size() > 0) {
            activity.addressAdapter = new DeliveryAddressAdapter(activity.addressContext, activity.adapterTag,
                    activity.addresses, activity);
            activity.addressListView.setAdapter(activity.addressAdapter);
            activity.manageButton.setVisibility(View.VISIBLE);
            activity.manageButton.setText("管理收货地址");
            activity.manageButton.setOnClickListener(new ManageAddressClickListener(this));
        } else {
            ToastUtil.showToast(activity.context, "请添加一个地址");
            activity.manageButton.setVisibility(View.VISIBLE);
            activity.manageButton.setText("新增收货地址");
            activity.manageButton.setOnClickListener(new NewAddressClickListener(this));
        }
    }
}
