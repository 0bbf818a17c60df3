/*
 * Tests the breakfast order list, opened as item 2 of the orders tab: paying from the wallet,
 * cancelling, confirming pickup, liking, and the list's pull-to-refresh and paging. Orders are
 * found on the server by code with OrdersTab.row, and their fields are compared as text. drag()
 * feeds the list a touch gesture and settles, so the tests can then build rows straight from the
 * adapter.
 */
package com.selranix.tini_live.activity.order.breakfast;

import static com.selranix.tini_live.activity.order.OrdersTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.order.OrdersTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BreakfastOrderActivityTest {

    /** The wallet sequence: pay-way sheet, pay password (a wrong one refused), balance moved, coupon given. */
    @Test
    public void anUnpaidOrderIsPaidFromTheWalletAndACouponFollows() throws Exception {
        Phone phone = OrdersTab.open(2).act("row auto_lv_breakfast_order 1 bt_pay").act("click bt_confirm_pay")
                .act("type et_tbao_password 000000").act("click bt_pay");
        // The wrong password 000000 is refused by toast; the right one is then typed in its place.
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        phone.act("type et_tbao_password 123456").act("click bt_pay");
        assertEquals("1002", StandInServer.text(row(phone, "breakfastOrders", "Code", "B1706020011"), "IsStateType"));
        // Paying the 12.00 order leaves 500.00 − 12.00 = 488.00.
        assertEquals("488.00", StandInServer.text(row(phone, "customers", "Id", "1001"), "TBaoMoney"));
        assertTrue(phone.screenText().contains("支付返券"));
        // Exactly one coupon with this name must exist after the two password attempts.
        assertEquals(1, phone.server.table("customerRolls").stream().filter(r -> r.get("CRName").getAsString().equals("支付返券")).count());
    }

    /** Cancel a paid order before its deadline (refunded), confirm a pickup, like a finished order. */
    @Test
    public void cancelConfirmAndLike() throws Exception {
        Phone phone = OrdersTab.open(2).act("row auto_lv_breakfast_order 2 bt_return_order").act("dialog 确定")
                .act("row auto_lv_breakfast_order 4 bt_receive").act("dialog 确定")
                .act("row auto_lv_breakfast_order 5 cb_zan");
        assertEquals("1004", StandInServer.text(row(phone, "breakfastOrders", "Code", "B1706010012"), "IsStateType"));
        // The cancel refunds 8.00: 500.00 + 8.00 = 508.00.
        assertEquals("508.00", StandInServer.text(row(phone, "customers", "Id", "1001"), "TBaoMoney"));
        assertEquals("1014", StandInServer.text(row(phone, "breakfastOrders", "Code", "B1705300014"), "IsStateType"));
        assertEquals("true", StandInServer.text(row(phone, "breakfastOrders", "Code", "B1705290015"), "IfZan"));
        assertTrue(phone.screenText().contains("已撤单") && !phone.screenText().contains("#tv_order_number"));
    }

    /** Pulled down and released, the list reloads its first page: an order made ready meanwhile shows so. */
    @Test
    public void pullingTheListDownShowsWhatChanged() throws Exception {
        Phone phone = OrdersTab.open(2);
        JsonObject order = row(phone, "breakfastOrders", "Code", "B1706010012");
        // The row is changed on the server after the list has loaded, so only a reload can show
        // the new state.
        order.addProperty("IsStateType", "1007");
        order.addProperty("IsStateValue", "待领取");
        ListView list = (ListView) phone.activity().findViewById(R.id.auto_lv_breakfast_order);
        drag(phone, list, 10, 600);
        // Row 2 is built afresh from the adapter, so the reloaded data is read without scrolling
        // the list.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("待领取", ((TextView) row.findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.bt_receive).getVisibility());
    }

    /** Scrolled to its end, the list loads the next page: the eleventh and oldest order. */
    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        Phone phone = OrdersTab.open(2);
        ListView list = (ListView) phone.activity().findViewById(R.id.auto_lv_breakfast_order);
        for (int i = 0; i < 10; i++) {
            drag(phone, list, 400, 0);
        }
        View row = list.getAdapter().getView(11, null, list);
        assertEquals("2017-05-24 07:30领取", ((TextView) row.findViewById(R.id.tv_receive_time)).getText().toString());
    }

    /** A finger put on the list at one height, moved to another and lifted. */
    public static void drag(Phone phone, View list, int from, int to) throws Exception {
        // Moves go in 20-pixel steps in the drag's direction. When from equals to, the step is
        // upward and the loop makes no moves.
        int step = from < to ? 20 : -20;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, from, 0));
        // The loop runs while y has not passed to. For 10 → 600 it moves at 30, 50, …, 590 and the
        // lift lands at 600; for 400 → 0 the last move is at 0 itself.
        for (int y = from + step; (to - y) * step >= 0; y += step) {
            // Event times grow by 5 ms per pixel, so each 20-pixel step comes 100 ms after the one
            // before.
            list.dispatchTouchEvent(MotionEvent.obtain(0, Math.abs(y - from) * 5L, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The lift at 5000 ms comes after every move time for the drags used here, which reach
        // 2900 ms at most.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 5000, MotionEvent.ACTION_UP, 100, to, 0));
        // settle() lets any load the gesture started finish before rows are read.
        phone.settle();
    }
}
