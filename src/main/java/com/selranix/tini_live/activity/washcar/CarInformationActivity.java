/*
 * Lists the user's cars and lets them add one from a form inside the list footer. Server calls go
 * through TiniApi with request code 1002 to load the list and 1001 to add a car, and all replies
 * come back through onStateChanged, onResult and onFailed. After a car is added, the footer form
 * is hidden by out-animations, and onAnimationEnd switches it back to the plain menu. The brand is
 * picked on another screen and comes back through onActivityResult.
 */
package com.selranix.tini_live.activity.washcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.washcar.adapter.CarInfoAdapter;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.entity.car.AtoZSortInfo;
import com.selranix.tini_live.entity.car.CarInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.adapter.ProvinceDropdownAdapter;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Request code 1001 is used both for the add-car API call and for the brand-picker activity
 * result. The two never mix, because they arrive through different callbacks.
 */
public class CarInformationActivity extends BaseActivity implements Animation.AnimationListener, ResultListener {
    AutoCompleteTextView carCardInput;
    TextView brandView;
    private ListView carListView;
    private View footerView;
    Button cancelButton;
    Button saveButton;
    EditText carColorInput;
    private SmoothProgressBar progressBar;
    LinearLayout addCarLayout;
    Animation itemInAnim;
    Animation menuLeftInAnim;
    Animation menuRightInAnim;
    Animation itemOutAnim;
    Animation menuLeftOutAnim;
    Animation menuRightOutAnim;
    LinearLayout menuLayout;
    LinearLayout menuSelectorLayout;
    /**
     * Starts empty so the first adapter can be built before the load reply arrives. A successful
     * load replaces the whole list.
     */
    private List<CarInfo> carList = new ArrayList<>();
    private ProvinceDropdownAdapter provinceAdapter;

    @Override
    public void onStateChanged(int requestCode) {
        // Loading the list shows only the slim progress bar. Adding a car blocks the screen with a
        // dialog.
        if (requestCode == 1002) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (requestCode == 1001) {
            showProgressDialog("提交中...");
        }
    }

    @Override
    public void onResult(WebServiceResult result, int requestCode) {
        if (requestCode == 1001) {
            if (result.isSuccess()) {
                // 新增车辆
                CarInfo car = new CarInfo();
                car.setCarInfoId(result.getJsonSet()); // 车辆ID
                car.setCarCard(carCardInput.getText().toString());
                car.setCarBrand(brandView.getText().toString());
                car.setCarColor(carColorInput.getText().toString());
                car.setCarBrandId((Integer) brandView.getTag());
                car.save();
                // A load reply whose JSON parsed to null can leave the list null, so it is rebuilt
                // before the insert.
                if (carList == null) {
                    carList = new ArrayList<>();
                }
                // Inserted at index 0 so the new car shows first. A new adapter is built instead
                // of notifying the old one.
                carList.add(0, car);
                CarInfoAdapter carInfoAdapter = new CarInfoAdapter(application, context, carList);
                carListView.setAdapter(carInfoAdapter);

                // The three out-animations hide the form and its buttons once they end, through
                // onAnimationEnd.
                addCarLayout.startAnimation(itemOutAnim);
                cancelButton.startAnimation(menuLeftOutAnim);
                saveButton.startAnimation(menuRightOutAnim);
            } else {
                ToastUtil.showToast(context, result.getMessage());
            }
        } else if (requestCode == 1002) {
            if (result.isSuccess()) {
                // The type token gives Gson the generic List<CarInfo> type. Gson returns null for
                // empty input, which the check below guards.
                carList = new Gson().fromJson(result.getJsonSet(), new CarListTypeToken(this).getType());
                if (carList != null) {
                    CarInfoAdapter carInfoAdapter = new CarInfoAdapter(application, context, carList);
                    carListView.setAdapter(carInfoAdapter);
                }
            } else {
                ToastUtil.showToast(context, result.getMessage());
            }
        }
    }

    @Override
    protected void initView() {
        carListView = (ListView) findViewById(R.id.lv_car);
        // Inflated with no parent, because the ListView adopts it as a footer.
        footerView = LayoutInflater.from(context).inflate(R.layout.footer_common_additem, null);
        ((TextView) footerView.findViewById(R.id.tv_desc)).setText("添加新车辆");
        addCarLayout = (LinearLayout) footerView.findViewById(R.id.layout_add_car);
        menuSelectorLayout = (LinearLayout) footerView.findViewById(R.id.layout_menu_selecter);
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);
        menuLayout = (LinearLayout) footerView.findViewById(R.id.layout_menu);
        cancelButton = (Button) footerView.findViewById(R.id.bt_cancel);
        saveButton = (Button) footerView.findViewById(R.id.bt_sava);
        carCardInput = (AutoCompleteTextView) footerView.findViewById(R.id.auto_et_car_card);
        brandView = (TextView) footerView.findViewById(R.id.tv_car_brand);
        carColorInput = (EditText) footerView.findViewById(R.id.et_car_color);
        itemInAnim = AnimationUtils.loadAnimation(context, R.anim.footer_item_anim_in);
        menuLeftInAnim = AnimationUtils.loadAnimation(context, R.anim.footer_menu_left_in);
        menuRightInAnim = AnimationUtils.loadAnimation(context, R.anim.footer_menu_right_in);
        itemOutAnim = AnimationUtils.loadAnimation(context, R.anim.footer_item_anim_out);
        menuLeftOutAnim = AnimationUtils.loadAnimation(context, R.anim.footer_menu_left_out);
        menuRightOutAnim = AnimationUtils.loadAnimation(context, R.anim.footer_menu_right_out);
        // The footer is added before setAdapter, which older ListView versions require.
        carListView.addFooterView(footerView);
        // An adapter over the still-empty list lets the footer show right away while the load
        // request runs.
        CarInfoAdapter carInfoAdapter = new CarInfoAdapter(application, context, carList);
        carListView.setAdapter(carInfoAdapter);
        HashMap<String, Object> params = new HashMap<>();
        params.put("intCid", userInfo.getId());
        TiniApi.getCarInfo(context, params, this, 1002);
        // Drop-down suggestions for the plate field come from the province string array.
        provinceAdapter = new ProvinceDropdownAdapter<>(this, android.R.layout.simple_dropdown_item_1line, getResources().getStringArray(R.array.province), -1);
        carCardInput.setAdapter(provinceAdapter);
    }

    /**
     * Either request can fail, so both the dialog and the bar are cleared whatever the code.
     */
    @Override
    public void onFailed(int requestCode) {
        dismissProgressDialog();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        carListView.setOnItemClickListener(new CarListItemClickListener(this));
        footerView.setOnClickListener(new FooterClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
        brandView.setOnClickListener(new BrandClickListener(this));
        carCardInput.addTextChangedListener(new CarCardTextWatcher(this));
        // Only the out-animations get this listener. The in-animations end without any callback
        // here.
        itemOutAnim.setAnimationListener(this);
        menuLeftOutAnim.setAnimationListener(this);
        menuRightOutAnim.setAnimationListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The brand picker returns an AtoZSortInfo under "result". Its text is shown, and its sort
        // id is kept as the view tag for the next save.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            AtoZSortInfo s = ((AtoZSortInfo) data.getExtras().getSerializable("result"));
            if (s != null) {
                brandView.setText(s.getSubjectStr());
                brandView.setTag(s.getSortId());
            } else {
                ToastUtil.showToast(context, "车辆品牌数据丢失");
            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Each out-animation hides its own view. The left and right button animations also hide the
     * selector row. After any of the three, the plain menu is made visible again.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == itemOutAnim) {
            addCarLayout.setVisibility(View.GONE);
        }
        if (animation == menuLeftOutAnim) {
            cancelButton.setVisibility(View.GONE);
            menuSelectorLayout.setVisibility(View.GONE);
        }
        if (animation == menuRightOutAnim) {
            saveButton.setVisibility(View.GONE);
            menuSelectorLayout.setVisibility(View.GONE);
        }
        menuLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_information);
        setActionBarTitle("车辆信息", true);
        initView();
        initData();
    }
}
