/*
 * Toggles whether a nearby store is saved as collected. The adapter's per-position flag picks the
 * branch, a LitePal record keyed by store name is saved or deleted, and the row label and a toast
 * report the outcome.
 */
package com.selranix.tini_live.adapter;

import android.view.View;

import com.selranix.tini_live.entity.NearStoreCollectionInfo;
import com.selranix.tini_live.net.ToastUtil;

import org.litepal.crud.DataSupport;

class CollectClickListener implements View.OnClickListener {
	final NearStoreAdapter2 adapter;
	private int position;

	public CollectClickListener(NearStoreAdapter2 nearStoreAdapter2, int mPosition, NearStoreViewHolder holder) {
		adapter = nearStoreAdapter2;
		position = mPosition;
	}

	@Override
	public void onClick(View v) {
		// A flag must exist for this position; the adapter seeds every initial position with false
		// at construction.
		if (!adapter.collectedFlags.get(position)) {
			adapter.collectedFlags.put(position, true);
			NearStoreCollectionInfo storeCollectionInfo = new NearStoreCollectionInfo();
			storeCollectionInfo.setStoreName(adapter.stores.get(position).getSName());
			if (storeCollectionInfo.save()) {
				adapter.holder.collectView.setText("已收藏");
				ToastUtil.showToast(adapter.context, "收藏成功");
			} else {
				ToastUtil.showToast(adapter.context, "收藏失败");
			}
		} else if (adapter.collectedFlags.get(position)) {
			adapter.collectedFlags.put(position, false);

			// deleteAll returns the number of deleted rows, so any record matching the store name
			// counts as success.
			int result = DataSupport.deleteAll(NearStoreCollectionInfo.class, "StoreName = ?", adapter.stores.get(position).getSName());
			if (result > 0) {
				adapter.holder.collectView.setText("收藏");
				ToastUtil.showToast(adapter.context, "取消收藏成功");
			} else {
				ToastUtil.showToast(adapter.context, "取消收藏失败");
			}
		}
		// Rebinding makes each visible row query the database again for its collect label.
		adapter.notifyDataSetChanged();
	}
}
