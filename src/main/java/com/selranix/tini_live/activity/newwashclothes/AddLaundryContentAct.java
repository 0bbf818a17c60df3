/*
 * Shows one laundry activity passed in the "activityInfo" intent extra and splits its name into a
 * type label and a bracketed discount. It wires buttons that change the item count, pick flaws and
 * add the item to the basket. onCreate reads the extra and parses its price before initView and
 * initData run, because both use those fields. The basket is kept as JSON under "clothesOrderList"
 * in the TINI_SETTING preferences and is reloaded in onResume, so changes made on other screens
 * are seen when the user comes back. Each listener is constructed with this activity and can reach
 * its package-visible fields.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.washclothes.ClothesOrderInfo;
import com.selranix.tini_live.entity.washclothes.LaundryActivitiesInfo;
import com.selranix.tini_live.net.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增洗衣类型
 */
public class AddLaundryContentAct extends BaseActivity {
    private TextView typeTv, discountTv,descTv;
    TextView feesTv;
    TextView allClothesNumTv;
    TextView allMoneyTv,clothesNumTv;
    private Button reduceBtn,addBtn;
    Button addClothesBtn;
    private Button addXiciBtn;
    LaundryActivitiesInfo activityInfo;
    /**
     * Item count for this activity, reset to 0 in initView.
     */
    int count;
    /**
     * Unit price parsed from the activity's price string in onCreate; a non-numeric string throws
     * NumberFormatException there.
     */
    double price;
    EditText xiciDesEt;
    PrefsHelper settings2;
    /**
     * Basket contents, reloaded from preferences on every onResume; it is an empty list when
     * nothing is stored.
     */
    List<ClothesOrderInfo> clothesOrders;



    @Override
    protected void initView() {
        typeTv = (TextView) findViewById(R.id.laundry_type_tv);
        discountTv = (TextView) findViewById(R.id.laundry_discount_tv);
        reduceBtn = (Button) findViewById(R.id.laundry_reduce_btn);
        addBtn = (Button) findViewById(R.id.laundry_add_btn);
        addXiciBtn= (Button) findViewById(R.id.laundry_add_xici_btn);
        addClothesBtn= (Button) findViewById(R.id.btn_laundry_add_clothes);
        clothesNumTv= (TextView) findViewById(R.id.laundry_clothes_num_tv);
        allClothesNumTv = (TextView) findViewById(R.id.laundry_all_clothesnum_tv);
        allMoneyTv = (TextView) findViewById(R.id.laundry_all_money_tv);
        feesTv = (TextView) findViewById(R.id.tv_add_laundry_fees);
        xiciDesEt = (EditText) findViewById(R.id.laundry_xiaci_des_et);
        descTv = (TextView) findViewById(R.id.tv_desc);
//        加载活动信息
        descTv.setText(activityInfo.getActDescript());
        // Example: for "Shirts(20% off)", the label gets "Shirts" and the discount view gets the
        // text after "(" up to, but not including, the last character, giving "20% off".
        if (activityInfo.getActName().contains("(")) {
            discountTv.setVisibility(View.VISIBLE);
            int index = activityInfo.getActName().indexOf("(");
            typeTv.setText(activityInfo.getActName().substring(0, index));
            discountTv.setText(activityInfo.getActName().substring(index + 1, activityInfo.getActName().length() - 1));
        } else {
            typeTv.setText(activityInfo.getActName());
            discountTv.setVisibility(View.GONE);
        }

        // The count starts at 0 each time the views are set up.
        count = 0;
    }

//    设置点击事件
    @Override
    protected void initData() {

//        洗衣件数点击减
        reduceBtn.setOnClickListener(new DecreaseCountListener(this));

//        洗衣件数点击加
        addBtn.setOnClickListener(new IncreaseCountListener(this));

//        弹出瑕疵的点击列表
        addXiciBtn.setOnClickListener(new OpenFlawsClickListener(this));

//        加入洗衣篮
        addClothesBtn.setOnClickListener(new AddToBasketClickListener(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled. Request 9999 returns the chosen flaws as the string extra
        // "clothesFlows", which is written into the flaw box with the cursor moved to its end.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 9999:
                    String flows = (String) data
                            .getSerializableExtra("clothesFlows");
                    xiciDesEt.setText(flows);
                    xiciDesEt.setSelection(flows.length());
                    break;
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_laundry_content);
        setActionBarTitle("我要洗衣", true);
        // Precondition: the launching intent carries a LaundryActivitiesInfo under "activityInfo";
        // the price and the views in initView both read it.
        activityInfo = (LaundryActivitiesInfo) getIntent().getSerializableExtra("activityInfo");
        price = Double.parseDouble(activityInfo.getPrices());
        settings2 = PrefsHelper.getInstanceForName(context, "TINI_SETTING");
        // initView must run before initData, because initData attaches listeners to the buttons
        // that initView looks up.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
//        读取洗衣篮的数据
        Gson gson = new Gson();
        // An absent or empty value means an empty basket; otherwise the JSON is parsed as a
        // List<ClothesOrderInfo> through the type token.
        String orders = settings2.getString("clothesOrderList", "");
        if (orders == null || orders.equals("")) {
            clothesOrders = new ArrayList<>();
        } else {
            clothesOrders = gson.fromJson(orders, new ClothesOrderListTypeToken(this).getType());
        }
    }
}
