package com.selranix.tini_live.activity.order;

import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;


import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app logged in as customer 1001 and opens an order list from the orders tab. */
public final class OrdersTab {

    /**
     * Positions in lv_order_items used by these tests: 0 shop orders, 2 breakfast, 3 vegetables, 5
     * group buys, 4 car washes.
     */
    public static Phone open(int item) throws Exception {
        return Phone.loggedIn().launch().act("item lv_order_items " + item);
    }

    /** The card gateway's page, paid, goes on to the app's YiPayCallBack page (the billing stand-in never does so itself). */
    public static Phone paidAtTheGateway(Phone phone) throws Exception {
        WebView page = phone.activity().findViewById(R.id.webview_content);
        // The WebView client is driven by hand so the app handles the callback URL. settle lets
        // whatever that starts finish before the caller asserts.
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://pay.shop.example:81/YiPayCallBack.aspx");
        phone.settle();
        return phone;
    }

    /** The stand-in's row of the table whose key holds the value. */
    public static JsonObject row(Phone phone, String table, String key, String value) {
        for (JsonObject row : phone.server.table(table)) {
            if (StandInServer.text(row, key).equals(value)) {
                return row;
            }
        }
        // null when no row has the value, which the cancel test relies on.
        return null;
    }
}
