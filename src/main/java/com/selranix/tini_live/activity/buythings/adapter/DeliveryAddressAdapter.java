/*
 * Fills a ListView with delivery addresses, one row per SchedulePerson showing recipient name,
 * phone and the joined address. In mode 1 each row shows the modify icon and hides the selection
 * mark. In mode 2 the modify icon is hidden and only the row whose id matches selectedId shows the
 * mark. setSelectedId moves the mark and redraws the list.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.SchedulePerson;

import java.util.List;

/**
 * Description：收货地址设置
 */
public class DeliveryAddressAdapter extends BaseAdapter {
    private final String tag = "DeliveryAddressAdp";
    private Context context;
    private List<SchedulePerson> addresses;
    private LayoutInflater inflater;
    private int mode;//模式: 1.可编辑    2.仅可选择
    /**
     * Compared with String.valueOf(person.getId()), so it must be the id's decimal text; null or
     * empty marks no row.
     */
    private String selectedId;//选中的收货地址id字符串

    public DeliveryAddressAdapter(int mode, String selectedId,
                                  List<SchedulePerson> addresses, Context context) {
        this.mode = mode;
        this.selectedId = selectedId;
        this.addresses = addresses;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        // notifyDataSetChanged makes the list rebind its visible rows so the mark moves to the
        // newly chosen address.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int arg0) {
        return addresses.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // Row ids are positions, so they shift whenever addresses are added or removed.
        return arg0;
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup parent) {
        ShopListHolder shopHolder;
        // Views are looked up once per newly inflated row and cached in the holder tag; recycled
        // rows reuse them. Inflating with a null parent means the row root gets no layout params
        // from the list at this point.
        if (convertView == null) {
            shopHolder = new ShopListHolder(this);
            convertView = inflater.inflate(R.layout.listitem_delivery_address,
                    null);
            shopHolder.nameView = (TextView) convertView
                    .findViewById(R.id.recipient_name_tv);
            // In this holder, priceView carries the phone and countView the full address.
            shopHolder.priceView = (TextView) convertView
                    .findViewById(R.id.recipient_phone_tv);
            shopHolder.countView = (TextView) convertView
                    .findViewById(R.id.address_detail_tv);
            shopHolder.iconView = (ImageView) convertView
                    .findViewById(R.id.delivery_selected_img);
            shopHolder.checkView = (ImageView) convertView
                    .findViewById(R.id.tomodify_address_img);
            convertView.setTag(shopHolder);
        } else {
            shopHolder = (ShopListHolder) convertView.getTag();
        }
        SchedulePerson person = addresses.get(arg0);
        shopHolder.nameView.setText(person.getCRealName());
        shopHolder.priceView.setText(person.getCMobile());
        // The parts are joined with no separator, for example "Guangdong" + "Shenzhen" + "Nanshan"
        // + "No. 8 Road" gives "GuangdongShenzhenNanshanNo. 8 Road".
        shopHolder.countView.setText(person.getProvinceName()+person.getCityName()+person.getTownName()+person.getAddress());
        // Both icons are set on every bind in modes 1 and 2 because a recycled row keeps what its
        // previous address set; any other mode changes neither icon.
        if (mode == 1) {
            shopHolder.checkView.setVisibility(View.VISIBLE);
            shopHolder.iconView.setVisibility(View.GONE);
        } else if (mode == 2) {
            shopHolder.checkView.setVisibility(View.GONE);
            if (selectedId != null && !selectedId.equals("")) {
                if (selectedId.equals(String.valueOf(person.getId()))) {
                    shopHolder.iconView.setVisibility(View.VISIBLE);
                } else {
                    shopHolder.iconView.setVisibility(View.GONE);
                }
            } else {
                shopHolder.iconView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
