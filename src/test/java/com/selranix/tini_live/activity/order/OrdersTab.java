package com.selranix.tini_live.activity.order;

import com.google.gson.JsonObject;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.net.PrefsHelper;

import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Starts the app logged in as customer 1001 and opens an order list from the orders tab. */
public final class OrdersTab {

    public static Phone open(int item) throws Exception {
        PrefsHelper settings = new PrefsHelper(RuntimeEnvironment.getApplication());
        settings.putString("UserName", "13800000001");
        settings.putString("LoginGuid", "5f2c0d6e-1001-4a8e-9b1f-0c3a7d2e1001");
        return new Phone().launch().act("item lv_order_items " + item);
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
