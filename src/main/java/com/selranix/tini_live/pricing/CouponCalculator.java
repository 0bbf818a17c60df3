/*
 * Picks the coupon that gives the largest price reduction for an order. selectBestCoupon first
 * filters the caller's list in place through removeUnavailableCoupons. It then prices each
 * remaining coupon with calculateCouponPrice and keeps the one with the highest CouponPrice. The
 * product list given to the constructor feeds both steps: it supplies the ids for filtering and
 * the prices for product coupons. With the no-arg constructor it stays null.
 */
package com.selranix.tini_live.pricing;

import android.util.Log;

import com.selranix.tini_live.entity.CouponInfo;
import com.selranix.tini_live.entity.SiteProductInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券使用规则
 */

public class CouponCalculator {

	/**
	 * Overwritten by each calculateCouponPrice call; after selectBestCoupon it holds the result
	 * for the last coupon examined, not the best one.
	 */
	float afterCouponPrice=0.0f;
	private List<SiteProductInfo> products;
	
	public CouponCalculator(){
		
	}
	public CouponCalculator(List<SiteProductInfo> products){
		this.products=products;
	}

	/**
	 * 选择优惠金额最大的可用优惠券
	 */
	public CouponInfo selectBestCoupon(List<CouponInfo> couponlist,
									   float currentPrice,
									   String vnum) {
		List<String> productIds = getProductIds();
		// Entries are removed from couponlist itself, so the caller's list changes.
		removeUnavailableCoupons(couponlist, productIds, currentPrice, vnum);

		CouponInfo bestCouponInfo = null;
		// Starting at zero means a coupon must save more than 0 to be chosen; if none does, null
		// is returned.
		float maxDiscount=0.0f;

		for (int i = 0; i < couponlist.size(); i++) {
			Map<String, Object> couponPriceResult = calculateCouponPrice(couponlist.get(i), currentPrice);

			// Because the comparison is strict, a tie keeps the earlier coupon.
			if ((boolean)couponPriceResult.get("IsAccord")
					&&(float)couponPriceResult.get("CouponPrice") > maxDiscount){
				bestCouponInfo = couponlist.get(i);
				maxDiscount = (float) couponPriceResult.get("CouponPrice");
			}

		}
		return bestCouponInfo;
	}

	/**
	 * 获取所有产品id
	 */
	public ArrayList<String> getProductIds() {
		ArrayList<String> productIds=new ArrayList<>();
		if(products!=null){
			for (int i = 0; i < products.size(); i++) {
				productIds.add(products.get(i).getProductId());
			}
		}
		return productIds;
	}

	/**
	 * 计算优惠券的金额
	 * @return 优惠后价格
	 */
	public Map<String, Object> calculateCouponPrice(CouponInfo couponInfo, float currentPrice){
		Map<String, Object> resultMap;

		resultMap = new HashMap<>();
		resultMap.put("IsAccord", true);
		// A non-numeric roll type throws NumberFormatException; unknown numbers fall to default
		// and are marked not applicable.
		switch (Integer.parseInt(couponInfo.getC_RollType())) {
			case 1001://抵用券
				if (couponInfo.getProductId()==null || couponInfo.getProductId().equals("0") || couponInfo.getProductId().equals("")) {
					//此券为不是商品优惠
					if (couponInfo.getIsLoss().equalsIgnoreCase("false")) {//无订单比例
						// IsLoss equal to "false", ignoring case, subtracts the fixed AExpand1;
						// any other value takes the ratio branch.
						afterCouponPrice = new BigDecimal(currentPrice+"").subtract(new BigDecimal(couponInfo.getAExpand1())).floatValue();
						Log.i("CouponAfterPrice", "抵用券 无订单比例 不是商品优惠券 折扣后价格：" + afterCouponPrice + "，优惠券名称：" + couponInfo.getCRName());
					} else {
						// Ratio branch: Radio percent of the price, capped at AExpand1. For
						// example, price 200, Radio 10 and AExpand1 15 give 20, capped to 15,
						// leaving 185.
						float radio = new BigDecimal(couponInfo.getRadio()).floatValue();
						float tmpDis = new BigDecimal(currentPrice + "").multiply(new BigDecimal(radio / 100f + "")).floatValue();
						float discount = tmpDis > new BigDecimal(couponInfo.getAExpand1()).floatValue() ? new BigDecimal(couponInfo.getAExpand1()).floatValue() : tmpDis;
						afterCouponPrice = new BigDecimal(currentPrice + "").subtract(new BigDecimal(discount + "")).floatValue();
						Log.i("CouponAfterPrice", "抵用券 有订单比例 不是商品优惠券 折扣后价格：" + afterCouponPrice + "，优惠券名称：" + couponInfo.getCRName());
					}
				} else {
					//此券为商品优惠
					SiteProductInfo couponProduct = null;
					if (products != null) {
						// If several entries match the id with size above 0, the last one wins.
						for (int m = 0; m < products.size(); m++) {
							if (couponInfo.getProductId().equals(products.get(m).getProductId()) && products.get(m).getSize()>0) {
								couponProduct = products.get(m);
							}
						}
					}
					if (couponProduct != null) {
						if (couponProduct.getCActivitiesId() == null || couponProduct.getCActivitiesId().equals("")) {
							//如果此商品 不是活动价
							if (couponInfo.getIsLoss().equalsIgnoreCase("false")) {//无订单比例
								// The product's sales price is subtracted from the order total;
								// AExpand1 is not used here.
								afterCouponPrice = new BigDecimal(currentPrice+"").subtract(new BigDecimal(couponProduct.getSalesPrice())).floatValue();
								Log.i("CouponAfterPrice", "抵用券 无订单比例 商品优惠券  不是活动价 折扣后价格：" + afterCouponPrice + "，优惠券名称：" + couponInfo.getCRName());
							} else {
								//比例
								float radio = new BigDecimal(couponInfo.getRadio()).floatValue();
								// The ratio applies to the product's sales price, but the capped
								// discount is subtracted from the whole order total.
								float tmpDis = new BigDecimal(couponProduct.getSalesPrice()).multiply(new BigDecimal(radio / 100f + "")).floatValue();
								float discount = tmpDis > new BigDecimal(couponInfo.getAExpand1()).floatValue() ? new BigDecimal(couponInfo.getAExpand1()).floatValue() : tmpDis;
								afterCouponPrice = new BigDecimal(currentPrice + "").subtract(new BigDecimal(discount + "")).floatValue();
								Log.i("CouponAfterPrice", "抵用券 有订单比例 商品优惠券  不是活动价 折扣后价格：" + afterCouponPrice + "，优惠券名称：" + couponInfo.getCRName());
							}
						} else {
							//如果此商品 是活动价
							if (couponInfo.getIsLoss().equalsIgnoreCase("false")) {//无订单比例
								// Same as the branch above, but it uses ActivePrice because the
								// product has an activity id.
								afterCouponPrice = new BigDecimal(currentPrice+"").subtract(new BigDecimal(couponProduct.getActivePrice())).floatValue();
								Log.i("CouponAfterPrice", "抵用券 无订单比例  商品优惠券 活动价 折扣后价格：" + afterCouponPrice + "，优惠券名称：" + couponInfo.getCRName());
							} else {
								//比例
								float radio = new BigDecimal(couponInfo.getRadio()).floatValue();
								float tmpDis = new BigDecimal(couponProduct.getActivePrice()).multiply(new BigDecimal(radio / 100f + "")).floatValue();
								float discount = tmpDis > new BigDecimal(couponInfo.getAExpand1()).floatValue() ? new BigDecimal(couponInfo.getAExpand1()).floatValue() : tmpDis;
								afterCouponPrice = new BigDecimal(currentPrice + "").subtract(new BigDecimal(discount + "")).floatValue();
								Log.i("CouponAfterPrice", "抵用券 有订单比例 商品优惠券  活动价 折扣后价格：" + afterCouponPrice + "，优惠券名称：" + couponInfo.getCRName());
							}
						}

					} else {
						// The coupon's product is not in the list or has size 0, so
						// selectBestCoupon skips this coupon.
						resultMap.put("IsAccord", false);
					}
				}

				break;
			// AExpand1 divided by 10 is the factor; for example, 8 gives 0.8, so 150 becomes 120.
			case 1002://折扣券
				//AExpand1 为所打的折数，除以10后作为系数
				afterCouponPrice = new BigDecimal(currentPrice + "").multiply(
						new BigDecimal(new BigDecimal(couponInfo.getAExpand1()).divide(
								new BigDecimal("10")).floatValue() + "")).floatValue();
				Log.i("CouponAfterPrice", "折扣券  折扣后价格：" + afterCouponPrice + "，优惠券名称：" + couponInfo.getCRName());
				break;
			// For example, with AExpand1 20 and threshold AExpand2 100, a price of 120 becomes
			// 100, while 90 is marked not applicable.
			case 1003://满减券
				afterCouponPrice = new BigDecimal(currentPrice+"").subtract(new BigDecimal(couponInfo.getAExpand1())).floatValue();
				Log.i("CouponAfterPrice", "满减券  折扣后价格：" + afterCouponPrice + "，优惠券名称：" + couponInfo.getCRName());
				if (new BigDecimal(couponInfo.getAExpand2()).subtract(new BigDecimal(currentPrice+"")).floatValue() > 0) {
					//金额未超过满减券下限金额
					resultMap.put("IsAccord",false);
				}
				break;
			default:
				afterCouponPrice = currentPrice;
				resultMap.put("IsAccord", false);
				break;
		}

		// An applicable coupon never takes the price below 0.01; for example, a 50 voucher on a 30
		// order gives 0.01 and a CouponPrice of 29.99.
		if ((boolean) resultMap.get("IsAccord") && afterCouponPrice <= 0){
			afterCouponPrice = 0.01f;
		}

		resultMap.put("AfterCouponPrice", afterCouponPrice);
		// CouponPrice is the saving, the value selectBestCoupon compares.
		resultMap.put("CouponPrice", new BigDecimal(currentPrice+"")
				.subtract(new BigDecimal(afterCouponPrice+"")).floatValue());

		return resultMap;
	}

	/**
	 * 排除不使用的优惠券
	 */
	public void removeUnavailableCoupons(List<CouponInfo> couponlist,
										 List<String> productIds,
										 float price,
										 String vnum) {
		if (couponlist==null || couponlist.size() == 0){
			return;
		}

		// The loop runs from the end so that remove(i) does not shift entries not yet visited.
		for (int i = couponlist.size() - 1; i >= 0; i--) {
			Log.i("removeUnAvailableCoupon", couponlist.get(i).toString());
			// A coupon with a non-blank VNum survives only when it equals vnum; a blank VNum
			// matches any vnum.
			if (couponlist.get(i).getVNum() != null && !couponlist.get(i).getVNum().equals("")) {
				if (!couponlist.get(i).getVNum().equals(vnum)) {
					couponlist.remove(i);
					continue;
				}
			}

			if (couponlist.get(i).getC_RollType().equals("1003")){
				if(price < new BigDecimal(couponlist.get(i).getAExpand2()).floatValue()){
					couponlist.remove(i);
					continue;
				}
			}
			if (couponlist.get(i).getProductId() != null &&
					!couponlist.get(i).getProductId().equals("0") &&
					!couponlist.get(i).getProductId().equals("")){//不为零 本券是商品优惠券
				// With no product ids, product coupons pass this step unchecked.
				if (productIds != null && productIds.size() > 0) {//购物车有商品
					if (!productIds.contains(couponlist.get(i).getProductId())) {//购物车不含此商品
						couponlist.remove(i);
						continue;
					} else{
						// A product coupon whose product is in the list survives only as type
						// 1001.
						if (!couponlist.get(i).getC_RollType().equals("1001")){
							couponlist.remove(i);
							continue;
						}
					}
				}
			}
		}
	}
}
