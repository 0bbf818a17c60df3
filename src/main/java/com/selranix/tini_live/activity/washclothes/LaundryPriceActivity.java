/*
 * Builds a price list browser. On start it requests all clothing types, links each top-level type
 * (father id -1) to its child types, and hands the tree to a pager adapter with a title indicator
 * on top. Replies reach onResult and are routed by task code: 1 for the type list, and 2 for
 * search results. Search results are shown as a plain list of names and dry-clean prices in place
 * of the paged content.
 */
package com.selranix.tini_live.activity.washclothes;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.LaundryPriceFragmentAdapter;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.entity.ClothingType;
import com.selranix.tini_live.entity.LaundryPriceInfo;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.views.TitlePageIndicator;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.List;

public class LaundryPriceActivity extends BaseActivity implements ResultListener{

    private ViewPager viewPager;
    private TitlePageIndicator pageIndicator;

    private FragmentManager fragmentManager;
    EditText searchEdit;

    Context activityContext;
    private List<ClothingType> typeList;
    private ListView priceList;
    LinearLayout searchLayout;
    LinearLayout contentLayout;
    private Button closeButton;
    private int typeRequestCode = 1;
    int searchRequestCode = 2;

    private SmoothProgressBar progressBar;

    @Override
    protected void initView() {

        viewPager = (ViewPager) findViewById(R.id.pager);
        // Keeps up to five pages on each side alive, so their fragments keep their loaded lists
        // while the user swipes.
        viewPager.setOffscreenPageLimit(5);

        pageIndicator = (TitlePageIndicator) findViewById(R.id.indicator);
        searchEdit = (EditText) findViewById(R.id.met_search);
        priceList=(ListView)findViewById(R.id.mlist_laundry_price);
        searchLayout=(LinearLayout)findViewById(R.id.layout_search);
        contentLayout=(LinearLayout)findViewById(R.id.layout_content);
        closeButton=(Button)findViewById(R.id.mbt_close);
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);

        searchEdit.setHint("请输入衣物类型，例如（衬衫）");
        // Uses activityContext, so onCreate must assign it before calling initView; task code 1
        // routes the reply to the type-list branch.
        TiniApi.getClothingType(activityContext, null, this, typeRequestCode);
    }

    @Override
    protected void initData() {
        searchEdit.setOnEditorActionListener(new PriceSearchEditorActionListener(this));
        closeButton.setOnClickListener(new PriceToggleClickListener(this));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laundry_price);
        setActionBarTitle("价目表", true);
        fragmentManager = getSupportFragmentManager();
        activityContext = this;
        initView();
        initData();
    }

    @Override
    public void onStateChanged(int taskType) {
        showProgressDialog("加载中...");
    }

    @Override
    public void onResult(WebServiceResult result, int taskType) {
        if (taskType == typeRequestCode) {
            if (result.isSuccess()) {
                List<ClothingType> clothingTypeList
                        = new Gson().fromJson(result.getJsonSet(), new ClothingTypeListToken(this).getType());
                // First pass: each top-level type at position i of the full list gets tag id (i +
                // 1) * 10, so position 2 gives 30. Tags therefore never equal 0 or 1, the
                // fragment's refresh and load-more codes.
                typeList = new ArrayList<ClothingType>();
                for (int i = 0; i < clothingTypeList.size(); i++) {
                    if (clothingTypeList.get(i).getFatherId().equals("-1")) {
                        ClothingType type = clothingTypeList.get(i);
                        type.setTagId((i + 1) * 10);
                        typeList.add(type);
                    }
                }
                for (int i = 0; i < typeList.size(); i++) {
                    // Second pass: each child is appended to its parent and tagged with the
                    // parent's tag plus the child count so far, so the children of tag 30 become
                    // 31, 32 and so on. The fragment tells parents from children by tag % 10.
                    for (int j = 0; j < clothingTypeList.size(); j++) {
                        if (typeList.get(i).getId().equals(clothingTypeList.get(j).getFatherId())) {
                            ClothingType type = clothingTypeList.get(j);
                            typeList.get(i).getChild().add(type);
                            type.setTagId(typeList.get(i).getTagId() + typeList.get(i).getChild().size());
                        }
                    }
                }
                dismissProgressDialog();
                LaundryPriceFragmentAdapter adapter = new LaundryPriceFragmentAdapter(fragmentManager, typeList,
                        result.getServerUrl(), progressBar);
                viewPager.setAdapter(adapter);
                pageIndicator.setViewPager(viewPager);
            } else {
                dismissProgressDialog();
                ToastUtil.showToast(activityContext, result.getMessage());
            }
        }else if(taskType==searchRequestCode){
            dismissProgressDialog();
            if (result.isSuccess()) {
                System.out.println(result.getJsonSet());
                List<LaundryPriceInfo> searchList = new Gson().fromJson(result.getJsonSet(), new LaundryPriceActivityToken(this).getType());
                List<String> rows = new ArrayList<String>();
                for (LaundryPriceInfo info : searchList) {
                    // Each row is the item name and its dry-clean price in yuan, separated by two
                    // spaces.
                    rows.add(info.getCIName() + "  ￥" + info.getCIDryCleanPrice());
                }
                priceList.setAdapter(new ArrayAdapter<String>(activityContext, android.R.layout.simple_list_item_1, rows));
                // Hides the paged content and shows the search result layout in its place.
                contentLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
            } else {
                dismissProgressDialog();
                ToastUtil.showToast(activityContext, result.getMessage());
            }
        }
    }

    @Override
    public void onFailed(int taskType) {
        // Only the dialog is dismissed; no message is shown for a failed request.
        dismissProgressDialog();
    }
}
