/*
 * Lets the user pick a car brand from an A-to-Z list with a letter side bar and a filter box. The
 * brand list is cached in the static allBrands. The first open in a process starts
 * BrandLoadThread, and later opens bind the cached list at once. A successful server result is
 * parsed on a BrandParseThread, while state changes and failures post messages 2 and 3 to the
 * BrandHandler. filterBrands narrows the adapter as text is typed, and saveSortMarks reduces each
 * sort mark to one letter and stores the list with LitePal.
 */
package com.selranix.tini_live.activity.washcar;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.washcar.adapter.AtoZSortAdapter;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.entity.car.AtoZSortInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.util.CharacterParser;
import com.selranix.tini_live.views.ClearEditText;
import com.selranix.tini_live.views.SideBar;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SelectCarBrandActivity extends BaseActivity implements ResultListener {

    private ClearEditText filterEdit;
    SmoothProgressBar progressBar;
    ListView brandList;
    AtoZSortAdapter brandAdapter;
    private SideBar sideBar;
    private CharacterParser pinyinUtil;
    /**
     * The handler is created in the field initializer, so it exists before onCreate and before any
     * ResultListener callback can post to it.
     */
    Handler handler = new BrandHandler(this);

    /**
     * Static, so it outlives each activity instance for the life of the process. It is null until
     * the first load completes.
     */
    static List<AtoZSortInfo> allBrands;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_brand_select);
        setActionBarTitle("汽车品牌", true);
        pinyinUtil = CharacterParser.getInstance();
        initView();
        initData();
    }

    @Override
    protected void initView() {
        filterEdit = (ClearEditText) findViewById(R.id.ce_filter_edit);
        brandList = (ListView) findViewById(R.id.lv_car_info);
        sideBar = (SideBar) findViewById(R.id.sideBar);
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);
        // With no cached list, the adapter is not created here, and filterBrands does nothing
        // until it exists.
        if (allBrands == null) {
            Thread loadThread = new BrandLoadThread(this);
            loadThread.start();
        } else {
            brandAdapter = new AtoZSortAdapter(context, allBrands);
            brandList.setAdapter(brandAdapter);
        }
    }

    @Override
    protected void initData() {
        brandList.setOnItemClickListener(new CarBrandItemClickListener(this));
        sideBar.setOnTouchingLetterChangedListener(new CarBrandSideBarListener(this));
        filterEdit.addTextChangedListener(new FilterTextWatcher(this));
    }

    void filterBrands(String filterStr) {
        // Typing before the list and adapter exist is ignored.
        if (allBrands == null || brandAdapter == null) return;
        List<AtoZSortInfo> filteredItems = new ArrayList<>();
        if (filterStr.isEmpty()) {
            // An empty filter hands the adapter the cached list itself, not a copy.
            filteredItems = allBrands;
        } else {
            filteredItems.clear();
            for (AtoZSortInfo brandSortInfo : allBrands) {
                String subject = brandSortInfo.getSubjectStr();
                // A brand matches when the filter appears anywhere in its subject, or when the
                // pinyin of the subject from CharacterParser starts with the filter.
                if (subject.indexOf(filterStr.toString()) != -1 || pinyinUtil.toPinyin(subject).startsWith(filterStr.toString())) {
                    filteredItems.add(brandSortInfo);
                }
            }
        }
        brandAdapter.updateItems(filteredItems);
    }

    @Override
    public void onStateChanged(int state) {
        // Every state change posts message 2; the state value is not checked.
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onResult(WebServiceResult result, int requestCode) {
        // requestCode is not checked, so every successful result is parsed, off the main thread,
        // by a new thread.
        if (result.isSuccess()) {
            Thread parseThread = new BrandParseThread(this, result.getJsonSet());
            parseThread.start();
        } else {
            ToastUtil.showToast(context, result.getMessage());
        }
    }

    @Override
    public void onFailed(int i) {
        handler.sendEmptyMessage(3);
    }

    /**
     * Each sort mark must be non-empty, because substring(0, 1) needs at least one character.
     */
    void saveSortMarks(List<AtoZSortInfo> sortInfos) {
        for (AtoZSortInfo atoZSortInfo : sortInfos) {
            String letter = atoZSortInfo.getSortMark().substring(0, 1).toUpperCase();
            // Worked cases: a mark "bmw" becomes "B", while "3 series" or a mark starting with a
            // Chinese character becomes "#".
            if (letter.matches("[A-Z]")) {
                atoZSortInfo.setSortMark(letter.toUpperCase());
            } else {
                atoZSortInfo.setSortMark("#");
            }
        }
        // Stores the whole list through LitePal once every mark has been rewritten.
        DataSupport.saveAll(sortInfos);
    }

}
