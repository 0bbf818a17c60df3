/*
 * Form for creating or editing one delivery address, with the mode chosen by pageTag. In edit mode
 * the passed SchedulePerson fills the area, street, name and phone, and the delete button is
 * shown. In add mode the fields start empty and the delete button is hidden. Tapping the area
 * opens the area picker, whose choice comes back through a broadcast receiver registered in
 * onCreate and removed in onDestroy. Saving and deleting go through their click listeners, and
 * isValidContact checks a phone number.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.SchedulePerson;

/**
 * Adds (pageTag "1") or edits and deletes (pageTag "2", the address under "receiverInfo") one
 * delivery address. The area is picked on ManagementAreaActivity and comes back by broadcast.
 */
public class ModifyAddressAct extends BaseActivity {
    TextView areaText;
    EditText addressView;
    EditText nameView;
    EditText phoneInput;
    private LinearLayout areaLayout;
    private Button saveButton;
    private Button deleteButton;
    private AddressChangeReceiver areaReceiver;

    /**
     * pageTag as passed: "2" edits, and any other value adds.
     */
    String mode;
    SchedulePerson person;
    /**
     * The area parts start as empty strings; in edit mode they are taken from the passed address.
     */
    String provinceName = "";
    String cityName = "";
    String townName = "";
    String contactPhone;
    /**
     * Service the address belongs to: 1006 is 替你买.
     */
    String serviceType = "1006";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_address);
        // pageTag must be present, because it is compared with equals right away.
        mode = getIntent().getStringExtra("pageTag");
        setActionBarTitle(mode.equals("2") ? "修改收货地址" : "新增收货地址", true);
        initView();
        initData();
        // Must be paired with the unregister in onDestroy; a receiver left registered leaks this
        // activity.
        areaReceiver = new AddressChangeReceiver(this);
        registerReceiver(areaReceiver, new IntentFilter("com.selranix.tini_live.addarea"));
    }

    @Override
    protected void initView() {
        areaLayout = (LinearLayout) findViewById(R.id.layout_area);
        areaText = (TextView) findViewById(R.id.tv_area);
        addressView = (EditText) findViewById(R.id.et_address);
        nameView = (EditText) findViewById(R.id.et_name);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        saveButton = (Button) findViewById(R.id.bt_save);
        deleteButton = (Button) findViewById(R.id.bt_delete);
    }

    @Override
    protected void initData() {
        if (mode.equals("2")) {
            // Edit mode needs the address under receiverInfo. Its province, city and town are kept
            // in separate fields and also shown joined in one line.
            person = (SchedulePerson) getIntent().getSerializableExtra("receiverInfo");
            provinceName = person.getProvinceName();
            cityName = person.getCityName();
            townName = person.getTownName();
            areaText.setText(provinceName + cityName + townName);
            addressView.setText(person.getAddress());
            nameView.setText(person.getCRealName());
            phoneInput.setText(person.getCMobile());
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(new DeleteAddressClickListener(this));
        } else {
            deleteButton.setVisibility(View.GONE);
        }
        areaLayout.setOnClickListener(new ManagementAreaClickListener(this));
        saveButton.setOnClickListener(new AddressSaveClickListener(this));
    }

    /**
     * A mobile number (11 digits starting with 1) or a fixed line with area code, e.g.
     * 0755-12345678.
     */
    static boolean isValidContact(String phone) {
        // matches needs the whole string to fit. 13812345678 passes; 0101234567 passes as a
        // three-digit area code plus seven digits with no hyphen; 12345 fails.
        return phone.matches("1\\d{10}") || phone.matches("0\\d{2,3}-?\\d{7,8}");
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in onCreate.
        unregisterReceiver(areaReceiver);
        super.onDestroy();
    }
}
