/*
 * Lists the car-wash services fetched from the server so the user can pick one. initView sends the
 * request with id "-1" under request code 1001. onResult decodes the returned JSON into a list of
 * CarWashServiceInfo and binds it, together with the server base URL, to CarWashServiceAdapter.
 * Item clicks go to CarWashServiceItemClickListener, which holds this activity.
 */
package com.selranix.tini_live.activity.washcar;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.washcar.adapter.CarWashServiceAdapter;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.entity.car.CarWashServiceInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.TiniApi;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.List;

public class CarWashServiceActivity extends BaseActivity implements ResultListener {

    private ListView serviceList;
    private CarWashServiceAdapter serviceAdapter;
    /**
     * services and serverUrl stay null until a successful 1001 result. serverUrl is the base URL
     * returned with that result, and it is passed on to the adapter.
     */
    List<CarWashServiceInfo> services;
    String serverUrl;
    private SmoothProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_wash_service);
        setActionBarTitle("服务项目", true);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        serviceList = (ListView) findViewById(R.id.lv_car_wash_service);
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);
        HashMap<String, Object> params = new HashMap<>();
        params.put("intId", "-1");
        // The request is sent from initView, before initData attaches the click listener. onResult
        // handles it under request code 1001.
        TiniApi.getCarWashInfo(context, params, this, 1001);
    }

    @Override
    protected void initData() {
        serviceList.setOnItemClickListener(new CarWashServiceItemClickListener(this));
    }

    @Override
    public void onStateChanged(int state) {
        // Every state change shows the bar; the state value is not checked.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(WebServiceResult result, int requestCode) {
        switch (requestCode) {
            case 1001:
                if (result.isSuccess()) {
                    Gson gson = new Gson();
                    // Gson needs the generic list type from CarWashServiceListType, because a
                    // plain class literal cannot carry the element type of a List.
                    services = gson.fromJson(result.getJsonSet(), new CarWashServiceListType(this).getType());
                    serverUrl = result.getServerUrl();
                    serviceAdapter = new CarWashServiceAdapter(context, serverUrl, services);
                    serviceList.setAdapter(serviceAdapter);
                } else {
                    ToastUtil.showToast(context, result.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailed(int i) {
        // A failure only hides the bar; no message is shown to the user.
        progressBar.setVisibility(View.GONE);
    }

}
