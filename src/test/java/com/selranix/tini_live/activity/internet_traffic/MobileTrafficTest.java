/*
 * Exercises the mobile data station, reached by clicking layout_left on the home screen after a
 * logged-in launch. It covers buying a plan from the wallet, using or sharing a data voucher, and
 * the purchase records list. Each test acts through the screens, then checks the server's tables,
 * toasts or the flattened screen text.
 */
package com.selranix.tini_live.activity.internet_traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.selranix.tini_live.Phone;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MobileTrafficTest {

    static Phone trafficStation() throws Exception {
        return Phone.loggedIn().launch().act("click layout_left");
    }

    @Test
    public void rechargeAPlanPaidFromTheWallet() throws Exception {
        Phone phone = trafficStation().act("item mlv_mobile_traffic_item 0");
        assertTrue(phone.screenText(), phone.screenText().contains("TINI价 27.00元"));
        // Paying plan row 1 with password 123456 must take 27.00, leaving 500.00 − 27.00 = 473.00
        // in the wallet.
        phone.act("item mlv_mobile_traffic 1").act("click bt_confirm_pay")
                .act("type et_tbao_password 123456").act("click bt_pay");
        assertEquals("付款成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> orders = phone.server.table("smsOrders");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("13800000001 27.00 1002", order.get("CMobile").getAsString() + " "
                + order.get("PayMoney").getAsString() + " " + order.get("IsStateType").getAsString());
        assertEquals("473.00", phone.server.table("customers").get(0).get("TBaoMoney").getAsString());
    }

    @Test
    public void useOrShareADataVoucher() throws Exception {
        Phone phone = trafficStation().act("item mlv_mobile_traffic_item 1");
        assertTrue(phone.screenText(), phone.screenText().contains("100M流量券"));
        // The request list is a static field, so it is counted first and only the growth caused by
        // this share is checked.
        int shared = WXAPIFactory.sentRequests.size();
        phone.act("item recyclerview 0").act("click send_traffic_layout");
        assertEquals(shared + 1, WXAPIFactory.sentRequests.size());
        phone.act("click recharge_traffic_layout").act("click recharge_btn");
        assertTrue(phone.screenText(), phone.screenText().contains("提示：流量充值成功！"));
        assertEquals("true", phone.server.table("trafficReds").get(0).get("IsHandle").getAsString());
    }

    @Test
    public void recordsShowAfterAnEmptyListIsRefreshedAndOpenTheirDetail() throws Exception {
        Phone phone = trafficStation();
        JsonObject unpaid = phone.server.table("smsOrders").get(0);
        // The first order row is taken out of the server's data so the records list opens empty.
        // The object kept in unpaid is put back later with state 1001.
        phone.server.data.getAsJsonArray("smsOrders").remove(0);
        phone.act("item mlv_mobile_traffic_item 2");
        assertTrue(phone.screenText(), phone.screenText().contains("#layout_no_transaction_records"));
        unpaid.addProperty("IsStateType", "1001");
        phone.server.insert("smsOrders", unpaid);
        ((PurchaseTrafficRecordsAct) phone.activity()).onRefresh();
        // onRefresh() was called directly on the records screen; settle() lets the reload complete
        // before the screen is read.
        phone.settle();
        assertTrue(phone.screenText(), phone.screenText().contains("等待支付")
                && !phone.screenText().contains("#layout_no_transaction_records"));
        phone.act("item lv_traffic_records 0");
        assertEquals(TrafficRecordDetailAct.class, phone.activity().getClass());
        assertTrue(phone.screenText(), phone.screenText().contains("27.00元"));
    }
}
