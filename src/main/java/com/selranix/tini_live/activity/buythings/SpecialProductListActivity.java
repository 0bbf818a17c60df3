/*
 * Lists the products of one special type, taken from the intent, in a two-column grid under a
 * title from the intent. The first page loads from initData. The scroll listener and the list
 * callback are both built with this screen and share smallIndex, productRecycler, noDataView and
 * adapter through package-visible fields.
 */
package com.selranix.tini_live.activity.buythings;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.buythings.adapter.ProductsListRecycleViewAdp;
import com.selranix.tini_live.api.TiniSalesApi;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;

public class SpecialProductListActivity extends BaseActivity {
    private TextView titleView;
    private LinearLayout buyLayout;
    private LinearLayout breakLayout;
    RecyclerView productRecycler;
    SmoothProgressBar progressBar;
    TextView noDataView;

    GridLayoutManager layoutManager;

    /**
     * The paging index is sent as intSmallIndex. It starts at 1 and is an int, unlike the string
     * cursor of the search result screen.
     */
    int smallIndex = 1;
    private int pageCount = 20;

    private String titleName;

    ProductsListRecycleViewAdp adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_product_list);
        // Read before initView, which puts it in the title.
        titleName = getIntent().getStringExtra("titleName");
        initView();
        initData();
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.tv_title);
        buyLayout = (LinearLayout) findViewById(R.id.layout_shopping_buy);
        breakLayout = (LinearLayout) findViewById(R.id.layout_break);
        productRecycler = (RecyclerView) findViewById(R.id.rv_product_list);
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);
        noDataView = (TextView) findViewById(R.id.tv_no_data);

        titleView.setText(titleName);
    }

    @Override
    protected void initData() {
        buyLayout.setOnClickListener(new OpenCartClickListener(this));
        breakLayout.setOnClickListener(new FinishClickListener(this));
        layoutManager = new GridLayoutManager(this, 2);
        productRecycler.setLayoutManager(layoutManager);
        productRecycler.setOnScrollListener(new LoadMoreScrollListener(this));

        // The special type comes only from the intent. The first page is requested once the views
        // and listeners are set.
        String type = getIntent().getStringExtra("specialType");
        loadSpecialProducts(type);
    }

    public void loadSpecialProducts(String type){
        ////获取参数对象（封装访问参数）
        HashMap<String,Object> params = new HashMap<>();
        // The page size is sent as a string, while the index is sent as a boxed Integer.
        params.put("intTop",String.valueOf(pageCount));
        params.put("intSmallIndex",smallIndex);
        params.put("strSpecialType",type);

        Log.i("onScrolled","smallIndex："+smallIndex);

        // Unlike the search screens, this API takes no context or request type; the callback
        // receives the result.
        TiniSalesApi.getNoPushSpecialProductList(params,new ProductListCallback(this));
    }

}
