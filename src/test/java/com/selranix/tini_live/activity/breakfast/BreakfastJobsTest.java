package com.selranix.tini_live.activity.breakfast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.site.ESiteInfo;
import com.selranix.tini_live.prefs.SiteInfoPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;

import standin.StandInServer;


/** Breakfast booking from the home menu's 早餐 (1002), logged in, with the community V001 chosen. */
@RunWith(RobolectricTestRunner.class)
public class BreakfastJobsTest {

    /** A logged-in customer of the community V001 taps the home menu's item. */
    public static Phone open(int menuItem) throws Exception {
        Phone phone = Phone.loggedIn();
        ESiteInfo site = new ESiteInfo();
        site.setVNum("V001");
        site.setVName("翠苑一区");
        site.setTownName("西湖区");
        // The community is stored before launch is called, so whatever the launched app reads from
        // SiteInfoPrefs already holds V001.
        SiteInfoPrefs.getInstance(RuntimeEnvironment.getApplication()).saveSiteInfo(site);
        return phone.launch().act("item gv_home_menu " + menuItem);
    }

    /** Taps + (true) or - of the quantity counter of the list's row. */
    public static void count(Phone phone, int listId, int row, boolean plus) throws Exception {
        ((ViewGroup) row(phone, listId, row).findViewById(R.id.addOrSubtractView)).getChildAt(plus ? 2 : 0).performClick();
        // Settling after the click lets the counter's effects reach the screen before the caller
        // asserts on it.
        phone.settle();
    }

    /** The list's row as its adapter makes it. */
    public static View row(Phone phone, int listId, int row) {
        ListView list = (ListView) phone.activity().findViewById(listId);
        // With a null convertView the adapter builds a fresh view for the row, so this works even
        // for a row scrolled off screen; it is not the view attached to the list.
        return list.getAdapter().getView(row, null, list);
    }

    @Test
    public void onlyTheBookableDayIsEditable() throws Exception {
        Phone phone = open(1);
        // The value is tomorrow's day of the week, 1 for Monday to 7 for Sunday, so tab value-1 is
        // the selected one. Then value%7 is the tab after it: for a Wednesday tomorrow, 3, tab 2
        // is selected and tab 3 is chosen; for a Sunday, 7%7 wraps to Monday's tab 0.
        int today = LocalDate.now().plusDays(1).getDayOfWeek().getValue();
        TabLayout tabs = (TabLayout) phone.activity().findViewById(R.id.tabs);
        assertEquals(today - 1, tabs.getSelectedTabPosition());
        tabs.getTabAt(today % 7).select();
        phone.settle();
        // On a day that cannot be booked, the row hides its counter, and tapping the row only
        // shows the toast.
        View row = row(phone, R.id.lv_products, 2);
        assertEquals(View.GONE, row.findViewById(R.id.addOrSubtractView).getVisibility());
        row.performClick();
        assertEquals("只能预约当天的早餐", ShadowToast.getTextOfLatestToast());
    }

    /** On a Sunday (the stand-in's clock) Monday, the first tab, is bookable: the first load selects it without a reload. */
    @Test
    public void backFromTheConfirmationWhenMondayIsBookable() throws Exception {
        Phone phone = open(1);
        // The server's clock is set before the screen is left and opened again, so the reload sees
        // the fixed Sunday.
        phone.server.clock = Clock.fixed(Instant.parse("2026-12-13T10:00:00Z"), ZoneOffset.UTC);
        phone.act("back").act("item gv_home_menu 1");
        count(phone, R.id.lv_products, 2, true);
        phone.act("click bt_confirm_order").act("back");
        // One unit of row 2 survives the trip to the confirmation and back as a total of 4.00元.
        assertEquals("4.00元", ((TextView) phone.activity().findViewById(R.id.tv_count_price)).getText().toString());
    }

    @Test
    public void anOrderTakesTheBestCouponOrOneChosenAndIsPaidFromTheWallet() throws Exception {
        Phone phone = open(1);
        count(phone, R.id.lv_products, 2, true);
        count(phone, R.id.lv_products, 3, true);
        count(phone, R.id.lv_products, 3, true);
        phone.act("click bt_confirm_order");
        // The subtotal here is 10.00: the best coupon takes 2.00 off, leaving 8.00. Picking the 1元
        // coupon instead leaves 9.00.
        assertTrue(phone.screenText().contains("早餐抵用券2元  -￥2.00"));
        assertTrue(phone.screenText().contains("8.00元"));
        phone.act("click layout_coupons");
        RecyclerView coupons = (RecyclerView) phone.activity().findViewById(R.id.recyclerview);
        // Only the laid-out children are checked, and every one whose title contains 1元 is
        // clicked.
        for (int i = 0; i < coupons.getChildCount(); i++) {
            if (((TextView) coupons.getChildAt(i).findViewById(R.id.tv_coupon_title)).getText().toString().contains("1元")) {
                coupons.getChildAt(i).performClick();
            }
        }
        phone.settle();
        assertTrue(phone.screenText().contains("9.00元"));
        // The wallet is paid by confirming, typing the pay password and paying. The booking then
        // lands on the protocol screen.
        phone.act("click bt_pay").act("click bt_confirm_pay").act("type et_tbao_password 123456").act("click bt_pay");
        assertEquals(BreakfastProtocolActivity.class, phone.activity().getClass());
        List<JsonObject> orders = phone.server.table("breakfastOrders");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("9.00", StandInServer.text(order, "PayMoney"));
        assertEquals("1002", StandInServer.text(order, "IsStateType"));
        // The 9.00 payment comes off the customer's TBaoMoney; 491.00 + 9.00 = 500.00.
        assertEquals("491.00", StandInServer.text(phone.server.table("customers").get(0), "TBaoMoney"));
    }
}
