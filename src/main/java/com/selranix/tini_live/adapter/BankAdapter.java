/*
 * Shows each bound card as a row of the list_trade_item layout, reusing its trade-type and price
 * fields for the bank name and "尾号" plus the card's last digits. The list passed in is kept, not
 * copied, so removeBank changes it for the caller too, then refreshes the view.
 */
package com.selranix.tini_live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.YiBaoBankInfo;

import java.util.List;

/**
 * The bank cards bound at the card gateway: bank name and the card's last digits. Each row's
 * tag_first is its YiBaoBankInfo.
 */
public class BankAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final List<YiBaoBankInfo> banks;

	public BankAdapter(Context context, List<YiBaoBankInfo> banks) {
		this.inflater = LayoutInflater.from(context);
		this.banks = banks;
	}

	/** Drops the card with this bind id from the list. */
	public void removeBank(String bindId) {
		// Walks from the end so that removing index i does not shift items not yet visited; every
		// card with a matching id goes, and a null id removes none.
		for (int i = banks.size() - 1; i >= 0; i--) {
			if (bindId != null && bindId.equals(banks.get(i).getBindId())) {
				banks.remove(i);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return banks.size();
	}

	@Override
	public Object getItem(int position) {
		return banks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubItemViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_trade_item, null);
			holder = new SubItemViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.mtv_trade_type);
			holder.priceView = (TextView) convertView.findViewById(R.id.mtv_price);
			holder.timeView = (TextView) convertView.findViewById(R.id.mtv_datetime);
			convertView.setTag(holder);
		} else {
			holder = (SubItemViewHolder) convertView.getTag();
		}
		YiBaoBankInfo bank = banks.get(position);
		holder.titleView.setText(bank.getBankName());
		holder.priceView.setText("尾号" + bank.getCardLast());
		// The layout's time field has no use for a card, so it is left empty.
		holder.timeView.setText("");
		convertView.setTag(R.id.tag_first, bank);
		return convertView;
	}
}
