package com.selranix.tini_live.activity.order;

import com.google.gson.JsonObject;
import com.selranix.tini_live.Phone;


import standin.StandInServer;

/** Starts the app logged in as customer 1001 and opens an order list from the orders tab. */
public final class OrdersTab {

    public static Phone open(int item) throws Exception {
        return Phone.loggedIn().launch().act("item lv_order_items " + item);
    }

    /** The stand-in's row of the table whose key holds the value. */
    public static JsonObject row(Phone phone, String table, String key, String value) {
        for (JsonObject row : phone.server.table(table)) {
            if (StandInServer.text(row, key).equals(value)) {
                return row;
            }
        }
        return null;
    }
}
