/*
 * Tests CouponCalculator's choice of the best coupon for an order total and site, and the price it
 * computes after a coupon. Coupons are built by a helper from roll type, amount, threshold and
 * site number.
 */
package com.selranix.tini_live.pricing;

import static org.junit.Assert.assertEquals;

import com.selranix.tini_live.entity.CouponInfo;
import com.selranix.tini_live.entity.SiteProductInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CouponCalculatorTest {

    /**
     * AExpand1 carries the amount or rate and AExpand2 the spend threshold. The coupon is marked
     * not lost and tied to no product. Coupons with an empty vNum stay eligible for site V1 in the
     * first test.
     */
    private static CouponInfo coupon(String rollType, String amount, String floor, String vNum) {
        CouponInfo coupon = new CouponInfo();
        coupon.setC_RollType(rollType);
        coupon.setAExpand1(amount);
        coupon.setAExpand2(floor);
        coupon.setIsLoss("false");
        coupon.setProductId("");
        coupon.setVNum(vNum);
        return coupon;
    }

    @Test
    public void bestCouponIsTheLargestDiscountThatFitsTheOrderAndSite() {
        List<CouponInfo> coupons = new ArrayList<>();
        coupons.add(coupon("1001", "5", "0", ""));        // cash: 100 -> 95
        coupons.add(coupon("1002", "8", "0", "V1"));      // 8折: 100 -> 80
        coupons.add(coupon("1003", "30", "150", ""));     // 满150减30: the order is too small
        coupons.add(coupon("1001", "50", "0", "V2"));     // another site's coupon
        CouponCalculator calculator = new CouponCalculator(new ArrayList<SiteProductInfo>());

        // The call also prunes the list in place. It drops the coupon whose 150 threshold exceeds
        // the 100 total and the V2 coupon, leaving two.
        CouponInfo best = calculator.selectBestCoupon(coupons, 100f, "V1");

        assertEquals("1002", best.getC_RollType());
        assertEquals(2, coupons.size());
        // Type 1002 with amount 8 works as 8折: 100 × 0.8 = 80, which beats the 5 cash coupon (95).
        // The result map's values are boxed, so each is cast to float.
        assertEquals(80f, (float) calculator.calculateCouponPrice(best, 100f).get("AfterCouponPrice"), 0.001f);
    }

    @Test
    public void aFullReductionCouponIsUsableFromItsThreshold() {
        CouponCalculator calculator = new CouponCalculator();
        CouponInfo full = coupon("1003", "20", "100", "");
        // The threshold is inclusive: a 100 total meets the 100 floor, giving 100 − 20 = 80. A 99
        // total falls short, so IsAccord is false.
        assertEquals(true, calculator.calculateCouponPrice(full, 100f).get("IsAccord"));
        assertEquals(80f, (float) calculator.calculateCouponPrice(full, 100f).get("AfterCouponPrice"), 0.001f);
        assertEquals(false, calculator.calculateCouponPrice(full, 99f).get("IsAccord"));
    }
}
