/*
 * Drives the daily sign-in through Phone's action strings against the server's signIns table.
 * Signing in opens the lucky-draw web page and writes today's row. A later visit shows the sign-in
 * count, and a second sign-in is refused with a toast and adds no row.
 */
package com.selranix.tini_live.activity.sign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class SignTest {

    @Test
    public void signInOpensTheLuckyDrawAndADrawnDayIsNotSignedAgain() throws Exception {
        Phone phone = Phone.loggedIn().launch().act("click layout_right");
        // Yesterday's row is seeded so that today's sign-in lands at index 2, which the test
        // checks, and the table ends with three rows.
        phone.server.insert("signIns", row(LocalDate.now().minusDays(1)));
        phone.act("click btn_sign");
        assertEquals(LuckPanWebView.class, phone.activity().getClass());
        assertEquals(phone.server.baseUrl() + "LuckyDraw.aspx",
                shadowOf((WebView) phone.activity().findViewById(R.id.webview_content)).getLastLoadedUrl());
        assertEquals(LocalDate.now().toString(), phone.server.table("signIns").get(2).get("Date").getAsString());
        // Giving today's row a prize marks the day as drawn before the screen is reopened. The
        // count then reads 2, and the next tap must leave the table at three rows.
        phone.server.table("signIns").get(2).addProperty("Prize", "10积分");
        phone.act("back").act("click layout_right");
        assertEquals("2", ((android.widget.TextView) phone.activity().findViewById(R.id.tv_sign_number)).getText().toString());
        phone.act("click btn_sign");
        assertEquals("您今天已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(3, phone.server.table("signIns").size());
    }

    /**
     * Builds a signIns row for customer 1001 on the given day, with the default Prize text that
     * the test later overwrites for today.
     */
    private static JsonObject row(LocalDate day) {
        JsonObject row = new JsonObject();
        row.addProperty("CId", "1001");
        row.addProperty("Date", day.toString());
        row.addProperty("Prize", "谢谢参与");
        return row;
    }
}
