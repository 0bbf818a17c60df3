/*
 * Sells a site's vegetables by class. The site comes from saved preferences, its classes become
 * tabs, and each class's products are fetched page by page and cached by class id. Quantity
 * changes from the product rows go through SelectionTotal, which may refuse them. Accepted changes
 * update selectedProducts and totalPrice, the two values shared with the search, product and order
 * screens. Those screens return their own copy of the selection, and onActivityResult writes it
 * back onto every loaded product, while an advert pager in the list header is filled by onResult.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.freshVegetables.adapter.ProductAdapter;
import com.selranix.tini_live.activity.freshVegetables.adapter.SelectionListener;
import com.selranix.tini_live.api.LogCabinApi;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.controller.ViewPagerController;
import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.entity.site.ESiteInfo;
import com.selranix.tini_live.entity.vegetables.VegetablesProductClass;
import com.selranix.tini_live.pricing.activity.SelectionTotal;
import com.selranix.tini_live.prefs.SiteInfoPrefs;
import com.selranix.tini_live.views.AutoListView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 生鲜净菜: the site's vegetables by class, paged per class; quantities are priced by PriceQuote and
 * carried to the search, the product page and the order.
 */
public class VegetablesProtocolActivity extends BaseActivity implements SelectionListener, ResultListener {
    AutoListView listView;
    TabLayout headerTabLayout;
    TabLayout tabLayout;
    private LinearLayout tabsLayout;
    private View headerView;
    private ViewPager advertPager;
    private TextView totalPriceText;
    private Button orderButton;
    private ImageView searchButton;
    private LinearLayout searchLayout;
    ProductAdapter productAdapter;

    /**
     * Loaded once in onCreate; its VNum keys every class and product request.
     */
    ESiteInfo siteInfo;
    /**
     * Class id of the list shown now; loadMore pages within this class.
     */
    String currentType;
    /**
     * Page number sent with the next product request.
     */
    int smallIndex = 1;
    /**
     * Loaded products by class id; onActivityResult walks these lists to update every loaded row.
     */
    Map<String, List<SiteProductInfo>> productsByType = new HashMap<>();
    /**
     * Page reached per class id; loadMore resumes from it.
     */
    Map<String, Integer> smallIndexByType = new HashMap<>();
    /**
     * Products with a quantity above zero. Where a product is loaded, the entry is the same object
     * the list shows.
     */
    List<SiteProductInfo> selectedProducts = new ArrayList<>();
    /**
     * Running total shown in 元, kept as a float, the type the intent extras carry.
     */
    float totalPrice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vegetables_protocol);
        setActionBarTitle("生鲜净菜", true);
        // Must be loaded before initData, which reads its VNum.
        siteInfo = SiteInfoPrefs.getInstance(context).loadSiteInfo();
        initView();
        initData();
    }

    @Override
    protected void initView() {
        listView = (AutoListView) findViewById(R.id.lv_products);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabsLayout = (LinearLayout) findViewById(R.id.layout_tabs);
        totalPriceText = (TextView) findViewById(R.id.tv_count_price);
        orderButton = (Button) findViewById(R.id.bt_confirm_order);
        searchButton = (ImageView) findViewById(R.id.iv_search);
        searchLayout = (LinearLayout) findViewById(R.id.layout_search);
        headerView = LayoutInflater.from(context).inflate(R.layout.header_protocol, null);
        advertPager = (ViewPager) headerView.findViewById(R.id.ads_viewpager);
        headerTabLayout = (TabLayout) headerView.findViewById(R.id.tabs_header);
        // The header is added here, before the list is given any adapter, as older ListView
        // versions require.
        listView.addHeaderView(headerView);
        listView.setScrollTopLayout(tabsLayout);
        // The server pages by ten.
        listView.setPageSize(10);
        // Shows 0.00元 and disables the order button before anything is chosen.
        updatePrice();
    }

    @Override
    protected void initData() {
        orderButton.setOnClickListener(new VegetablesOrderClickListener(this));
        searchButton.setOnClickListener(new VegetablesSearchButtonListener(this));
        searchLayout.setOnClickListener(new VegetablesSearchClickListener(this));
        listView.setOnLoadMoreListener(new LoadMoreListener(this));
        HashMap<String, Object> params = new HashMap<>();
        params.put("strType", "1003");
        // This activity is the ResultListener for the advert request, so onResult or onFailed
        // handles the reply.
        TiniApi.getAdvinces(context, params, this);
        HashMap<String, Object> classParams = new HashMap<>();
        classParams.put("strVNum", siteInfo.getVNum());
        LogCabinApi.getProductClass(classParams, new ProductClassCallback(this));
    }

    /**
     * One tab a class in both bars, tagged with the class id.
     */
    void addProductClassTabs(List<VegetablesProductClass> classes) {
        // Both bars get the same tabs in the same order, so one index means the same class in
        // each.
        for (VegetablesProductClass productClass : classes) {
            headerTabLayout.addTab(headerTabLayout.newTab().setText(productClass.getClassName()).setTag(productClass.getId()));
            tabLayout.addTab(tabLayout.newTab().setText(productClass.getClassName()).setTag(productClass.getId()));
        }
        // Listeners are attached after the tabs, because adding the first tab selects it and an
        // already-attached listener would fire for that.
        headerTabLayout.addOnTabSelectedListener(new ProtocolTabSelectedListener(this));
        tabLayout.addOnTabSelectedListener(new ProtocolTabScrollSelectedListener(this));
    }

    /**
     * Requests the page smallIndex of a class; keyword narrows it to matching names.
     */
    void loadProducts(String type, String keyword, boolean refresh) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("strVNum", siteInfo.getVNum());
        params.put("strClassId", type);
        params.put("strSearch", keyword);
        // smallIndex is read as it stands when the request is made, so set it before calling.
        params.put("intSmallIndex", smallIndex);
        // The callback is given the class id and the refresh flag along with the reply.
        LogCabinApi.getVegtablesProduct(params, new VegetablesListCallback(this, type, refresh));
    }

    void cacheProducts(String type, List<SiteProductInfo> products) {
        // Replaces the class's list; the stored list is what onActivityResult walks.
        productsByType.put(type, products);
    }

    /**
     * The next page of the class shown now, counted from where that class stopped.
     */
    void loadMore() {
        // A class with no recorded page keeps the current smallIndex.
        if (smallIndexByType.get(currentType) != null) {
            smallIndex = smallIndexByType.get(currentType);
        }
        // Paging drops any keyword.
        loadProducts(currentType, "", false);
    }

    void updatePrice() {
        // The pattern #0.00 prints 3.5 as 3.50 and 0 as 0.00.
        totalPriceText.setText(new DecimalFormat("#0.00").format(totalPrice) + "元");
        orderButton.setEnabled(totalPrice > 0);
    }

    @Override
    public boolean onQuantityChanged(boolean increase, SiteProductInfo product) {
        // A null result means the change was refused: the total and the selection stay as they
        // were, and false goes back to the row.
        Float changed = SelectionTotal.change(context, increase, selectedProducts, product, totalPrice);
        if (changed == null) {
            return false;
        }
        totalPrice = changed;
        // Size is read after the SelectionTotal call. An increase adds the product once, and a
        // decrease that leaves it at zero removes it.
        if (increase && !selectedProducts.contains(product)) {
            selectedProducts.add(product);
        } else if (!increase && product.getSize() == 0) {
            selectedProducts.remove(product);
        }
        updatePrice();
        return true;
    }

    @Override
    public void onItemClick(SiteProductInfo product) {
        Intent intent = new Intent(context, VegetablesInformationActivity.class);
        intent.putExtra("siteProductInfo", product);
        // The list and the total go out so the product page starts from the same selection;
        // request code 9998 brings them back through onActivityResult.
        intent.putExtra("siteProductOrderList", (Serializable) selectedProducts);
        intent.putExtra("count", totalPrice);
        startActivityForResult(intent, 9998);
    }

    @Override
    public void onResult(WebServiceResult result, int reqType) {
        if (result.isSuccess()) {
            // Adverts are parsed with AdvertListTypeToken's type and shown using the server url
            // from the result.
            List<Object> adverts = new Gson().fromJson(result.getJsonSet(), new AdvertListTypeToken(this).getType());
            new ViewPagerController(getLayoutInflater(), advertPager, context)
                    .setNetAdapter(result.getServerUrl(), adverts, headerView);
        } else {
            // A failed reply and a failed request both hide the pager instead of leaving it empty.
            advertPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed(int state) {
        advertPager.setVisibility(View.GONE);
    }

    @Override
    public void onStateChanged(int state) {
    }

    /**
     * The search (9999), the product page (9998) and the order (9997) hand back the chosen
     * products and the total: the loaded lists take over their quantities.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or missing data leaves the selection untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<SiteProductInfo> returned = (List<SiteProductInfo>) data.getSerializableExtra("siteProductOrderList");
        // Falls back to 0 when the extra is absent.
        totalPrice = data.getFloatExtra("count", 0);
        selectedProducts = new ArrayList<>();
        // Returned products with zero quantity are dropped.
        for (SiteProductInfo chosen : returned) {
            if (chosen.getSize() > 0) {
                selectedProducts.add(chosen);
            }
        }
        // Every loaded product is reset to zero. It then takes the quantity and added price of the
        // returned product with the same id, and that returned copy is swapped for the loaded one.
        // For example, A returned with 2 and B with 0 gives loaded A size 2, loaded B size 0, and
        // selectedProducts holding the loaded A.
        for (List<SiteProductInfo> products : productsByType.values()) {
            for (SiteProductInfo product : products) {
                product.setSize(0);
                for (int j = 0; j < selectedProducts.size(); j++) {
                    if (selectedProducts.get(j).getProductId().equals(product.getProductId())) {
                        product.setSize(selectedProducts.get(j).getSize());
                        product.setAddPrice(selectedProducts.get(j).getAddPrice());
                        selectedProducts.set(j, product);
                    }
                }
            }
        }
        // Skipped while there is no adapter.
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
        updatePrice();
    }
}
