/*
 * Shows one row per product spec category, with that category's options laid out as selectable
 * tags. The chosen option of each category lives in selectedSizes, keyed by category name.
 * SizeTagClickListener fills that map, and getView reads it to restore highlights when rows are
 * rebuilt. Every tag listener in a row shares the list of that row's tag views, so a click can
 * clear the other tags.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.buyThings.ProductDetailsInfo;
import com.selranix.tini_live.entity.buyThings.ProductSizeInfo;
import com.selranix.tini_live.views.NewlineLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductDetailsAdapter extends BaseAdapter
{
    private final String logTag = "ProductDetailsAdp";

    List<ProductDetailsInfo> details;


    private Context context;

    private LayoutInflater inflater;

    SizeSelectListener listener;

    public ProductDetailsAdapter(List<ProductDetailsInfo> details,
                                 Context context, SizeSelectListener listener)
    {
        super();
        this.details = details;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Maps a category name to the chosen option text. A category holds at most one choice, because
     * a new click overwrites the old one.
     */
    HashMap<String, String> selectedSizes = new HashMap<>();

    @Override
    public int getCount()
    {
        return details.size();
    }

    @Override
    public Object getItem(int position)
    {
        return details.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2)
    {
        ProductDetailsHolder holder = null;
        if (convertView == null)
        {
            holder = new ProductDetailsHolder(this);
            convertView = inflater.inflate(
                    R.layout.listitem_product_details, null);
            holder.typeView = (TextView) convertView
                    .findViewById(R.id.productdetails_type_tv);
            // Option tags are added to this layout on every getView call, after existing children
            // are removed.
            holder.attrLayout = (NewlineLayout) convertView
                    .findViewById(R.id.layout_attr_content);
            convertView.setTag(holder);
        } else
        {
            holder = (ProductDetailsHolder) convertView.getTag();
        }



        holder.typeView.setText(details.get(position).getBSizeName());
        // Built fresh on each draw and shared by every tag listener of this row. Although it is
        // handed to the early tags before the later ones exist, it holds all of the row's tags by
        // the time any is clicked.
        final List<TextView> views = new ArrayList<>();
        holder.attrLayout.removeAllViews();
        for (int i = 0; i < details.get(position).getBSmallSize().size(); i++)
        {
            TextView attrText = (TextView) inflater.inflate(
                    R.layout.listitem_product_details_type, null);
            // The option index becomes the tag, which SizeTagClickListener compares to tell the
            // clicked tag from its siblings.
            attrText.setTag(i);
            attrText.setText(((ProductSizeInfo) details.get(position).getBSmallSize().get(i))
                    .getBSizenfoName());
            // A rebuilt tag keeps the highlight of the option chosen in its category.
            attrText.setSelected(attrText.getText().toString().equals(selectedSizes.get(details.get(position).getBSizeName())));
            views.add(attrText);
            holder.attrLayout.addView(attrText);

            // Each listener gets the row position, which it uses to look up the category name in
            // details.
            attrText.setOnClickListener(new SizeTagClickListener(this,views,position));



        }
        return convertView;

    }

}
