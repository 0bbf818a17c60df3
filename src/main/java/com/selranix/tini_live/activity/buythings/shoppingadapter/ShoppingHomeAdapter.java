/*
 * Drives the shopping home RecyclerView, turning each ExtAdvertInfoItem into one row whose layout
 * and holder are chosen from the item's style name, plus an optional loading footer after the last
 * item. Callers append pages with appendItems and track paging through setLoading, isLoading,
 * isShowFooter and updateFooterVisibility; once hidden, the footer stays hidden. A map from each
 * style to its first list index lets banner, blend and product rows show their section title only
 * on the first row of that style.
 */
package com.selranix.tini_live.activity.buythings.shoppingadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.buyThings.ExtAdvertInfoItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ExtAdvertInfoItem> items;
    /**
     * Public, static and not final, so every adapter instance shares one value that any code can
     * change.
     */
    public static int loadThreshold = 20;
    /**
     * Kept only for callers through setLoading and isLoading; nothing in this class reads it.
     */
    private boolean loading = false;
    private boolean showFooter = true;
    /**
     * Keyed by getStyle, not by getStyleName, which the view type uses.
     */
    private Map<String,Integer> firstIndexByStyle = new HashMap<>();

    public ShoppingHomeAdapter(Context context,
                               List<ExtAdvertInfoItem> items) {
        this.context = context;
        this.items = items;
        recordFirstIndexOfStyles(items);
    }

    /**
     * Keeps the first index seen for each style and never overwrites it: for styles a, b, a it
     * stores a=0 and b=1, and rescanning the same or a longer list leaves those entries unchanged.
     */
    private void recordFirstIndexOfStyles(List<ExtAdvertInfoItem> list) {
        for(int i = 0; i < list.size(); i++){
            if(!firstIndexByStyle.containsKey(list.get(i).getStyle())){
                firstIndexByStyle.put(list.get(i).getStyle(),i);
            }
        }
    }

    public void updateFooterVisibility(int positionStart){
        // hide the footer once the given count is below loadThreshold, telling the list it went
        if(positionStart < loadThreshold && showFooter){
            showFooter = false;
            // While shown, the footer sits at index items.size(), one past the last item, so that
            // is the position reported as removed.
            notifyItemRemoved(items.size());
        }
    }

    // 加载更多时追加到当前列表中
    public void appendItems(List<ExtAdvertInfoItem> items){
        // Items are added before notifying, so the inserted range starts at the new size minus the
        // added count: 20 items plus 5 gives a range starting at 20 with 5 entries.
        this.items.addAll(items);
        // Rescanning the whole list only adds styles first seen among the new items, recorded with
        // their index in the combined list.
        recordFirstIndexOfStyles(this.items);
        notifyItemRangeInserted(this.items.size() - items.size(),items.size());
    }

    public void setLoading(boolean loading){
        this.loading = loading;
    }

    public boolean isShowFooter(){
        return showFooter;
    }

    public boolean isLoading(){
        return loading;
    }

    @Override
    public int getItemCount() {
        // With the footer shown, 10 items give a count of 11, the extra slot being the footer.
        return showFooter ? items.size()+1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check comes first because position items.size() has no item to read; any
        // style name not listed maps to -1, which onCreateViewHolder turns into a product row.
        return showFooter && position+1 == getItemCount() ? 1
                : items.get(position).getStyleName().equals("grid") ? 9999
                : items.get(position).getStyleName().equals("blend") ? 9997
                : items.get(position).getStyleName().equals("banner") ? 9998
                : items.get(position).getStyleName().equals("viewpage") ? 9996
                : items.get(position).getStyleName().equals("oneBanner") ? 9995
                : -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A LoadingViewHolder matches no branch, so the footer is left as inflated.
        if(holder instanceof GridViewHolder) {
            ((GridViewHolder) holder).bind(items.get(position));
        }else if(holder instanceof BannerViewHolder){
            BannerViewHolder bannerHolder = (BannerViewHolder) holder;
            ExtAdvertInfoItem item = items.get(position);
            // The recorded first index of this style decides the title: the row at that index
            // passes true, and every later row of the same style passes false.
            if(firstIndexByStyle.get(item.getStyle()) == position){
                bannerHolder.bind(item,true);
            }else{
                bannerHolder.bind(item,false);
            }
        }else if(holder instanceof PagerViewHolder){
            ((PagerViewHolder)holder).bind(items.get(position));
        }else if(holder instanceof BlendViewHolder){
            BlendViewHolder blendViewHolder = (BlendViewHolder)holder;
            ExtAdvertInfoItem item = items.get(position);
            if(firstIndexByStyle.get(item.getStyle()) == position){
                blendViewHolder.bind(item,true);
            }else{
                blendViewHolder.bind(item,false);
            }
        }else if(holder instanceof OneBannerHolder){
            ((OneBannerHolder)holder).bind(items.get(position));
        }else if(holder instanceof ProductViewHolder){
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            ExtAdvertInfoItem item = items.get(position);
            if(firstIndexByStyle.get(item.getStyle()) == position){
                productViewHolder.bind(item,true);
            }else{
                productViewHolder.bind(item,false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType == 9999){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_precison_grid,parent,false);
            holder = new GridViewHolder(parent.getContext(),view);
        }else if(viewType == 9998){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_banner_product,parent,false);
            holder = new BannerViewHolder(parent.getContext(),view);
        }else if(viewType == 9996){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_viewpager_product,parent,false);
            holder = new PagerViewHolder(parent.getContext(),view);
        }else if(viewType == 9997){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_blend_product,parent,false);
            holder = new BlendViewHolder(parent.getContext(),view);
        }else if(viewType == 9995){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_one_banner,parent,false);
            holder = new OneBannerHolder(parent.getContext(),view);
        }else if(viewType == -1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_guess_like,parent,false);
            holder = new ProductViewHolder(parent.getContext(),view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_footer,parent,false);
            holder = new LoadingViewHolder(view);
        }
        return holder;
    }
}
