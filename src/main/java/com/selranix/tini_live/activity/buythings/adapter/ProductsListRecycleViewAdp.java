/*
 * Shows a paged product list in a RecyclerView and adds one footer row after the last product
 * while more pages may exist. Callers append each loaded page with appendProducts and pass a
 * page's size to updateHasMore, which drops the footer once a short page arrives. The loading flag
 * is only stored and returned for callers. Item rows show name, current and struck-through old
 * price, monthly sales, and an image loaded from imageBaseUrl joined with the product's path.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.buyThings.ProductInfo;
import com.selranix.tini_live.util.ImageLoader;

import java.util.List;

/**
 * Description：RecycleView适配器类
 */
public class ProductsListRecycleViewAdp extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProductInfo> products;
    private String imageBaseUrl;
    /**
     * This is static, so it is shared by every instance; any page with fewer items than this ends
     * paging.
     */
    public static int pageSize = 20;
    private boolean loading = false;
    private boolean hasMore = true;
    Context context;

    public ProductsListRecycleViewAdp(Context context, List<ProductInfo> products, String imageBaseUrl) {
        this.context = context;
        this.products = products;
        this.imageBaseUrl = imageBaseUrl;
        // The initial list is checked too, so a first load shorter than a page starts without a
        // footer.
        updateHasMore(products.size());
    }

    public void updateHasMore(int count) {
        // This fires at most once. For example, a page of 12 with pageSize 20 sets hasMore false
        // and removes the footer, which sat at index products.size().
        if (count < pageSize && hasMore) {
            hasMore = false;
            notifyItemRemoved(products.size());
        }

    }

    public void appendProducts(List<ProductInfo> newPrds) {
        this.products.addAll(newPrds);
        // The inserted range starts at the old size. With 20 products and 20 new ones, items 20 to
        // 39 are inserted and the footer shifts to 40.
        notifyItemRangeInserted(products.size() - newPrds.size(), newPrds.size());
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean getHasMore() {
        return this.hasMore;
    }

    public boolean getLoading() {
        return this.loading;
    }


    @Override
    public int getItemCount() {
        // The extra slot is the footer.
        return hasMore ? products.size() + 1 : products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the footer, which is the final slot only while hasMore. For example, 20
        // products give 21 slots and position 20 is the footer.
        return hasMore && (position + 1) == getItemCount() ? 1 : 0;//最后一个显示加载时
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fail this check and are left as inflated.
        if (holder instanceof ProductsListRecycleViewAdp$ItemViewHolder) {
            final ProductsListRecycleViewAdp$ItemViewHolder itemHolder = (ProductsListRecycleViewAdp$ItemViewHolder) holder;
            final ProductInfo productInfo = products.get(position);//每一项商品信息
            itemHolder.nameView.setText(productInfo.getPName());
            itemHolder.priceView.setText("￥" + String.valueOf(productInfo.getPrice()));
            itemHolder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            itemHolder.oldPriceView.setText("￥" + String.valueOf(productInfo.getPOldPrice()));
            itemHolder.salesView.setText("月销量" + productInfo.getSalesCount() + "件");

            ImageLoader.getInstance(context).display(imageBaseUrl + productInfo.getImgUrl(), itemHolder.productImage);
            // The product name is stored on the row under the R.id.tag_first key.
            itemHolder.itemView.setTag(R.id.tag_first, productInfo.getPName());
            // 点击商品要做的事
            itemHolder.productImage.setOnClickListener(new ProductClickListener(this, productInfo));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Passing parent with false applies the parent's layout params without attaching the view;
        // RecyclerView attaches it itself.
        if (viewType == 0) {
            // item
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_product, parent, false);
            holder = new ProductsListRecycleViewAdp$ItemViewHolder(this, view);
        } else {
            // footer
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_footer, parent, false);
            holder = new LoadingViewHolder(this, view);
        }
        return holder;
    }

}
