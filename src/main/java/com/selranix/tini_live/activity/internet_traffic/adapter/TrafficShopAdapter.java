/*
 * Fills the traffic shop list; each row shows the item name, the original price, and a buy button
 * labelled with the current price. The constructor loads the saved user and fills the phone field
 * with the user's number when it is valid. It also creates a BankCardController for the activity.
 * Each buy button gets a PhoneSubmitListener for its item and the shared phone field.
 */
package com.selranix.tini_live.activity.internet_traffic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.controller.BankCardController;
import com.selranix.tini_live.entity.internet_traffic.TrafficInfo;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.util.PhoneUtil;

import java.util.List;

public class TrafficShopAdapter extends BaseAdapter {

    BaseActivity activity;

    BankCardController payController;

    UserInfo user;

    private LayoutInflater inflater;

    private List<TrafficInfo> items;

    private EditText phoneInput;

    public TrafficShopAdapter(BaseActivity activity, List<TrafficInfo> items, EditText phoneInput) {
        this.activity = activity;
        this.items = items;
        this.phoneInput = phoneInput;
        this.user = UserPrefs.getInstance(activity).loadUser();
        // The null and empty checks run first, so isPhoneNumber only sees text. setSelection puts
        // the cursor after the last digit. loadUser must not return null.
        if (!(user.getCMobile() == null || user.getCMobile().equals("")) && PhoneUtil.isPhoneNumber(user.getCMobile())) {
            this.phoneInput.setText(user.getCMobile());
            this.phoneInput.setSelection(user.getCMobile().length());
        }
        payController = new BankCardController(activity, "http://callback.example:81/YiPayCallBack.aspx");
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BuyViewHolder holder;
        // A row is inflated only when no recycled view is passed in; its views are looked up once
        // and kept in the tag.
        if (convertView == null) {
            holder = new BuyViewHolder(this);
            convertView = inflater.inflate(R.layout.listitem_traffic_map, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.payButton = (Button) convertView.findViewById(R.id.bt_buy);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_desc);
            convertView.setTag(holder);
        } else {
            holder = (BuyViewHolder) convertView.getTag();
        }
        holder.nameView.setText(items.get(position).getItemName());
        holder.priceView.setText("原价" + items.get(position).getMoneyY() + "元");
        holder.payButton.setText("现价" + items.get(position).getMoneyS() + "元");
        //流量充值点击处理
        holder.payButton.setOnClickListener(new PhoneSubmitListener(this, items.get(position), phoneInput));
        return convertView;
    }
}
