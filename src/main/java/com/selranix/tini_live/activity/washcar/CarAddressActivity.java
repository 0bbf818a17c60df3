/*
 * Collects a detailed car address. It shows the location passed in by the caller and waits for the
 * floating button, whose listener receives this activity.
 */
package com.selranix.tini_live.activity.washcar;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.widget.EditText;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;

public class CarAddressActivity extends BaseActivity {
    private TextView locationView;
    /**
     * These are package-private so same-package helpers that get this activity, such as the
     * confirm listener, can reach the input and the values taken from the extras.
     */
    EditText addressInput;
    String provinceName;
    String cityName;
    String districtName;
    String location;
    String currPoint;
    private FloatingActionButton submitButton;

    @Override
    protected void initView() {
        // All five values come from intent extras. A missing extra gives null, and for Location
        // the view then shows empty text.
        provinceName = getIntent().getStringExtra("ProvinceName");
        cityName = getIntent().getStringExtra("CityName");
        districtName = getIntent().getStringExtra("DistrictName");
        location = getIntent().getStringExtra("Location");
        currPoint = getIntent().getStringExtra("CurrPoint");
        locationView = (TextView) findViewById(R.id.tv_location);
        addressInput = (EditText) findViewById(R.id.et_address);
        submitButton = (FloatingActionButton) findViewById(R.id.fab);
        locationView.setText(location);
    }

    @Override
    protected void initData() {
        // The listener is only attached after initView, because submitButton is looked up there.
        submitButton.setOnClickListener(new AddressConfirmListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_address);
        setActionBarTitle("详细地址", true);
        initView();
        initData();
    }
}
