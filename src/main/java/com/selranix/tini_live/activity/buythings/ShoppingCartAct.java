/*
 * Shows the user's shopping cart, reloads it on every resume, and keeps the total price and the
 * selected items in step with the cart adapter through two callback interfaces. Loading goes
 * through a callback built with this screen. The adapter reports the total, the selected rows and
 * the select-all state back here. The click listeners read selectAllButton, cartAdapter and
 * selectedItems directly, so those fields stay package-visible.
 */
package com.selranix.tini_live.activity.buythings;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.buythings.adapter.CartStateCallback;
import com.selranix.tini_live.activity.buythings.adapter.ShoppingCartAdp;
import com.selranix.tini_live.activity.buythings.adapter.TotalPriceListener;
import com.selranix.tini_live.entity.buyThings.ProductsCartInfo;
import com.selranix.tini_live.api.SalesApi;
import com.selranix.tini_live.views.NoScrollListView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingCartAct extends BaseActivity implements CartStateCallback, TotalPriceListener {
    SmoothProgressBar progressBar;
    NoScrollListView cartListView;
    Button selectAllButton;
    private TextView totalPriceView;
    Button settlementButton;
    private Button goShoppingButton;
    RelativeLayout haveProductLayout;
    LinearLayout noProductLayout;
    ShoppingCartAdp cartAdapter;
    /**
     * This list is cleared on each resume rather than replaced, so any holder of it sees it
     * emptied.
     */
    List<ProductsCartInfo> cartItems = new ArrayList<ProductsCartInfo>();
    /**
     * onTotalChanged replaces this with the adapter's list, and the settlement listener reads it
     * to build the order.
     */
    List<ProductsCartInfo> selectedItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        setActionBarTitle("购物车", true);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重置数据
        cartItems.clear();
        // Removes the rows that the previous load added to the list view.
        cartListView.removeAllViews();
        selectedItems = new ArrayList<>();
        selectAllButton.setSelected(false);
        totalPriceView.setText("");
        loadCart();
    }

    @Override
    protected void initView() {
        progressBar = (SmoothProgressBar) findViewById(R.id.progress);
        cartListView = (NoScrollListView) findViewById(R.id.shop_cart_lv);
        selectAllButton = (Button) findViewById(R.id.shop_selectall_cbox);
        totalPriceView = (TextView) findViewById(R.id.product_allprice_tv);
        settlementButton = (Button) findViewById(R.id.products_balance_btn);
        goShoppingButton = (Button) findViewById(R.id.shoppongcart_goshopping_btn);
        haveProductLayout = (RelativeLayout) findViewById(R.id.shoppingcart_haveproduct_layout);
        noProductLayout = (LinearLayout) findViewById(R.id.shoppingcart_noproduct_layout);
    }

    @Override
    protected void initData() {
        selectAllButton.setOnClickListener(new SelectAllClickListener(this));

        settlementButton.setOnClickListener(new SettlementClickListener(this));

        goShoppingButton.setOnClickListener(new GoShoppingClickListener(this));
    }

    //加载购物车数据
    public void loadCart(){
        //获取用户ID，调用购物车API
        HashMap<String,Object> params = new HashMap<>();
        // The cart is fetched for the logged-in user's id, and the callback is built with this
        // screen.
        params.put("intcid",userInfo.getId());
        SalesApi.getProductCarList(context,params,new ShoppingCartLoadCallback(this));
    }

    @Override
    public void onCartEmpty() {
        haveProductLayout.setVisibility(View.GONE);
        noProductLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTotalChanged(double total,List<ProductsCartInfo> selected) {
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(total));
        totalPriceView.setText("￥"+bigDecimal.stripTrailingZeros().toPlainString());
        // Keeps the adapter's selection so the settlement listener sees the latest choice.
        selectedItems = selected;
    }

    @Override
    public void setAllSelected(Boolean isAll) {
        if(isAll == true){
            Log.i("ShoppingCartAct","全选2：true");
            selectAllButton.setSelected(true);
        }else{
            Log.i("ShoppingCartAct","全选2：false");
            selectAllButton.setSelected(false);
        }
    }
}
