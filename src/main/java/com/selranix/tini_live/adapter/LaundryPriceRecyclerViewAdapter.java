/*
 * Shows laundry prices in a RecyclerView, with one extra footer row past the last price while
 * hasMore is true. hasMore turns false once a count below pageSize is passed in, and it never
 * turns back. The loading flag is only stored and read here; the adapter never sets it on its own.
 */
package com.selranix.tini_live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.LaundryPriceInfo;
import com.selranix.tini_live.util.ImageLoader;
import com.selranix.tini_live.views.CircleImageView;

import java.util.List;

/**
 * 洗衣价格适配器
 *
 */
public class LaundryPriceRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LaundryPriceInfo> prices;
    private Context context;
    /**
     * Shared by all instances, so changing it affects the hasMore check of every adapter.
     */
    public static int pageSize = 10;
    private boolean loading = false;
    private boolean hasMore = true;
    private String imageBaseUrl;

    public LaundryPriceRecyclerViewAdapter(Context context, List<LaundryPriceInfo> arrayPrices, String imageBaseUrl) {
        this.context = context;
        this.prices = arrayPrices;
        this.imageBaseUrl = imageBaseUrl;
        // A first list shorter than pageSize means there is nothing more, so no footer appears.
        // With the default of 10, seven initial prices give getItemCount 7.
        updateHasMore(this.prices.size());
    }

    /**
     * This can only clear hasMore. Once it is false the footer is gone for good, so pass the size
     * of a single loaded page to compare with pageSize.
     */
    public void updateHasMore(int count) {
        if (count < pageSize) {
            hasMore = false;
        }
    }

    public void appendPrices(List<LaundryPriceInfo> data) {
        prices.addAll(data);
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public int getItemCount() {
        // With ten prices and more to load, the count is 11 and position 10 is the footer.
        return hasMore ? (prices.size() + 1) : prices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer only while hasMore holds. Type 1 selects the footer
        // layout and type 0 a price row.
        if (hasMore && (position + 1) == getItemCount()) {
            return 1;       // footer view
        }
        return 0;           // item view
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are left as inflated; only price rows are bound.
        if (holder instanceof ItemViewHolder) {
            String s;
            ItemViewHolder customViewHolder = (ItemViewHolder) holder;
            LaundryPriceInfo laundryPriceInfo = prices.get(position);
            customViewHolder.nameText.setText(laundryPriceInfo.getCIName());
            // A null dry clean price shows the "无" text with no color. Otherwise a yuan sign goes
            // before the price and that part is colored.
            if (laundryPriceInfo.getCIDryCleanPrice() == null) {
                s = "无";
            } else {
                s = "￥" + laundryPriceInfo.getCIDryCleanPrice();
            }
            // The image URL is imageBaseUrl and the item's image path joined by plain
            // concatenation.
            ImageLoader.getInstance(context).display(imageBaseUrl + laundryPriceInfo.getCImg(), customViewHolder.pictureView);

            if (s.equals("无")) {
                customViewHolder.priceTypeText.setText("洗衣价格：" + s);
            } else {
                SpannableString ss = new SpannableString("洗衣价格：" + s);
                ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.color_app_style));
                // The span starts after the five-character label, so only the currency sign and
                // amount take the app style color.
                ss.setSpan(span, "洗衣价格：".length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                customViewHolder.priceTypeText.setText(ss);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_laundry_price_item, parent, false);
            ItemViewHolder itemViewHolder = new ItemViewHolder(itemView);
            return itemViewHolder;
        } else {
            View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_footer, parent, false);
            LaundryPriceHolder footerViewHolder = new LaundryPriceHolder(this, footerView);
            return footerViewHolder;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        CircleImageView pictureView;
        TextView nameText;
        TextView priceTypeText;

        public ItemViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.nameText = (TextView) rootView.findViewById(R.id.mtv_res_name);
            this.pictureView = (CircleImageView) rootView.findViewById(R.id.miv_res_pic);
            this.priceTypeText = (TextView) rootView.findViewById(R.id.price_type);

        }
    }
}
