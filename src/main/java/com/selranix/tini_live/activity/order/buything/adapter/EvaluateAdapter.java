/*
 * Lists the products of one order for evaluation and builds one EvaluateOrder per product from the
 * current user, order number and shop id. Each bind creates an order, attaches rating, text and
 * anonymity listeners to the row, and adds the order to evaluateOrders only when no entry with its
 * product id exists. The row listeners share that list, change the entry with the matching product
 * id and report through EvaluateListener.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.buyThings.BuyThingsProductInfo;
import com.selranix.tini_live.entity.order.EvaluateOrder;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价订单中单个商品的适配器
 *
 */
public class EvaluateAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-private so the row listeners can update it; holds at most one order per product id,
     * in the order rows were first bound.
     */
    List<EvaluateOrder> evaluateOrders = new ArrayList<EvaluateOrder>();

    private List<BuyThingsProductInfo> products;
    private String orderNum;
    private String shopId;
    private String customerId;
    private String customerName;
    /**
     * Used only inside getView, where it is reset on every bind.
     */
    private Boolean canAddOrder = true;

    /**
     * Package-private so the row listeners report updates through it; getView also calls
     * onOrdersAdded after every bind.
     */
    EvaluateListener listener;
    private UserInfo user;

    public EvaluateAdapter(Context context, String orderNum, String shopId, List<BuyThingsProductInfo> products, EvaluateListener listener) {
        this.context = context;
        this.orderNum = orderNum;
        this.shopId = shopId;
        this.products = products;
        inflater = LayoutInflater.from(context);
        this.listener = listener;

        // The user is read once here; loadUser must return a user, and its id must be numeric for
        // getView to parse it.
        user = UserPrefs.getInstance(context).loadUser();
        customerId = user.getId();
        customerName = user.getCUserName();
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EvaluateViewHolder holder;

        if (convertView == null) {
            holder = new EvaluateViewHolder(this);
            convertView = inflater.inflate(R.layout.customer_evaluate_item, null);
            holder.productImage = (ImageView) convertView.findViewById(R.id.evaluate_product_img);
            holder.nameView = (TextView) convertView.findViewById(R.id.evaluate_product_name_tv);
            holder.detailView = (TextView) convertView.findViewById(R.id.evaluate_product_detail_tv);
            holder.priceView = (TextView) convertView.findViewById(R.id.evaluate_product_price_tv);
            holder.qualityBar = (RatingBar) convertView.findViewById(R.id.evaluate_ratingBar_quality);
            holder.speedBar = (RatingBar) convertView.findViewById(R.id.evaluate_ratingBar_speed);
            holder.descriptionBar = (RatingBar) convertView
                    .findViewById(R.id.evaluate_ratingBar_description);
            holder.anonymousBox = (CheckBox) convertView.findViewById(R.id.anonymous_checkbox);
            holder.commentView = (EditText) convertView.findViewById(R.id.customer_evaluate_et);
            convertView.setTag(holder);
        } else {
            holder = (EvaluateViewHolder) convertView.getTag();
        }
        final BuyThingsProductInfo product = products.get(position);

        holder.nameView.setText(product.getProductTitles());
        holder.detailView.setText(product.getSizeValue());
        holder.priceView.setText("￥" + product.getPrices());

        ImageLoader.getInstance(context).display(product.getProductImg(), holder.productImage);

        // A fresh order is built on every bind; if its product is already listed, it is not added,
        // and the listeners still find the listed entry by product id.
        final EvaluateOrder order = new EvaluateOrder();
        // parseInt and valueOf throw NumberFormatException for a non-numeric or null customer or
        // shop id.
        order.setCustomerid(Integer.parseInt(customerId));
        order.setCustomername(customerName);
        order.setOrderNum(orderNum);
        order.setShopid(Integer.valueOf(shopId));
        order.setProductid(product.getProductId());
        order.setFatherid(0);
        order.setPsizevalue(product.getSizeValue());
        // 根据RatingBar的默认评分初始化三项评分
        order.setAttitude((int) (holder.qualityBar.getRating() * 20));
        order.setSpeed((int) (holder.speedBar.getRating() * 20));
        order.setMatch((int) (holder.descriptionBar.getRating() * 20));

        // The checkbox gives its state at bind time; later toggles reach the order through its listener.
        if (holder.anonymousBox.isChecked()) {
            order.setIFHidden(true);
        } else {
            order.setIFHidden(false);
        }

        /**
         * 服务态度RatingBar评分监听
         */
        holder.qualityBar.setOnRatingBarChangeListener(new AttitudeRatingListener(this, order));

        /**
         * 发货速度RatingBar评分监听
         */
        holder.speedBar.setOnRatingBarChangeListener(new SpeedRatingListener(this, order));

        /**
         * 宝贝与描述相符RatingBar评分监听
         */
        holder.descriptionBar.setOnRatingBarChangeListener(new MatchRatingListener(this, order));

        /**
         * 评论文本框变化监听
         */
        Object oldWatcher = holder.commentView.getTag(R.id.customer_evaluate_et);
        // A recycled row's EditText still carries the watcher from its last bind; removing it
        // stops that watcher from writing this row's typing into the previous product.
        if (oldWatcher instanceof BodyTextWatcher) {
            holder.commentView.removeTextChangedListener((BodyTextWatcher) oldWatcher);
        }
        BodyTextWatcher bodyWatcher = new BodyTextWatcher(this, order);
        holder.commentView.addTextChangedListener(bodyWatcher);
        // The watcher is kept under a keyed tag, with the view's own id as the key, so the next
        // bind can find and remove it.
        holder.commentView.setTag(R.id.customer_evaluate_et, bodyWatcher);
        // The rating and checkbox setters replace any earlier listener, so unlike the text watcher
        // they need no removal.
        holder.anonymousBox.setOnCheckedChangeListener(new AnonymousCheckListener(this, order));

        // 同一商品只加入一次
        canAddOrder = true;
        // A linear scan by product id: with products A and B already listed, rebinding A leaves
        // two entries.
        for (int i = 0; i < evaluateOrders.size(); i++) {
            if (order.getProductid() == evaluateOrders.get(i).getProductid()) {
                canAddOrder = false;
            }
        }

        if (canAddOrder) {
            evaluateOrders.add(order);
        }

        // Reported on every bind, even when nothing was added, so the host receives the list again
        // while scrolling.
        listener.onOrdersAdded(evaluateOrders);

        return convertView;
    }

}
