/*
 * Strategy that checks stock and leaves the price unchanged; PriceQuote uses it for non-activity
 * products and for activity types it does not price separately.
 */
package com.selranix.tini_live.pricing.activity;

import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.pricing.PriceCalculator;

import java.math.BigDecimal;

/**
 * 
 * @description 1.检查库存 2.原价计算
 */
public class StockPrice extends PriceCalculator{
	/**
	 * -1 marks the one-argument constructor; PriceQuote adds an unknown-activity message for any
	 * other value.
	 */
	public int activityType=-1;
	public StockPrice(SiteProductInfo product){
        this.product=product;
        checkStock(product);
    }
    
	public StockPrice(SiteProductInfo product,int activityType){
        this.product=product;
        this.activityType=activityType;
        checkStock(product);
    }
    
    /**
     * 检查库存
     * @param product
     */
    private void checkStock(SiteProductInfo product){
        // The inventory is truncated to an int and must strictly exceed getSize(). For example,
        // size 3 with inventory 5 is in stock, while size 5 is not.
        int inventoryCount=new BigDecimal(product.getInventory()).intValue();
        if(product.getSize()<inventoryCount)
            inStock=true;
        else
            inStock=false;
    }
	
    /**
     * 原价计算
     */
	@Override
	public float applyDiscount(float unitPrice) {
		return unitPrice;
	}

}
