/*
 * Handles the delete-card request for one row. It shows a progress dialog on start. On success it
 * removes that card from the adapter, refreshes the list and passes the updated list to the
 * adapter's static listener. A failure shows the error text as a toast, and the dialog is
 * dismissed on finish.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

/**
 * @Description: 删除就诊卡请求的回调
 */
class DeleteCardCallback extends EntityCallback<String> {

	final DeleteCardClickListener clickListener;
	
	/**
	 * 构造
	 * 
	 * @param clickListener   点击事件监听
	 */
	DeleteCardCallback(DeleteCardClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		clickListener.adapter.activity.showProgressDialog("删除中...");
	}
	
	@Override
	public void onSuccess(WebServiceResultEntity result) {
		// Removal is by index, using the position captured when the row was bound.
		clickListener.adapter.cards.remove(clickListener.position);       // 将该行卡片移除
		clickListener.adapter.notifyDataSetChanged();                     // 刷新列表
		PatientCardAdapter2.listener.onCardsChanged(clickListener.adapter.cards);             // 回调修改后卡片
	}
	
	@Override
	public void onFailure(String errorNo) {
		super.onFailure(errorNo);
		ToastUtil.showToast(clickListener.adapter.activity, errorNo);
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		clickListener.adapter.activity.dismissProgressDialog();
	}
}
