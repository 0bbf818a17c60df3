/*
 * Lets the user pick the delivery address for an order from their saved addresses. The id of the
 * address already in use arrives as addressId and is kept for the list so that address can be
 * marked. The list is fetched again on every resume, and AddressPickListener handles the tapped
 * row.
 */
package com.selranix.tini_live.activity.buythings;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.buythings.adapter.DeliveryAddressAdapter;
import com.selranix.tini_live.api.SalesApi;
import com.selranix.tini_live.entity.SchedulePerson;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.List;

/**
 * 选择收货地址: a tapped address goes back to the order under "receiverInfo".
 */
public class DeliveryAddressAct extends BaseActivity {
    SmoothProgressBar progressBar;
    ListView addressListView;
    Button manageButton;
    List<SchedulePerson> addresses;
    DeliveryAddressAdapter addressAdapter;
    /**
     * Adapter mode 2: rows show the selection mark.
     */
    int addressContext = 2;
    /**
     * Id of the address the order uses now, marked in the list.
     */
    String adapterTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_address);
        setActionBarTitle("选择收货地址", true);
        // May be null when the caller passes no addressId.
        adapterTag = getIntent().getStringExtra("addressId");
        initView();
        initData();
    }

    @Override
    protected void initView() {
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);
        addressListView = (ListView) findViewById(R.id.lv_address);
        manageButton = (Button) findViewById(R.id.bt_address);
    }

    @Override
    protected void initData() {
        // Only tap handling is set here; the rows come from AddressListCallback.
        addressListView.setOnItemClickListener(new AddressPickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched in onResume rather than onCreate, so addresses changed on another screen show up
        // on return.
        HashMap<String, Object> params = new HashMap<>();
        params.put("intCid", userInfo.getId());
        SalesApi.getCustomerAddress(context, params, new AddressListCallback(this));
    }
}
