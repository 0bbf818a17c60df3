/*
 * Tests the vegetable order list, item 3 of the orders tab: a card payment that ends waiting for
 * the bank, a cancellation with refund and a confirmed receipt. Each is checked against the
 * server's order, payment and customer rows.
 */
package com.selranix.tini_live.activity.order.vegetables;

import static com.selranix.tini_live.activity.order.OrdersTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selranix.tini_live.Phone;
import com.selranix.tini_live.activity.WebViewActivity;
import com.selranix.tini_live.activity.order.OrdersTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VegetablesOrderActivityTest {

    /** The card sequence: pay password checked, the gateway's cashier page, paid, back to a row that waits for the bank. */
    @Test
    public void anUnpaidOrderPaidByCardWaitsForTheBank() throws Exception {
        // Pay type row 1 sends the payment through the gateway's web page after the wallet
        // password is checked.
        Phone phone = OrdersTab.open(3).act("row auto_lv_vegetables_order 1 bt_pay").act("row nslv_order_pay_type 1")
                .act("click bt_confirm_pay").act("type et_tbao_password 123456").act("click bt_pay");
        assertEquals(WebViewActivity.class, phone.activity().getClass());
        // Reporting the gateway's callback page as loaded brings the app back to the order list.
        OrdersTab.paidAtTheGateway(phone);
        assertTrue(phone.screenText().contains("等待银行确认到账") && !phone.screenText().contains("#tv_order_number"));
        // The payment stays UNPAID while the order is flagged IFWait, so the row shows it waiting
        // for the bank.
        assertEquals("UNPAID", StandInServer.text(row(phone, "payments", "OrderCode", "V1706020021"), "State"));
        assertEquals("网上预约蔬果", StandInServer.text(row(phone, "payments", "OrderCode", "V1706020021"), "ProductName"));
        assertEquals("true", StandInServer.text(row(phone, "vegetableOrders", "Code", "V1706020021"), "IFWait"));
    }

    /** Cancel a paid order before the booked day's deadline, confirm receipt of a delivered one. */
    @Test
    public void cancelAndConfirmReceipt() throws Exception {
        Phone phone = OrdersTab.open(3).act("row auto_lv_vegetables_order 2 bt_return_order").act("dialog 确定")
                .act("row auto_lv_vegetables_order 4 bt_receive").act("dialog 确定");
        assertEquals("1004", StandInServer.text(row(phone, "vegetableOrders", "Code", "V1706010022"), "IsStateType"));
        // Cancelling refunds 6.40: 500.00 + 6.40 = 506.40.
        assertEquals("506.40", StandInServer.text(row(phone, "customers", "Id", "1001"), "TBaoMoney"));
        assertEquals("1014", StandInServer.text(row(phone, "vegetableOrders", "Code", "V1705300024"), "IsStateType"));
    }
}
