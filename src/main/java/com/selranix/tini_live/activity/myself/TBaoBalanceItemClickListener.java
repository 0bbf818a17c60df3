/*
 * Opens a screen for each row of the TBao account menu. Rows 1 to 5 open transfer, recharge, trade
 * records, pay password change and pay password recovery.
 */
package com.selranix.tini_live.activity.myself;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.selranix.tini_live.ui.consumer.account.FindTBaoPayPasswordActivity;

class TBaoBalanceItemClickListener implements OnItemClickListener {
	final TBaoBalanceActivity activity;

	TBaoBalanceItemClickListener(TBaoBalanceActivity parent) {
		activity = parent;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = null;
		// Row 0 has no case, so tapping it does nothing, and positions past 5 are ignored too.
		switch (position) {
		case 1://转账
			intent = new Intent();
			intent.setClass(activity.context, TBaoTransferActivity.class);
			activity.startActivity(intent);
			break;

		case 2://充值
			intent = new Intent();
			intent.setClass(activity.context, RechargeActivity.class);
			activity.startActivity(intent);
			break;

		case 3:// 交易明细
			intent = new Intent();
			intent.setClass(activity.context, TBaoTradeActivity.class);
			activity.startActivity(intent);
			break;

		case 4://修改T宝支付密码
			intent = new Intent();
			intent.setClass(activity.context, ModfiyTBaoPayPassword.class);
			activity.startActivity(intent);
			break;
		case 5://忘记T宝支付密码
			intent = new Intent();
			intent.setClass(activity.context, FindTBaoPayPasswordActivity.class);
			activity.startActivity(intent);
			break;
		}
	}
}
