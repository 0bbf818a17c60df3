package com.selranix.tini_live.activity.order.breakfast;

import static com.selranix.tini_live.activity.order.OrdersTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selranix.tini_live.Phone;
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
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        phone.act("type et_tbao_password 123456").act("click bt_pay");
        assertEquals("1002", StandInServer.text(row(phone, "breakfastOrders", "Code", "B1706020011"), "IsStateType"));
        assertEquals("488.00", StandInServer.text(row(phone, "customers", "Id", "1001"), "TBaoMoney"));
        assertTrue(phone.screenText().contains("支付返券"));
        assertEquals(1, phone.server.table("customerRolls").stream().filter(r -> r.get("CRName").getAsString().equals("支付返券")).count());
    }

    /** Cancel a paid order before its deadline (refunded), confirm a pickup, like a finished order. */
    @Test
    public void cancelConfirmAndLike() throws Exception {
        Phone phone = OrdersTab.open(2).act("row auto_lv_breakfast_order 2 bt_return_order").act("dialog 确定")
                .act("row auto_lv_breakfast_order 4 bt_receive").act("dialog 确定")
                .act("row auto_lv_breakfast_order 5 cb_zan");
        assertEquals("1004", StandInServer.text(row(phone, "breakfastOrders", "Code", "B1706010012"), "IsStateType"));
        assertEquals("508.00", StandInServer.text(row(phone, "customers", "Id", "1001"), "TBaoMoney"));
        assertEquals("1014", StandInServer.text(row(phone, "breakfastOrders", "Code", "B1705300014"), "IsStateType"));
        assertEquals("true", StandInServer.text(row(phone, "breakfastOrders", "Code", "B1705290015"), "IfZan"));
        assertTrue(phone.screenText().contains("已撤单"));
    }
}
