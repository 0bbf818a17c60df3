/*
 * Shows a three-level area picker (province, city, district) in one list view. initData asks
 * TiniApi for the province list, using request type 0. Each reply comes back through onResult,
 * which stores the request type as currentLevel, decodes the JSON list for that level with Gson
 * and sets a new AreaAdapter. Taps on list items go to AreaItemClickListener. The back key steps
 * currentLevel down one level, redisplaying the cached provinceList or cityList, and leaves the
 * screen only from level 0.
 */
package com.selranix.tini_live.activity.myself;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.AreaAdapter;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.entity.AreaInfo;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.net.ToastUtil;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.List;

/**
 * ClassName: ManagementAreaActivity
 * 地区管理
 */
public class ManagementAreaActivity extends BaseActivity implements ResultListener {

    TextView tvShowArea;
    String provinceCode;
    String cityCode;
    String districtCode;
    String provinceName;
    String cityName;
    String districtName;
    private ListView areaListView;
    /**
     * Holds "0", "1" or "2" as a string so onKeyDown can compare it with equals; the values match
     * the int request types levelProvince, levelCity and levelDistrict.
     */
    String currentLevel = "0";
    /**
     * The decoded lists are cached so the back key can show an earlier level again without sending
     * a new request.
     */
    private List<AreaInfo> provinceList = null;
    private List<AreaInfo> cityList = null;
    private List<AreaInfo> districtList = null;
    private int levelProvince = 0;
    int levelCity = 1;
    int levelDistrict = 2;
    private SmoothProgressBar progressBar;

    @Override
    public void onStateChanged(int requestType) {
        // The bar is shown when any request starts; in this class it is hidden only in onFailed.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(WebServiceResult result, int requestType) {
        // This is set before the success check, so a failed city request still moves the level to
        // "1", and the next back press then restores the province list.
        currentLevel = requestType + "";
        if (requestType == levelProvince) {
            if (result.isSuccess()) {
                // The token's getType() gives Gson the full generic List type, which a plain class
                // literal cannot carry.
                provinceList = new Gson().fromJson(result.getJsonSet(), new ProvinceListToken(ManagementAreaActivity.this).getType());
                AreaAdapter areaAdapter = new AreaAdapter(context, provinceList);
                areaListView.setAdapter(areaAdapter);
            } else {
                ToastUtil.showToast(context, result.getMessage());
            }
        }
        // The three checks are separate ifs, not else-ifs, but the levels are distinct ints, so at
        // most one branch runs per reply.
        if (requestType == levelCity) {
            if (result.isSuccess()) {
                cityList = new Gson().fromJson(result.getJsonSet(), new CityListToken(ManagementAreaActivity.this).getType());

                AreaAdapter areaAdapter = new AreaAdapter(context, cityList);
                areaListView.setAdapter(areaAdapter);
            } else {
                ToastUtil.showToast(context, result.getMessage());
            }
        }
        if (requestType == levelDistrict) {
            if (result.isSuccess()) {
                districtList = new Gson().fromJson(result.getJsonSet(), new TownListToken(ManagementAreaActivity.this).getType());
                AreaAdapter areaAdapter = new AreaAdapter(context, districtList);
                areaListView.setAdapter(areaAdapter);
            } else {
                ToastUtil.showToast(context, result.getMessage());
            }
        }
    }

    @Override
    protected void initView() {
        tvShowArea = (TextView) findViewById(R.id.mtv_show_area);
        areaListView = (ListView) findViewById(R.id.mlv_area);
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);
    }

    @Override
    public void onFailed(int requestType) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        HashMap requestValue = new HashMap<>();
        // strType carries the level number (0 here), and strCode "-1" is sent for the top level,
        // which has no parent code; the same int is passed as the request type so onResult can
        // match the reply to its level.
        requestValue.put("strType", levelProvince + "");
        requestValue.put("strCode", "-1");
        TiniApi.getAreaInfo(context, requestValue, this, levelProvince);
        // The click listener is attached after the request is sent, so a tap can arrive before
        // provinceList is filled.
        areaListView.setOnItemClickListener(new AreaItemClickListener(this));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_area);
        setActionBarTitle("地区", true);
        initView();
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Only the first key-down of a back press is handled here; held-key repeats and all other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (currentLevel.equals("1")) {
                currentLevel = "0";
                // Back at province level the heading is cleared; returning to city level shows
                // provinceName instead.
                tvShowArea.setText("");
                AreaAdapter areaAdapter = new AreaAdapter(context, provinceList);
                areaListView.setAdapter(areaAdapter);
            } else if (currentLevel.equals("2")) {
                currentLevel = "1";
                tvShowArea.setText(provinceName);
                AreaAdapter areaAdapter = new AreaAdapter(context, cityList);
                areaListView.setAdapter(areaAdapter);
            } else {
                // At level 0, or any other value, the default handling runs and the activity
                // closes.
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        // Returning false without calling super means the back press only steps up a level and the
        // activity stays open.
        return flag;
    }
}
