/*
 * Callback that receives the full card list after a card deletion succeeds.
 */
package com.selranix.tini_live.activity.communityhealth.adapter;

import com.selranix.tini_live.entity.communityhealth.PatientCardInfo;

import java.util.List;

/**
 * 修改后对卡片的数据集合进行刷新
 * 
 */
public interface OnCardsChangedListener {

	public abstract void onCardsChanged(List<PatientCardInfo> cards);
	
}
