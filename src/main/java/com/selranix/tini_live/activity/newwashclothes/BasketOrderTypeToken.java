package com.selranix.tini_live.activity.newwashclothes;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.washclothes.ClothesOrderInfo;

import java.util.List;

/**
 * Subclass that keeps the generic List of ClothesOrderInfo for Gson deserialisation.
 */
class BasketOrderTypeToken extends TypeToken<List<ClothesOrderInfo>>{
	
	final BasketDialog dialog;
	
	BasketOrderTypeToken(BasketDialog dialog){
		this.dialog = dialog;
	}
	
}
