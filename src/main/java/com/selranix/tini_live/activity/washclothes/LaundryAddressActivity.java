/*
 * Shows the location passed in by the caller and lets the user type a detailed address beneath it.
 * The confirm button's listener receives this activity, and through it the intent values that
 * initView reads. initView must run before initData, because the listener is attached to the
 * button that initView looks up.
 */
package com.selranix.tini_live.activity.washclothes;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.widget.EditText;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;

public class LaundryAddressActivity extends BaseActivity {

    private TextView locationView;
    EditText addressEdit;
    String location;

    private FloatingActionButton confirmButton;

    String currPoint, provinceName, cityName, districtName;

    @Override
    protected void initView() {

        // Province, city, district and point are only stored here for the confirm listener; only
        // Location is shown on screen.
        provinceName = getIntent().getStringExtra("ProvinceName");
        cityName = getIntent().getStringExtra("CityName");
        districtName = getIntent().getStringExtra("DistrictName");
        location = getIntent().getStringExtra("Location");
        currPoint = getIntent().getStringExtra("CurrPoint");

        locationView = (TextView) findViewById(R.id.tv_location);

        addressEdit = (EditText) findViewById(R.id.et_address);

        locationView.setText(location);

        confirmButton = (FloatingActionButton) findViewById(R.id.fab);
    }

    @Override
    protected void initData() {
        confirmButton.setOnClickListener(new AddressConfirmClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laundry_address);
        setActionBarTitle("详细地址", true);
        initView();
        initData();
    }
}
