/*
 * Picks a pricing strategy for one product and turns it into a result map. The constructor reads
 * the sales price. It then either uses a plain StockPrice when the product has no usable activity
 * ID or style type, or parses the style type to choose a strategy. buildResult reads the
 * strategy's stock and limit flags to fill "isSuccess", "message" and "price".
 */
package com.selranix.tini_live.pricing.activity;

import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.pricing.PriceCalculator;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * @description 价格报价策略上下文类，通过给出的促销类型，获得对应的促销策略类，对商品的最终价格进行计算
 */
public class PriceQuote {
	private PriceCalculator strategy;
	private float activePrice;
	private float salesPrice;

	/**
	 * 
	 * @param products
	 *            所有商品
	 * @param product
	 *            当前商品
	 */
	public PriceQuote(List<SiteProductInfo> products, SiteProductInfo product) {
		// StockPrice strategies, with or without a campaign, are priced from the sales price.
		salesPrice = new BigDecimal(product.getSalesPrice()).floatValue();
		// 判断商品是否参加活动
		if (product.getCActivitiesId() == null
				|| product.getCActivitiesId().equals("")
				|| product.getCActivitiesId().equals("0")
				|| product.getActiveInfo().getC_ActivitiesStyleType().equals("")) {// 未参加活动
			// Reached when the activity ID is null, empty or "0", or when the style type is empty.
			// Because the checks short-circuit, the style type is read only when the ID passes.
			strategy = new StockPrice(product);// 检查库存
		} else {// 参加活动
			// The active price is read only on this path, so it stays 0 for non-activity products;
			// buildResult never uses it for a StockPrice.
			activePrice = new BigDecimal(product.getActivePrice()).floatValue();
			// A style type that is non-empty but not an integer makes parseInt throw
			// NumberFormatException.
			switch (Integer.parseInt(product.getActiveInfo()
					.getC_ActivitiesStyleType())) {
			case 1001:
				strategy = new DiscountPrice(products, product);
				break;
			case 1002:
				strategy = new GroupBuyPrice(products, product);
				break;
			case 1003:
				strategy = new StockPrice(product, 1003);
				break;
			case 1004:
				strategy = new StockPrice(product, 1004);
				break;
			default:
				strategy = new StockPrice(product, 0);// 检查库存，按照实际售价
				break;
			}
		}
	}
	
	/**
	 * 构造促销结果信息
	 * @return
	 */
	public Map<String, Object> buildResult(){
		Map<String, Object> quoteResult=new HashMap<String, Object>();
		if (strategy instanceof StockPrice) {// 不是活动商品
			if (strategy.inStock) {// 库存充足
				quoteResult.put("isSuccess", true);
				// activityType is -1 only for the one-argument StockPrice, so this message is
				// added for types 1003, 1004 and any unlisted type.
				if (((StockPrice) strategy).activityType != -1) {
					quoteResult.put("message", "未知活动，以原价购买");
				}
				quoteResult.put("price", strategy.applyDiscount(salesPrice));// 原价
			} else {// 库存不足
				quoteResult.put("isSuccess", false);
				quoteResult.put("message", "供应量不足");
			}

		} else {// 活动商品
			if (strategy.inStock) {// 库存充足
				// partialLimit is inherited from PriceCalculator; an activity product gets a price
				// only when it is true.
				if (strategy.partialLimit) {// 活动量未达到上限
					quoteResult.put("isSuccess", true);
					quoteResult.put("price",
							strategy.applyDiscount(activePrice));// 活动价
				} else {
					quoteResult.put("isSuccess", false);
					quoteResult.put("message", "限购商品，您已达上限");
				}
			} else {// 库存不足
				quoteResult.put("isSuccess", false);
				quoteResult.put("message", "供应量不足");
			}
		}
		return quoteResult;
	}
}
