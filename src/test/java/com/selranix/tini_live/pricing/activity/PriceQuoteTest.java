/*
 * Unit tests for PriceQuote, which takes a cart list and one product and returns a map read
 * through the keys isSuccess and price. Products are built from inline JSON with Gson, varying
 * only the campaign style, the per-account limit and the cart contents.
 */
package com.selranix.tini_live.pricing.activity;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.selranix.tini_live.entity.SiteProductInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PriceQuoteTest {

    /**
     * The short form uses a limit of 0 and an empty cart.
     */
    private static Map<String, Object> quote(String style) {
        return quote(style, "0", new ArrayList<SiteProductInfo>());
    }

    private static Map<String, Object> quote(String style, String limit, List<SiteProductInfo> cart) {
        // Gson's fromJson reads unquoted keys and single quotes. SalesPrice 3.00 against
        // ActivePrice 2.00 lets each test tell which price was chosen.
        SiteProductInfo product = new Gson().fromJson("{ProductId:'1',CActivitiesId:'9',SalesPrice:'3.00',ActivePrice:'2.00',"
                + "Inventory:'10',ActiveInfo:{C_ActivitiesStyleType:'" + style + "',P_AcountPay:'" + limit + "',P_AcountPay_Already:'0',"
                + "P_PStyleType:'1001'}}", SiteProductInfo.class);
        return new PriceQuote(cart, product).buildResult();
    }

    @Test
    public void aCampaignWithoutALimitSellsAtItsPriceAndOtherStylesAtTheSalesPrice() {
        // Style 1001 with limit 0 gives the 2.00 campaign price, while style 1003 gets the 3.00
        // sales price.
        assertEquals(true, quote("1001").get("isSuccess"));
        assertEquals(2.0f, (Float) quote("1001").get("price"), 0.001f);
        assertEquals(3.0f, (Float) quote("1003").get("price"), 0.001f);
    }

    /** Limited per product (1001), only this product's count in the cart is weighed against its stock. */
    @Test
    public void aLimitedProductIsNotOutOfStockForAnotherInTheCart() {
        SiteProductInfo other = new Gson().fromJson("{ProductId:'2',CActivitiesId:'9',Size:10}", SiteProductInfo.class);
        // The other cart item has ProductId 2 and Size 10, equal to this product's Inventory of
        // 10. isSuccess staying true shows the other item is not counted against this stock.
        assertEquals(true, quote("1001", "5", Collections.singletonList(other)).get("isSuccess"));
    }
}
