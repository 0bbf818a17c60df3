/*
 * Shows the products found by a text search or by a category in a two-column grid, and pages more
 * in as the user scrolls. The first page is requested with type 0 and replaces the adapter. Later
 * pages come from the scroll listener with type 1 and append to that adapter. Each response's
 * small index is kept and sent with the next request as the paging cursor, and the intent flag
 * isTypeClass picks which API serves every page.
 */
package com.selranix.tini_live.activity.buythings;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.buythings.adapter.ProductsListRecycleViewAdp;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.entity.buyThings.ProductInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.SalesApi;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.List;

public class SearchProductResultActivity extends BaseActivity implements ResultListener {
    private TextView titleView;
    private LinearLayout buyLayout;
    private LinearLayout breakLayout;
    private RecyclerView resultRecycler;
    private SmoothProgressBar progressBar;
    private TextView noDataView;

    GridLayoutManager layoutManager;

    /**
     * The paging cursor is sent as smallindex. It starts at "0" and is replaced by the value from
     * each successful response.
     */
    private String smallIndex = "0";
    private int pageCount = 20;

    private String searchContent;
    ProductsListRecycleViewAdp adapter;
    /**
     * Set from the intent. True means pages come from the category API using classId; false means
     * they come from the text search API.
     */
    boolean isTypeClass;
    String classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product_result);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.tv_title);
        buyLayout = (LinearLayout) findViewById(R.id.layout_shopping_buy);
        breakLayout = (LinearLayout) findViewById(R.id.layout_break);
        resultRecycler = (RecyclerView) findViewById(R.id.rv_search_result);
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);
        noDataView = (TextView) findViewById(R.id.tv_no_data);

        searchContent = getIntent().getStringExtra("searchContent");
        isTypeClass = getIntent().getBooleanExtra("isTypeClass",false);
        titleView.setText(searchContent);

        if(isTypeClass){
            classId = getIntent().getStringExtra("classId");
            searchByClass(0,classId);
        }else{
            loadSearchPage(0);
        }
    }

    @Override
    protected void initData() {
        buyLayout.setOnClickListener(new CartClickListener(this));
        breakLayout.setOnClickListener(new BackClickListener(this));
        layoutManager = new GridLayoutManager(this, 2);
        resultRecycler.setLayoutManager(layoutManager);
        resultRecycler.setOnScrollListener(new ResultScrollListener(this));
    }

    //加载商品
    public  void loadSearchPage(int requestType){

        // Text search request. requestType 0 loads the first page and 1 loads a further page; it
        // is passed along with this listener so onResult can tell the two cases apart.
        HashMap<String,Object> params = new HashMap<>();
        params.put("pageCount",String.valueOf(pageCount));
        params.put("smallindex",smallIndex);
        params.put("strsearch",searchContent);
        // The sort value is empty, unlike the category search, which sorts by sales.
        params.put("sort","");//排序方式

        SalesApi.getProductUser(context,params,this,requestType);
    }

    //分类方式查询
    public  void searchByClass(int requestType,String classId){

        HashMap<String,Object> params = new HashMap<>();
        params.put("pageCount",String.valueOf(pageCount));
        params.put("smallindex",smallIndex);
        params.put("type",classId);//类别ID
        params.put("sort","sales");//排序方式

        Log.i("resultDataProcess",String.valueOf(pageCount));
        Log.i("resultDataProcess",smallIndex);
        Log.i("resultDataProcess",classId);
        Log.i("resultDataProcess","");

        // Uses the same paging cursor and page size as the text search, but calls the category
        // product API.
        SalesApi.getProductUserClass(context,params,this,requestType);
    }

    @Override
    public void onResult(WebServiceResult result, int requestType) {
        if(requestType == 0){
            if(result.isSuccess()){
                //父级分页参数
                smallIndex = result.getSmallIndex();
                //服务器地址
                String serverUrl = result.getServerUrl();

                // The parsed list and the server URL build a new adapter, which replaces any
                // earlier one.
                List<ProductInfo> productList = new Gson().fromJson(result.getJsonSet(), new ProductListType(this).getType());

                // A null or empty first page shows the no-data view in place of the grid.
                if(productList == null || productList.size() == 0){
                    resultRecycler.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                }else{
                    resultRecycler.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    adapter = new ProductsListRecycleViewAdp(context,productList,serverUrl);
                    resultRecycler.setAdapter(adapter);
                }
            }else{
                Log.i("resultDataProcess","失败");
                resultRecycler.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                ToastUtil.showToast(context,result.getMessage());
            }
        }else if(requestType == 1){
            if(result.isSuccess()){
                Log.i("resultDataProcess","LOAD成功");

                //父级分页参数
                smallIndex = result.getSmallIndex();

                List<ProductInfo> productList = new Gson().fromJson(result.getJsonSet(),new ProductListLoadType(this).getType());
                Log.i("resultDataProcess","返回数据："+result.getJsonSet());

                if(productList == null || productList.size() == 0){
                    ToastUtil.showToast(context,"没有更多商品");
                    // An empty page passes 0 to updateHasMore, the same as a failed load.
                    adapter.updateHasMore(0);
                    adapter.notifyDataSetChanged();
                }else{


                    // The number of rows received goes to updateHasMore before the rows are
                    // appended.
                    adapter.updateHasMore(productList.size());
                    adapter.appendProducts(productList);
                }
            }else{
                Log.i("resultDataProcess","LOAD失败");
                ToastUtil.showToast(context,result.getMessage());
                adapter.updateHasMore(0);
                adapter.notifyDataSetChanged();
            }
            // Clearing the flag set by the scroll listener lets a later scroll request another
            // page. It runs after both success and failure.
            adapter.setLoading(false);
        }else {
            // Any other request type only ends paging on the existing adapter and toasts the
            // message.
            adapter.updateHasMore(0);
            adapter.notifyDataSetChanged();
            adapter.setLoading(false);
            ToastUtil.showToast(context,result.getMessage());
        }
    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onFailed(int type) {
        // A failed request only hides the progress bar; the loading flag and the views stay as
        // they were.
        progressBar.setVisibility(View.GONE);
    }
}
