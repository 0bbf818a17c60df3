/*
 * Pricing strategy that PriceQuote chooses for activity type 1001. applyDiscount returns the price
 * it is given unchanged, so the quoted price is the product's active price.
 */
package com.selranix.tini_live.pricing.activity;

import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.pricing.PriceCalculator;

import java.util.List;

/**
 * 
 * @description 打折活动价格计算实现
 */
public class DiscountPrice extends PriceCalculator {

	/**
	 * @param products
	 * @param product
	 */
	public DiscountPrice(List<SiteProductInfo> products, SiteProductInfo product) {
		super(products, product);
	}

	@Override
	public float applyDiscount(float unitPrice) {
		return unitPrice;
	}

}
