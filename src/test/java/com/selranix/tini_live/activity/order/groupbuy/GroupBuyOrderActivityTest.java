/*
 * Walks the group-buy order list, item 5 of the orders tab: paying one order from the wallet,
 * refunding a paid one and opening an order's campaign. Order states and the balance are checked
 * on the server.
 */
package com.selranix.tini_live.activity.order.groupbuy;

import static com.selranix.tini_live.activity.order.OrdersTab.row;
import static org.junit.Assert.assertEquals;

import com.selranix.tini_live.Phone;
import com.selranix.tini_live.activity.groupbuy.GroupBuyDetailActivity;
import com.selranix.tini_live.activity.order.OrdersTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GroupBuyOrderActivityTest {

    /** Pay an order of a wallet group (straight to the password), refund a paid one, open an order's group buy. */
    @Test
    public void payRefundAndOpenTheGroupBuy() throws Exception {
        // No pay-way sheet comes first: the row's pay button leads straight to the password.
        Phone phone = OrdersTab.open(5).act("row auto_lv_breakfast_order 1 bt_pay").act("type et_tbao_password 123456")
                .act("click bt_pay");
        assertEquals("1002", StandInServer.text(row(phone, "groupBuyOrders", "RNum", "GB17060201"), "IsStateType"));
        phone.act("back").act("row auto_lv_breakfast_order 3 bt_return_order").act("dialog 确定");
        assertEquals("1004", StandInServer.text(row(phone, "groupBuyOrders", "RNum", "GB17053103"), "IsStateType"));
        // The balance is net of both the payment and the refund made above.
        assertEquals("487.00", StandInServer.text(row(phone, "customers", "Id", "1001"), "TBaoMoney"));
        phone.act("row auto_lv_breakfast_order 4 bt_group_buy_detail");
        assertEquals(GroupBuyDetailActivity.class, phone.activity().getClass());
    }
}
