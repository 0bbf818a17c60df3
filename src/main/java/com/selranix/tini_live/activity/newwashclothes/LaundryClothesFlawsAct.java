/*
 * Lets the user pick clothing flaws from a grid loaded by WashClothingApi.getDefectInfo, whose
 * reply goes to FlawsListCallback. Each selection change arrives through onSelectionChanged, which
 * rebuilds a comma-separated flawsText. The submit button is enabled only while something is
 * picked, and ReturnFlawsClickListener handles the submit click.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.api.WashClothingApi;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 衣服瑕疵选择
 */
public class LaundryClothesFlawsAct extends BaseActivity implements FlawSelectListener {
    SmoothProgressBar progressBar;
    GridView flawsGrid;
    private Button submitBtn;
    ClothesFlawsAdapter flawsAdapter;
    String flawsText;

    @Override
    public void onSelectionChanged(HashMap<Integer, String> selection) {
        // Values are joined in the HashMap's iteration order, not the order in which they were
        // ticked; for example, {1:"Stain", 3:"Tear"} could build "Stain,Tear," and then
        // "Stain,Tear".
        Iterator<Map.Entry<Integer, String>> iter = selection.entrySet().iterator();
        flawsText = "";
        while (iter.hasNext()) {
            Map.Entry<Integer, String> entry = iter.next();
            flawsText = flawsText + selection.get(entry.getKey()) + ",";
        }
        // An empty selection leaves flawsText as "" and disables submit.
        if (flawsText.equals("")) {
            submitBtn.setEnabled(false);
        } else {
            submitBtn.setEnabled(true);
            // The last character, the trailing comma, is dropped only when the text is longer than
            // two characters.
            flawsText = (flawsText.length() > 2) ? flawsText.substring(0, flawsText.length() - 1) : flawsText;
        }
    }

    @Override
    protected void initView() {
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);
        flawsGrid = (GridView) findViewById(R.id.laundry_flaws_gv);
        submitBtn = (Button) findViewById(R.id.laundry_clothes_flaws_submit);

//        加载瑕疵列表
        WashClothingApi.getDefectInfo(null,
                new FlawsListCallback(this));
    }


    @Override
    protected void initData() {

//        返回数据到衣服详情数据中
        submitBtn.setOnClickListener(new ReturnFlawsClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laundry_clothes_flaws);
        setActionBarTitle("瑕疵", true);
        initView();
        initData();
    }


}
