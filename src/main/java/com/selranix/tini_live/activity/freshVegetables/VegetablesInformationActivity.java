/*
 * Shows one fresh-market product's detail page and lets the user change how many of it are in the
 * shared order. onCreate reads three Intent extras: the product, the list of already chosen
 * products and the running total. It then calls initView to fill the views and initData to attach
 * the click handlers. initView reads product, so the extras must be read first. On Back, the list
 * and total go back to the caller as "siteProductOrderList" and "count". The same keys are read
 * back in onActivityResult for request code 9997 to resync the list, the total and this product's
 * quantity.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.controller.WebViewController;
import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.util.ImageLoader;
import com.selranix.tini_live.views.AddOrSubtractView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 描述: 生鲜超市的产品详情页
 */
public class VegetablesInformationActivity extends BaseActivity{


    private ImageView breakIcon; //返回按钮

    ImageView productImage; //图片

    private TextView title;    //标题

    private TextView productName; //产品名称

    private TextView supplyText;  //供应量

    private TextView priceText; //商品价格

    private TextView sumPriceText; //下单时所需金额

    private TextView stateText; //商品状态

    private ImageView shareButton; //分享

    private Button confirmButton; //确认下单按钮

    private TextView originalPriceText; //商品原价


    private WebView infoWebView; //商品详情

    private WebViewController webViewController;

    AddOrSubtractView quantityView; //数量调整器

    /**
     * The product shown on this page. Its size is the quantity that the quantity control displays.
     */
    SiteProductInfo product; //店点商品的信息

    /**
     * Entries are matched by product id. addOrUpdateProduct appends only when no entry has the
     * incoming id.
     */
    List<SiteProductInfo> selectedProducts; //所有已选中商品的列表

    /**
     * Running total from the "count" extra, defaulting to 0. It is sent back unchanged on Back
     * unless onActivityResult replaced it.
     */
    float count; //总价格

    /**
     * 在下单时,生成一个已选中的订单
     *
     * @param siteProductInfo
     */

    void addOrUpdateProduct(SiteProductInfo siteProductInfo) {
        // The loop never breaks, so if two entries share an id the last index wins. Example: ids
        // [A, B] with incoming B gives index 1 and only B's size is overwritten; incoming C gives
        // -1 and C is appended.
        int index = -1;
        for (int i = 0; i < selectedProducts.size(); i++) { //对所有已选中的商品进行遍历
            if (siteProductInfo.getProductId().equals(selectedProducts.get(i).getProductId())) { //查找对应的商品，用于索引
                index = i;
            }
        }
        if (index == -1) {
            selectedProducts.add(siteProductInfo);
        } else {
            // Only the size is copied when an entry already exists; the incoming object itself is
            // not stored in the list.
            selectedProducts.get(index).setSize(siteProductInfo.getSize()); //将已选择的商品数量加入到列表
        }
    }

    @Override
    protected void initView() {
        productImage = (ImageView) findViewById(R.id.iv_product_image);
        breakIcon = (ImageView) findViewById(R.id.iv_break);
        title = (TextView) findViewById(R.id.tv_title);
        productName = (TextView) findViewById(R.id.tv_product_name);
        supplyText = (TextView) findViewById(R.id.tv_supply_number);
        priceText = (TextView) findViewById(R.id.tv_price);
        infoWebView = (WebView) findViewById(R.id.web_information);
        confirmButton = (Button) findViewById(R.id.bt_confirm_order);
        quantityView = (AddOrSubtractView) findViewById(R.id.addOrSubtractView);
        // The control starts at the quantity carried in with the product, so a product already in
        // the order shows its current count.
        quantityView.setCount(product.getSize());
        sumPriceText = (TextView) findViewById(R.id.tv_sum_price);
        confirmButton = (Button) findViewById(R.id.bt_confirm_order);
        stateText = (TextView) findViewById(R.id.tv_product_state);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        originalPriceText = (TextView) findViewById(R.id.tv_original_price);
        // setFlags replaces the paint's whole flag set, so anti-aliasing is named again next to
        // the strike-through.
        originalPriceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        title.setText(product.getProductName());
        productName.setText(product.getProductName());
        supplyText.setText("供应量" + product.getInventory());

        // A non-empty activity id shows the active price with the sales price struck through next
        // to it. Otherwise only the sales price is shown.
        if (product.getCActivitiesId() != null&&!product.getCActivitiesId().equals("")) {  //有活动编号表示参与了活动
            priceText.setText(product.getActivePrice() +"元/份");
            originalPriceText.setText(product.getSalesPrice() +"元/份");
            originalPriceText.setVisibility(View.VISIBLE);
        } else{
            priceText.setText(product.getSalesPrice()+"元/份");
            originalPriceText.setVisibility(View.GONE);
        }


        // intValue drops the fraction, so an inventory below 1 (for example 0.5) counts as zero
        // and shows sold out.
        if(new BigDecimal(product.getInventory()).intValue()==0){
            //若库存为零，加购按钮不显示，
            quantityView.setVisibility(View.GONE);
            //显示售罄提示
            stateText.setVisibility(View.VISIBLE);
        } else{
            quantityView.setVisibility(View.VISIBLE);
            stateText.setVisibility(View.GONE);
        }



        // Shows the total handed in by the caller. This also enables the confirm button only when
        // that total is above zero.
        updateTotalPrice(count);


        ImageLoader.getInstance(context).display(product.getProductBigPic(), productImage);  //加载图片


        // The remark is used as the web view's URL. The controller is configured after loadUrl has
        // already been called.
        if (product.getRemark() != null && !product.getRemark().equals("")) { //产品详情有数据
            infoWebView.setVisibility(View.VISIBLE);
            infoWebView.loadUrl(product.getRemark());
            webViewController = new WebViewController(infoWebView, VegetablesInformationActivity.this);
            webViewController.setShowDialog(false);
            webViewController.setupSettings();
            webViewController.initClient();
        } else {
            infoWebView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
        // Each handler receives this activity. onActivityResult calls initData again, which
        // replaces these handlers with new instances.
        shareButton.setOnClickListener(new ShareClickListener(this));
        breakIcon.setOnClickListener(new ReturnResultClickListener(this));
        quantityView.setOnAddClickListener(new IncreaseSizeClickListener(this));
        quantityView.setOnSubtractClickListener(new DecreaseSizeClickListener(this));
        confirmButton.setOnClickListener(new CheckoutClickListener(this));
    }

    /**
     * Any total of zero or below disables ordering. The float prints in Java's default form, so
     * 12.5 shows as "￥12.5元".
     */
    void updateTotalPrice(float count) {
        sumPriceText.setText("￥" + count + "元");  //设置显示结果
        if (count > 0) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 9997 is handled. The returned total replaces
        // count before the lists are merged.
        if (resultCode == RESULT_OK && requestCode == 9997) {
            List<SiteProductInfo> returnSelectedProducts = (List<SiteProductInfo>) data.getSerializableExtra("siteProductOrderList"); //获取已选择的商品
            count = data.getFloatExtra("count", 0); //返回的总价格

            updateTotalPrice(count);

            // Copies returned sizes into entries with the same product id. Returned products
            // missing from selectedProducts are not added, and entries absent from the returned
            // list keep their old size.
            for (int i = 0; i < returnSelectedProducts.size(); i++) { //遍历所有返回的订单
                for (int j = 0; j < selectedProducts.size(); j++) { //遍历原有的数据
                    if (returnSelectedProducts.get(i).getProductId().equals(selectedProducts.get(j).getProductId())) {
                        selectedProducts.get(j).setSize(returnSelectedProducts.get(i).getSize());
                    }
                }
            }

            // If this page's product is not in the returned list, its quantity falls back to 0.
            boolean isSetValue = false;
            for (int i = 0; i < returnSelectedProducts.size(); i++) {
                if (product.getProductId().equals(returnSelectedProducts.get(i).getProductId())) {
                    isSetValue = true;
                    product.setSize(returnSelectedProducts.get(i).getSize());
                    quantityView.setCount(product.getSize());
                }
            }
            if (!isSetValue) {
                product.setSize(0);
                quantityView.setCount(product.getSize());
            }
            initData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar before the layout is set.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //取消屏幕顶端的状态栏

        setContentView(R.layout.activity_vegetables_information);
        product = (SiteProductInfo) getIntent().getSerializableExtra("siteProductInfo"); //得到当前的产品信息
        selectedProducts = (List<SiteProductInfo>) getIntent().getSerializableExtra("siteProductOrderList"); //所有已经选择的产品信息
        // A missing "count" extra starts the total at 0, which leaves the confirm button disabled.
        count = getIntent().getFloatExtra("count", 0f);
        initView();
        initData();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the first Back event is handled here. It hands back the list and total before
        // finishing. Repeated events from a held key go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) { //返回键
            Intent intent = new Intent();
            intent.putExtra("siteProductOrderList", (Serializable) selectedProducts);
            intent.putExtra("count", count);
            setResult(RESULT_OK, intent);
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
