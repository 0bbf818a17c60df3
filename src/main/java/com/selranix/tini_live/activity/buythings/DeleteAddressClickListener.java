/*
 * Deletes the address being edited: a click sends its id to the sales API and hands the outcome to
 * a callback that updates the edit screen.
 */
package com.selranix.tini_live.activity.buythings;

import android.view.View;

import com.selranix.tini_live.api.SalesApi;

import java.util.HashMap;

class DeleteAddressClickListener implements View.OnClickListener {

    final ModifyAddressAct host;

    DeleteAddressClickListener(ModifyAddressAct addedit1ModifyAddressAct) {
        host = addedit1ModifyAddressAct;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> params = new HashMap<>();
        // The id is sent as a string, so 42 becomes "42".
        params.put("Id", String.valueOf(host.person.getId()));

        SalesApi.deleteCustomerAddress(host.context, params, new DeleteAddressCallback(this));
    }
}
