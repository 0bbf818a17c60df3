/*
 * Lists one row per shop on the order confirmation screen and, while drawing, builds the data for
 * the order. Each getView fills the shop row and hands its products to a nested
 * OrderProductsAdapter. It also turns them into an OrderShopInfo, computes the shop price, and
 * pushes the shared shopPrices map and shopOrders list to OrderChangeListener. Both are filled in
 * getView, so a shop is in them only after its row has been drawn at least once.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.buyThings.OrderProductInfo;
import com.selranix.tini_live.entity.buyThings.OrderShopInfo;
import com.selranix.tini_live.entity.buyThings.ToBeOrderShopInfo;
import com.selranix.tini_live.entity.buyThings.ToBeOrderShopProductnfo;
import com.selranix.tini_live.views.MyListView;
import com.selranix.tini_live.views.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderConfirmAdapter extends BaseAdapter
{
    private final String logTag = "OrderConfirmAdp";

    private List<ToBeOrderShopInfo> shopList;
    private Context context;
    private LayoutInflater inflater;

    private OrderChangeListener changeListener;
    private int mode;
    private int type;
    private NoScrollListView listView;
    private String shopKey;
    /**
     * Holds one entry per shop id, because a redrawn row replaces its shop's entry instead of
     * adding a second one.
     */
    List<OrderShopInfo> shopOrders = new ArrayList<>();
    /**
     * Keyed by the shop id as a string; each redraw of a row overwrites that shop's price.
     */
    private HashMap<String,Double> shopPrices = new HashMap<>();
    /**
     * This map and buyerMessages are replaced in the constructor by the caller's maps, so the
     * caller holds the same instances.
     */
    private HashMap<String, String> shopRemarks = new HashMap<>();
    HashMap<String, String> buyerMessages = new HashMap<>();


    public OrderConfirmAdapter(Context context,
                               List<ToBeOrderShopInfo> list,
                               int mode, int type,
                               HashMap<String, String> buyerMessages,
                               HashMap<String, String> shopRemarks,
                               NoScrollListView listView,
                               String key,OrderChangeListener changeListener)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.shopList = list;
        this.mode = mode;
        this.type = type;
        this.buyerMessages = buyerMessages;
        this.shopRemarks = shopRemarks;
        this.listView = listView;
        this.shopKey = key;
        this.changeListener = changeListener;
    }
    public int getCount()
    {
        return shopList.size();
    }


    public Object getItem(int position)
    {
        return shopList.get(position);
    }


    public long getItemId(int position)
    {
        return position;
    }


    public View getView(final int position, View convertview, ViewGroup arg2)
    {
        // Views are looked up once per inflated row and kept in its tag, and recycled rows reuse
        // them from there.
        OrderConfirmHolder holder = null;
        if (convertview == null)
        {
            holder = new OrderConfirmHolder(this);

            convertview = inflater.inflate(R.layout.order_confirm_item,
                    null);
            holder.nameView = (TextView) convertview
                    .findViewById(R.id.confirm_shopname_tv);
            holder.priceView = (TextView) convertview
                    .findViewById(R.id.deliver_price_tv);
            holder.messageInput = (EditText) convertview
                    .findViewById(R.id.buyers_message_et);
            holder.countView = (TextView) convertview
                    .findViewById(R.id.confirm_productnum_tv);
            holder.totalView = (TextView) convertview
                    .findViewById(R.id.order_price_tv);
            holder.productList = (MyListView) convertview
                    .findViewById(R.id.confirm_product_lv);

            convertview.setTag(holder);
        } else
        {
            holder = (OrderConfirmHolder) convertview.getTag();
        }


        ToBeOrderShopInfo shopinfo = shopList.get(position);
        holder.nameView.setText(shopinfo.getStrShopName());

        // The shipping fee is shown only when the flag string equals "true"; any other value shows
        // the free-shipping text.
        if(shopinfo.getIfLogistics().equals("true")){
            holder.priceView.setText("快递 " + shopinfo.getStrPaySend()+"元");
        }else{
            holder.priceView.setText("快递包邮");
        }
        holder.countView.setText("共"+shopinfo.getIntTCount()+"件产品");
        OrderProductsAdapter productsAdapter = null;

        List<ToBeOrderShopProductnfo> lst = shopinfo.getProductList();
        // A new product adapter is built on every draw, so a recycled row never keeps another
        // shop's products.
        productsAdapter = new OrderProductsAdapter(context,lst);
        holder.productList.setAdapter(productsAdapter);

        // Copies the shop id, shipping flag and fee, and each product's id, count, size and money
        // fields from the display data into the order entry.
        OrderShopInfo ordershopInfo = new OrderShopInfo();
        ordershopInfo.setIntShopId(shopinfo.getIntShopId());
        ordershopInfo.setBoolIfWuLiu(shopinfo.getIfLogistics());
        ordershopInfo.setDecWuLiu(shopinfo.getStrPaySend());
        List<OrderProductInfo> productInfos = new ArrayList<>();
        for(int k=0;k<lst.size();k++){
            OrderProductInfo op = new OrderProductInfo();
            op.setIntPid(lst.get(k).getIntPid());
            op.setIntCount(lst.get(k).getIntCount());
            op.setStrSizeInfo(lst.get(k).getStrSizeInfo());
            op.setDecMoneys(lst.get(k).getDecMoneys());
            productInfos.add(op);
        }
        ordershopInfo.setProductList(productInfos);

        // Both deductions are fixed at 0.0, so the price is the parsed total floored at zero. For
        // example, "58.5" gives 58.5, shown as "58.5", and "100" is shown as "100.0".
        Double discountPrice = 0.0;//优惠
        Double vipPrice = 0.0;//优惠券
        Double price = Double.parseDouble(shopinfo.getStrTotalPrice())-discountPrice-vipPrice;
        if(price<0){
            price = 0.0;
        }
        holder.totalView.setText(String.valueOf(price));
        shopPrices.put(String.valueOf(shopinfo.getIntShopId()),price);

        // Replaces any entry with the same shop id, or appends if there is none. Drawing shops 5,
        // 7 and then 5 again leaves two entries, with shop 5's replaced.
        if(shopOrders.size()>0){
            boolean found = false;
            for(int i=0;i<shopOrders.size();i++){
                if(ordershopInfo.getIntShopId().equals(shopOrders.get(i).getIntShopId())){
                    shopOrders.set(i,ordershopInfo);
                    found = true;
                }
            }
            if(!found){
                shopOrders.add(ordershopInfo);
            }
        }else{
            shopOrders.add(ordershopInfo);
        }

        // The watcher from an earlier draw of this row is removed before the new one is added, so
        // each EditText keeps a single watcher for its current position.
        Object oldWatcher = holder.messageInput.getTag();
        if (oldWatcher instanceof TextWatcher) {
            holder.messageInput.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        BuyerMessageWatcher messageWatcher = new BuyerMessageWatcher(this,holder.messageInput,position);
        holder.messageInput.addTextChangedListener(messageWatcher);
        // The next draw of this row reads the watcher from this tag to find and remove it.
        holder.messageInput.setTag(messageWatcher);
        // Runs on every getView, so the listener gets the same map and list instances again after
        // each row draw.
        changeListener.onOrderChanged(shopPrices,shopOrders);

        return convertview;
    }




}
