package com.selranix.tini_live.pricing.activity;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.selranix.tini_live.entity.SiteProductInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

public class PriceQuoteTest {

    private static Map<String, Object> quote(String style) {
        // Gson accepts the single-quoted keys. The product sells at 3.00 and the campaign at 2.00,
        // and both account-pay counts are zero.
        SiteProductInfo product = new Gson().fromJson("{ProductId:'1',CActivitiesId:'9',SalesPrice:'3.00',ActivePrice:'2.00',"
                + "Inventory:'10',ActiveInfo:{C_ActivitiesStyleType:'" + style + "',P_AcountPay:'0',P_AcountPay_Already:'0',"
                + "P_PStyleType:'1001'}}", SiteProductInfo.class);
        return new PriceQuote(new ArrayList<SiteProductInfo>(), product).buildResult();
    }

    @Test
    public void aCampaignWithoutALimitSellsAtItsPriceAndOtherStylesAtTheSalesPrice() {
        // Style 1001 quotes the active price 2.00. Style 1003 falls back to the sales price 3.00.
        assertEquals(true, quote("1001").get("isSuccess"));
        assertEquals(2.0f, (Float) quote("1001").get("price"), 0.001f);
        assertEquals(3.0f, (Float) quote("1003").get("price"), 0.001f);
    }
}
