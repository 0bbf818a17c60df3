/*
 * Routes taps on the AccountActivity menu list to other screens by row position. Rows 0 and 1 each
 * choose between an opening screen and a balance screen, depending on whether the user's card
 * number is present. Row 2 always opens bank card binding, and any other position does nothing.
 */
package com.selranix.tini_live.activity.myself;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.selranix.tini_live.ui.consumer.account.CreateTBaoActivity;

class AccountItemClickListener implements OnItemClickListener {
	final AccountActivity activity;

	AccountItemClickListener(AccountActivity parent) {
		activity = parent;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = null;
		switch (position) {
		case 0:// T宝：没开通T宝进行开通，已开通查看T宝账户信息
			// A null or empty TBao card string counts as not opened and sends the user to
			// CreateTBaoActivity. Any non-empty value, even one made only of spaces, shows the
			// balance screen instead.
			if (activity.userInfo.getTBaoCard() == null || activity.userInfo.getTBaoCard().equals("")) {// 未开通
				intent = new Intent();
				intent.setClass(activity.context, CreateTBaoActivity.class);
				activity.startActivity(intent);
			} else {
				intent = new Intent();
				intent.setClass(activity.context, TBaoBalanceActivity.class);
				activity.startActivity(intent);
			}
			break;

		case 1:// 洗衣卡：没有开通进行开通，已开通查看洗衣卡信息
			// The laundry card uses the same rule: null or "" opens card creation, and anything
			// else opens the balance screen.
			if (activity.userInfo.getLaundryCard() == null || activity.userInfo.getLaundryCard().equals("")) {
				intent = new Intent();
				intent.setClass(activity.context, CreateLaundryCardActivity.class);
				activity.startActivity(intent);
			} else {
				intent = new Intent();
				intent.setClass(activity.context, LaundryBalanceActivity.class);
				activity.startActivity(intent);
			}
			break;

		case 2:// 绑定银行卡
			intent = new Intent();
			intent.setClass(activity.context, BindBankActivity.class);
			activity.startActivity(intent);
			break;
		}
	}
}
