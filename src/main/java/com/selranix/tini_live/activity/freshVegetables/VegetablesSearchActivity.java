/*
 * Searches the site's vegetables by keyword and lets the user set quantities on the results,
 * keeping the picked list and running total that the caller handed in. search fixes the keyword
 * and restarts at page 1. perform sends the request and is also the list's load-more hook.
 * Quantity changes go through SelectionTotal and then rewrite selectedProducts. The details screen
 * gets the same list and total, and on return the rows are resynced. Back and the home arrow hand
 * both back with RESULT_OK.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.freshVegetables.adapter.ProductAdapter;
import com.selranix.tini_live.activity.freshVegetables.adapter.SelectionListener;
import com.selranix.tini_live.api.LogCabinApi;
import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.pricing.activity.SelectionTotal;
import com.selranix.tini_live.prefs.SiteInfoPrefs;
import com.selranix.tini_live.views.AutoListView;
import com.selranix.tini_live.views.Performable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches the site's vegetables by name; quantities chosen here go back with the total.
 */
public class VegetablesSearchActivity extends BaseActivity implements SelectionListener, Performable {
    private EditText searchEdit;
    private Button searchButton;
    AutoListView resultListView;
    ProductAdapter productAdapter;
    /**
     * Comes in as the "siteProductOrderList" extra, goes to the details screen and back, and is
     * returned under the same key. After onQuantityChanged, the changed product's id appears once,
     * as the result row object itself.
     */
    List<SiteProductInfo> selectedProducts;
    /**
     * Running total, read from the "Count" extra (0 when absent) and returned under "count".
     */
    float totalPrice;
    /**
     * Page number sent as intSmallIndex. search resets it to 1, and perform sends whatever value
     * it holds.
     */
    int smallIndex = 1;
    /**
     * Kept between calls so that load-more pages ask for the keyword of the last search, not for
     * whatever is in the box now.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vegetables_search);
        setActionBarTitle("搜索净菜", true);
        selectedProducts = (List<SiteProductInfo>) getIntent().getSerializableExtra("siteProductOrderList");
        totalPrice = getIntent().getFloatExtra("Count", 0);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        searchEdit = (EditText) findViewById(R.id.et_search);
        searchButton = (Button) findViewById(R.id.bt_search);
        resultListView = (AutoListView) findViewById(R.id.lv_products);
        // The server pages by ten.
        resultListView.setPageSize(10);
    }

    @Override
    protected void initData() {
        searchButton.setOnClickListener(new SearchClickListener(this));
        // perform doubles as the load-more hook, so later pages reuse keyword and the current
        // smallIndex.
        resultListView.setOnLoadMoreListener(this);
    }

    /**
     * A new keyword starts again from the first page.
     */
    void search() {
        keyword = searchEdit.getText().toString().trim();
        // A blank box only shows a toast and sends no request; for example, "  " trims to "".
        if (keyword.equals("")) {
            ToastUtil.showToast(context, "请输入要搜索的净菜");
            return;
        }
        smallIndex = 1;
        perform();
    }

    @Override
    public void perform() {
        HashMap<String, Object> params = new HashMap<>();
        // The request carries the site's VNum, the keyword and the page; strClassId is sent empty.
        params.put("strVNum", SiteInfoPrefs.getInstance(context).loadSiteInfo().getVNum());
        params.put("strClassId", "");
        params.put("strSearch", keyword);
        params.put("intSmallIndex", smallIndex);
        LogCabinApi.getVegtablesProduct(params, new VegetablesSearchCallback(this));
    }

    @Override
    public boolean onQuantityChanged(boolean increase, SiteProductInfo product) {
        // A null from SelectionTotal means the change is refused: the total and the list stay as
        // they were, and false is returned.
        Float changed = SelectionTotal.change(context, increase, selectedProducts, product, totalPrice);
        if (changed == null) {
            return false;
        }
        totalPrice = changed;
        // The chosen list keeps this result row for the product, which holds its quantity.
        for (int i = selectedProducts.size() - 1; i >= 0; i--) {
            if (selectedProducts.get(i).getProductId().equals(product.getProductId())) {
                // Walking backwards lets remove(i) drop every matching entry without skipping the
                // element that slides into index i.
                selectedProducts.remove(i);
            }
        }
        // The row is re-added on any increase. On a decrease it is re-added only while getSize()
        // is above 0, so a product at 0 stays out of the list.
        if (increase || product.getSize() > 0) {
            selectedProducts.add(product);
        }
        return true;
    }

    @Override
    public void onItemClick(SiteProductInfo product) {
        Intent intent = new Intent(context, VegetablesInformationActivity.class);
        intent.putExtra("siteProductInfo", product);
        // The detail screen gets the whole list and total, and returns them under request 9998.
        intent.putExtra("siteProductOrderList", (Serializable) selectedProducts);
        intent.putExtra("count", totalPrice);
        startActivityForResult(intent, 9998);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen replaces the list and total; any other result
        // keeps the current ones.
        if (requestCode == 9998 && resultCode == RESULT_OK) {
            selectedProducts = (List<SiteProductInfo>) data.getSerializableExtra("siteProductOrderList");
            totalPrice = data.getFloatExtra("count", 0);
            // With no adapter set yet there are no rows to resync.
            if (productAdapter != null) {
                for (SiteProductInfo product : productAdapter.getProducts()) {
                    // Each row is zeroed first, so a product dropped on the detail screen shows 0.
                    // A match then copies its chosen size, and if ids repeat the last match wins.
                    product.setSize(0);
                    for (SiteProductInfo chosen : selectedProducts) {
                        if (chosen.getProductId().equals(product.getProductId())) {
                            product.setSize(chosen.getSize());
                        }
                    }
                }
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    private void returnSelection() {
        Intent intent = new Intent();
        intent.putExtra("siteProductOrderList", (Serializable) selectedProducts);
        intent.putExtra("count", totalPrice);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first Back press (no key repeat) returns the selection instead of just closing;
        // repeats fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            returnSelection();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            returnSelection();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
