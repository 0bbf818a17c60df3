/*
 * ListView adapter for breakfast order rows, each showing a product name, a price and a quantity
 * stepper. Each bind attaches increase and decrease listeners that first ask the
 * QuantityChangeListener. Only if it agrees do they step the view and write the new count back
 * into the GroupBuyInfo, so the list data follows what the user sees.
 */
package com.selranix.tini_live.activity.groupbuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.groupbuy.GroupBuyInfo;
import com.selranix.tini_live.views.AddOrSubtractView;

import java.util.List;

public class BreakfastOrderAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<GroupBuyInfo> groupBuyInfos;
    /**
     * Package-private so the increase and decrease click listeners can ask it before changing a
     * count.
     */
    QuantityChangeListener listener;

    public BreakfastOrderAdapter(Context context, List<GroupBuyInfo> groupBuyInfos, QuantityChangeListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.groupBuyInfos = groupBuyInfos;

        this.listener = listener;
    }

    public int getCount() {
        return groupBuyInfos.size();
    }

    public Object getItem(int position) {
        return groupBuyInfos.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder viewHolder;
        // View holder pattern: views are looked up once per inflated row and then reused from the
        // tag.
        if (convertView == null) {
            viewHolder = new ItemViewHolder(this);
            convertView =
                    inflater.inflate(R.layout.listitem_breakfast_order_detail01, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_product_name);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_price);

            viewHolder.addOrSubtractView =
                    (AddOrSubtractView) convertView.findViewById(R.id.addOrSubtractView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }

        final GroupBuyInfo inquiryInfo = groupBuyInfos.get(position);
        // 数据绑定
        // 名称绑定
        viewHolder.nameText.setText(inquiryInfo.getCAName());
        // The empty-string concatenation turns the price into text. For example, a price of 12.5
        // shows as "12.5".
        viewHolder.priceText.setText("" + inquiryInfo.getPresentPrice() + "");

        // The stepper shows the count stored on the item, so recycled rows take the right value.
        viewHolder.addOrSubtractView.setCount(inquiryInfo.getSize());

        final AddOrSubtractView showView = viewHolder.addOrSubtractView;

        // Listeners are replaced on every bind, so a recycled row acts on the item it now shows
        // and not on the one it showed before.
        viewHolder.addOrSubtractView.setOnAddClickListener(new IncreaseClickListener(this, inquiryInfo, showView));
        viewHolder.addOrSubtractView.setOnSubtractClickListener(new DecreaseClickListener(this, inquiryInfo, showView));

        return convertView;
    }

}
