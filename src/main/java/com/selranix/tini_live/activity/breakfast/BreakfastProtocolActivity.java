/*
 * Lists the stored community site's breakfast products by weekday and keeps a running selection
 * and total as quantities change. Two tab rows carry the same seven weekday codes. One sits in the
 * list header and the other in tabsLayout, which is given to the list as its scroll-top layout;
 * their listeners are UpperTabListener and LowerTabListener. ProductLoadCallback fills
 * productsByDay through addDayProducts, and every quantity change is first vetted by confirmChange
 * through SelectionTotal. The confirmation screen returns the edited selection (9999), which is
 * merged back into the current day's product objects.
 */
package com.selranix.tini_live.activity.breakfast;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.breakfast.adapter.BreakfastProductAdapter;
import com.selranix.tini_live.activity.breakfast.adapter.QuantityChangeGuard;
import com.selranix.tini_live.activity.breakfast.adapter.QuantityChangeListener;
import com.selranix.tini_live.api.LogCabinApi;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.controller.ViewPagerController;
import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.entity.site.ESiteInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.pricing.activity.SelectionTotal;
import com.selranix.tini_live.prefs.SiteInfoPrefs;
import com.selranix.tini_live.views.AutoListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约早餐: the community site's breakfast by weekday; only the server's current day can be
 * ordered. Each increase is priced by PriceQuote.
 */
public class BreakfastProtocolActivity extends BaseActivity implements QuantityChangeGuard,
        QuantityChangeListener, ResultListener {
    /**
     * Codes sent as strWeekDay, matched by index with weekDayNames; each tab carries its code as
     * its tag.
     */
    String[] weekDayCodes = {"1", "2", "3", "4", "5", "6", "7"};
    private String[] weekDayNames = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    AutoListView listView;
    TabLayout headerTabs;
    TabLayout tabs;
    private LinearLayout tabsLayout;
    private View headerView;
    private ViewPager advertPager;
    private TextView totalPriceText;
    private Button confirmButton;
    BreakfastProductAdapter adapter;

    ESiteInfo siteInfo;
    /**
     * Day whose products are shown; it starts empty, and onActivityResult looks it up in
     * productsByDay.
     */
    String selectedDay = "";
    /**
     * Product lists per day code, filled through addDayProducts.
     */
    Map<String, List<SiteProductInfo>> productsByDay = new HashMap<>();
    /**
     * Holds the same product objects as the day lists, so their size fields are the chosen
     * quantities; confirmChange keeps no zero-size entries.
     */
    List<SiteProductInfo> selectedProducts = new ArrayList<>();
    float totalPrice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakfast_protocol);
        setActionBarTitle("预约早餐", true);
        // The saved site supplies the VNum for every product request, so it is read before the
        // views are built.
        siteInfo = SiteInfoPrefs.getInstance(context).loadSiteInfo();
        initView();
        initData();
    }

    @Override
    protected void initView() {
        listView = (AutoListView) findViewById(R.id.lv_products);
        tabs = (TabLayout) findViewById(R.id.tabs);
        tabsLayout = (LinearLayout) findViewById(R.id.layout_tabs);
        totalPriceText = (TextView) findViewById(R.id.tv_count_price);
        confirmButton = (Button) findViewById(R.id.bt_confirm_order);
        headerView = LayoutInflater.from(context).inflate(R.layout.header_protocol, null);
        advertPager = (ViewPager) headerView.findViewById(R.id.ads_viewpager);
        headerTabs = (TabLayout) headerView.findViewById(R.id.tabs_header);
        // The header, with the advert pager and the upper tabs, scrolls as the list's first row.
        listView.addHeaderView(headerView);
        listView.setScrollTopLayout(tabsLayout);
        // Both rows get the same names and tags, so either one can be read by day code.
        for (int i = 0; i < weekDayCodes.length; i++) {
            tabs.addTab(tabs.newTab().setText(weekDayNames[i]).setTag(weekDayCodes[i]));
            headerTabs.addTab(headerTabs.newTab().setText(weekDayNames[i]).setTag(weekDayCodes[i]));
        }
        // Shows 0.00元 and disables confirm until something is chosen.
        updatePrice();
    }

    @Override
    protected void initData() {
        headerTabs.addOnTabSelectedListener(new UpperTabListener(this));
        tabs.addOnTabSelectedListener(new LowerTabListener(this));
        confirmButton.setOnClickListener(new ConfirmOrderClickListener(this));
        HashMap<String, Object> params = new HashMap<>();
        params.put("strType", "1002");
        // The advert reply comes back through this activity's onResult or onFailed.
        TiniApi.getAdvinces(context, params, this);
        // An empty day lets the server answer with its current day.
        loadProducts("");
    }

    /**
     * The requested day travels with the callback, so the reply can be stored under the day that
     * was asked for.
     */
    void loadProducts(String day) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("strVNum", siteInfo.getVNum());
        params.put("strWeekDay", day);
        LogCabinApi.getFastProductByWd(params, new ProductLoadCallback(this, day));
    }

    /**
     * A later load of the same day replaces the earlier list.
     */
    void addDayProducts(String day, List<SiteProductInfo> products) {
        productsByDay.put(day, products);
    }

    private void updatePrice() {
        totalPriceText.setText(new DecimalFormat("#0.00").format(totalPrice) + "元");
        // Confirm is enabled only while the total is above zero.
        confirmButton.setEnabled(totalPrice > 0);
    }

    @Override
    public boolean confirmChange(boolean increased, SiteProductInfo product) {
        // A null answer refuses the change and leaves the total and selection as they were.
        Float changed = SelectionTotal.change(context, increased, selectedProducts, product, totalPrice);
        if (changed == null) {
            return false;
        }
        totalPrice = changed;
        // Example: raising a product from 0 to 1 adds it once; lowering it from 1 to 0 removes it,
        // and other changes leave the list alone.
        if (increased && !selectedProducts.contains(product)) {
            selectedProducts.add(product);
        } else if (!increased && product.getSize() == 0) {
            selectedProducts.remove(product);
        }
        updatePrice();
        return true;
    }

    @Override
    public void onQuantityChanged(SiteProductInfo product, boolean editable) {
        // Only changes reported as not editable raise the toast.
        if (!editable) {
            ToastUtil.showToast(context, "只能预约当天的早餐");
        }
    }

    @Override
    public void onResult(WebServiceResult result, int reqType) {
        if (result.isSuccess()) {
            // The advert JSON is parsed by Gson into a list of the type given by AdvertListType,
            // then shown in the header pager with the server URL from the same result.
            List<Object> adverts = new Gson().fromJson(result.getJsonSet(), new AdvertListType(this).getType());
            new ViewPagerController(getLayoutInflater(), advertPager, context)
                    .setNetAdapter(result.getServerUrl(), adverts, headerView);
        } else {
            // With no adverts to show, the pager is hidden rather than left empty.
            advertPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed(int state) {
        advertPager.setVisibility(View.GONE);
    }

    /**
     * Progress states of the advert request are ignored.
     */
    @Override
    public void onStateChanged(int state) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9999: back from the confirmation with the quantities changed there.
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            // Example: the day holds A and B and the reply has A×2 and B×0; both are reset to 0,
            // then A takes size 2 and its extra price and is selected again, while B stays at 0.
            List<SiteProductInfo> returned = (List<SiteProductInfo>) data.getSerializableExtra("orderList");
            totalPrice = data.getFloatExtra("count", 0);
            selectedProducts.clear();
            // The null check lets a day missing from the cache pass with an empty selection.
            List<SiteProductInfo> dayProducts = productsByDay.get(selectedDay);
            for (int i = 0; dayProducts != null && i < dayProducts.size(); i++) {
                SiteProductInfo product = dayProducts.get(i);
                product.setSize(0);
                for (SiteProductInfo chosen : returned) {
                    if (chosen.getProductId().equals(product.getProductId()) && chosen.getSize() > 0) {
                        product.setSize(chosen.getSize());
                        product.setAddPrice(chosen.getAddPrice());
                        selectedProducts.add(product);
                    }
                }
            }
            // The list is refreshed only when the adapter exists and allows editing.
            if (adapter != null && adapter.isEditable()) {
                adapter.updateProducts(dayProducts);
            }
            updatePrice();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down counts, so holding back asks once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            confirmExit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaving drops the chosen breakfast, so it is asked first when something is chosen.
     */
    private void confirmExit() {
        if (selectedProducts.size() > 0) {
            // The listeners decide between leaving and staying.
            showDialogWithButtons("提示", "退出后已选的早餐将被清空，确定退出吗？", "确定",
                    new ExitDialogListener(this), "取消", new CancelDialogListener(this));
        } else {
            finish();
        }
    }
}
