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
 * 收货地址管理: lists the user's delivery addresses; a row opens it for editing, the button adds one.
 */
public class ManageAddressAct extends BaseActivity {
    SmoothProgressBar progressBar;
    ListView addressListView;
    private Button addButton;
    List<SchedulePerson> addresses;
    DeliveryAddressAdapter addressAdapter;
    /**
     * Adapter mode 1: rows show the edit mark.
     */
    int adapterContext = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen shares its layout with DeliveryAddressAct, which is why the button label is
        // set in initData.
        setContentView(R.layout.activity_manage_address);
        setActionBarTitle("收货地址管理", true);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);
        addressListView = (ListView) findViewById(R.id.lv_address);
        addButton = (Button) findViewById(R.id.bt_address);
    }

    @Override
    protected void initData() {
        // The shared layout's button is relabelled and given the add action for this screen only.
        addButton.setText("新增收货地址");
        addButton.setOnClickListener(new AddAddressClickListener(this));
        addressListView.setOnItemClickListener(new EditAddressItemListener(this));
    }

    /**
     * Reloads on every resume, so an address added or edited on the next screen shows up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, Object> params = new HashMap<>();
        // Only the user id is sent, so the list holds all of that user's addresses.
        params.put("intCid", userInfo.getId());
        SalesApi.getCustomerAddress(context, params, new ManageAddressListCallback(this));
    }
}
