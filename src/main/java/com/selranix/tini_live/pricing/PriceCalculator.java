/*
 * Decides, once per product at construction, whether it is in stock and whether it can still be
 * bought under its per-account purchase limit. Both flags are derived from the given list of
 * entries (each carrying a size) against the product's inventory and limit fields. Subclasses
 * reuse these flags and supply only the discount.
 */
package com.selranix.tini_live.pricing;

import com.selranix.tini_live.entity.ActiveInfo;
import com.selranix.tini_live.entity.SiteProductInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 各种价格计算器的基类
 * 主要用来判定产品是否可买
 */

public abstract class PriceCalculator {
	protected SiteProductInfo product;
	protected ActiveInfo activeInfo;
	public boolean partialLimit=false;//部分可买.有可能在总的限购情况在够买不足，但在当前场次下可买
	public boolean inStock=false;//总销量是否低于总库存
	public PriceCalculator(){
	}
	public PriceCalculator(List<SiteProductInfo> productlist,
			SiteProductInfo product){
		this.product=product;
		activeInfo = product.getActiveInfo();
		// intValue drops any fractional part of these amounts.
		int refuseNum=new BigDecimal(activeInfo.getP_AcountPay()).intValue();//限购数量（0-不限购）
		int acountPayAlready=new BigDecimal(activeInfo.getP_AcountPay_Already()).intValue();//已购数量
		int inventory=new BigDecimal(product.getInventory()).intValue();//库存数量
		if (refuseNum>0) {//有限购
			int local=0;
			int otherCount=0;
			int count=0;
			// Parsed only when a limit exists; Integer.parseInt throws if the value is not an
			// integer.
			int style_type= Integer.parseInt(activeInfo.getP_PStyleType());
			if(acountPayAlready>=refuseNum){//已购数量达到限购
				partialLimit=false;
				// At the limit, the stock check counts every entry for this product, whatever its
				// activity id.
				for (int k = 0; k < productlist.size(); k++) {
					if (productlist.get(k).getProductId().equals(product.getProductId())) {
						otherCount=otherCount+productlist.get(k).getSize();
					}
				}
				if(otherCount<inventory){//有库存
					inStock=true;
				}else{
					inStock=false;
				}
				return;
			}
			switch (style_type) {
				// Only entries with a non-empty activity id count: local sums entries sharing this
				// activity, count sums entries for this product.
				case 2001:
					for (int j = 0; j < productlist.size(); j++) {
						if (productlist.get(j).getCActivitiesId()!=null && !productlist.get(j).getCActivitiesId().equals("")) {
							if (productlist.get(j).getCActivitiesId().equals(product.getCActivitiesId())) {
								local=local+productlist.get(j).getSize();
							}
							if (productlist.get(j).getProductId().equals(product.getProductId())) {
								count=count+productlist.get(j).getSize();
							}
						}
					}
					break;
				// Here local and count both sum the same entries for this product.
				case 1001:
					for (int j = 0; j < productlist.size(); j++) {
						if (productlist.get(j).getCActivitiesId()!=null && !productlist.get(j).getCActivitiesId().equals("")) {
							if (productlist.get(j).getProductId().equals(product.getProductId())) {
								local=local+productlist.get(j).getSize();
								count=count+productlist.get(j).getSize();
							}
						}
					}
					break;
			}
			// Other style types leave local and count at zero. Example: limit 5, already bought 2,
			// local 3 gives 5, which is not below 5, so partialLimit is false.
			if(count<inventory){
				inStock=true;
				if (acountPayAlready+local < refuseNum ) {
					partialLimit=true;
				}else {
					partialLimit=false;
				}
			}else{
				inStock=false;
			}
		}else{//无限购
			partialLimit=true;
			inStock=true;
		}
	}
	/**
	 * Each subclass returns the discounted price for the given one.
	 */
	public abstract float applyDiscount(float price);
}
