package com.selranix.tini_live.pricing.activity;

import android.content.Context;

import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.net.ToastUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * The total of a booking screen after one unit more or one less of a product. An added unit is
 * priced by PriceQuote against the selection, and its price is kept on the product so that a
 * decrease takes off the same amount. The quote's message is shown.
 */
public final class SelectionTotal {

    private SelectionTotal() {
    }

    /** The new total, or null when the quote refuses the increase. */
    public static Float change(Context context, boolean increased, List<SiteProductInfo> selected,
            SiteProductInfo product, float total) {
        if (!increased) {
            // Goes through BigDecimal on the floats' text form to avoid binary rounding. For
            // example, a total of 12.5 with AddPrice 2.5 gives 10.0. A decrease consults no quote.
            return new BigDecimal(total + "").subtract(new BigDecimal(product.getAddPrice() + "")).floatValue();
        }
        Map<String, Object> quote = new PriceQuote(selected, product).buildResult();
        if (quote.get("message") != null) {
            ToastUtil.showToast(context, (String) quote.get("message"));
        }
        // The quote must contain a Boolean isSuccess, and a Float price when it succeeds; a
        // missing entry fails on unboxing or the cast.
        if (!(Boolean) quote.get("isSuccess")) {
            return null;
        }
        BigDecimal addPrice = new BigDecimal(((Float) quote.get("price")) + "");
        // Stored before returning, so the next decrease takes off this same amount.
        product.setAddPrice(addPrice.floatValue());
        return new BigDecimal(total + "").add(addPrice).floatValue();
    }
}
