/*
 * Gson type token for a List of ClothesOrderInfo; the type argument in the extends clause keeps
 * the element type for deserializing the basket JSON.
 */
package com.selranix.tini_live.activity.newwashclothes;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.washclothes.ClothesOrderInfo;

import java.util.List;

class ClothesOrderListType extends TypeToken<List<ClothesOrderInfo>>{
	
	final LaundryWaitListAct activity;
	
	ClothesOrderListType(LaundryWaitListAct activity){
		this.activity = activity;
	}
}
