/*
 * Covers the car-wash flow end to end through Phone action strings: booking a wash for a stored
 * car at a map point, adding a car, and cancelling, paying and rating orders from the order list.
 * Each test checks the screen text and then the rows in phone.server's tables (carOrders,
 * customers, customerRolls, cars, carEvaluations). It reads them with OrdersTab.row and
 * StandInServer.text. The booking test also opens a ChatPeer on the washers' platform to catch the
 * location message sent once the order is paid.
 */
package com.selranix.tini_live.activity.washcar;

import static com.selranix.tini_live.activity.order.OrdersTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.selranix.cim.sdk.server.constant.CIMConstant.PlatformCode;
import com.selranix.netty.protocol.NettyProbuf.Message;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.ChatPeer;
import com.selranix.tini_live.activity.order.washcar.WashCarOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CarWashTest {

    /** The app started with customer 1001's stored login, then the actions. */
    public static Phone start(String... actions) throws Exception {
        // Actions run in the given order, each on whatever screen the previous one left. With no
        // actions this is just the logged-in home.
        Phone phone = Phone.loggedIn().launch();
        for (String action : actions) {
            phone.act(action);
        }
        return phone;
    }

    @Test
    public void aWashOrderedForMyCarPlacedOnTheMapIsPaidFromTheWallet() throws Exception {
        // The path is: menu item 4, the second wash service, the first stored car, a map search
        // taken at its first result plus a bay number, a time, then schedule. The order exists
        // before any payment.
        Phone phone = start("item gv_home_menu 4", "click layout_car_wash_service", "item lv_car_wash_service 1",
                "click layout_carinfo", "item lv_car 0", "click layout_address", "type cet_search 洗车",
                "item lv_search_result 0", "type et_address B2-018车位", "click btn_locaation_sure",
                "click layout_time", "click btn_time_pick", "click bt_schedule");
        assertEquals(CarWashGenerateOrderActivity.class, phone.activity().getClass());
        assertTrue(phone.screenText().contains("车辆地址:四川省成都市锦江区东风路40号附2号B2-018车位"));
        assertTrue(phone.screenText().contains("￥40.0"));
        // The newest carOrders row is taken as the order just placed, so no earlier step may
        // append another order after it.
        List<JsonObject> orders = phone.server.table("carOrders");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("40.0", StandInServer.text(order, "washPrice"));
        // The point is stored as "lat,lng" text, the same two values later sent to the washer as
        // separate fields.
        assertEquals("30.6562,104.0689", StandInServer.text(order, "point"));
        assertEquals("精致洗车", StandInServer.text(order, "washTitle"));
        // Generating the order is expected to flip IsHanble on customerRolls row 1 to true.
        assertEquals("true", StandInServer.text(row(phone, "customerRolls", "CCR_Id", "1"), "IsHanble"));

        // The peer is created before the pay step, so the message pushed during payment is among
        // what it has received.
        ChatPeer washer = new ChatPeer("washer1", PlatformCode.PLATFORM_XCSHD);
        phone.act("click btn_order_pay").act("type et_tbao_password 123456").act("click bt_pay");
        assertEquals(WashCarOrderActivity.class, phone.activity().getClass());
        Message location = washer.received(Message.class).get(0); // the washers' app is told where the car is
        assertEquals("{\"lat\":\"30.6562\",\"lng\":\"104.0689\",\"ordernumber\":\"" + StandInServer.text(order, "orderNumber") + "\"}", location.getContent());
        assertEquals("1002", StandInServer.text(order, "orderState"));
        // TBaoMoney is kept as two-decimal text, so the balance after the 40.0 charge is compared
        // as a string.
        assertEquals("460.00", StandInServer.text(row(phone, "customers", "Id", "1001"), "TBaoMoney"));
    }

    @Test
    public void aNewCarWithItsBrandJoinsMyCars() throws Exception {
        // Item 1 of lv_car leads to the new-car form, whereas item 0 picks a stored car in the
        // booking test.
        Phone phone = start("item gv_home_menu 4", "click layout_car_wash_service", "item lv_car_wash_service 1", "click layout_carinfo", "item lv_car 1");
        phone.act("type auto_et_car_card 川A88888").act("type et_car_color 黑色").act("click tv_car_brand")
                .act("item lv_car_info 0").act("click bt_sava");
        // The plate is typed without a separator but shown and stored with a middle dot after the
        // region prefix. Lookups in the cars table must use the dotted form.
        assertTrue(phone.screenText().contains("川A·88888"));
        JsonObject car = row(phone, "cars", "carCard", "川A·88888");
        // The brand comes from the first lv_car_info entry, and the owner field Cid is the
        // logged-in customer 1001.
        assertEquals("奥迪", StandInServer.text(car, "carBrand"));
        assertEquals("1001", StandInServer.text(car, "Cid"));
    }

    @Test
    public void theOrderListCancelsAnUnpaidOrder() throws Exception {
        // Item 4 of the order list opens the car-wash orders, and answering 是 in the dialog
        // confirms the cancel.
        Phone phone = start("click tabs", "item lv_order_items 4", "click btn_washcar_order_cancle", "dialog 是");
        assertEquals(WashCarOrderActivity.class, phone.activity().getClass());
        // Order C1706020205 is the unpaid order these list tests act on. Cancelling sets its
        // orderState to 1004.
        assertEquals("1004", StandInServer.text(row(phone, "carOrders", "orderNumber", "C1706020205"), "orderState"));
        assertTrue(phone.screenText().contains("已撤单"));
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheListWhichTheBroadcastMarksPaid() throws Exception {
        // Pays the same unpaid order from the list's pay button, then enters the wallet password.
        Phone phone = start("click tabs", "item lv_order_items 4", "click btn_washcar_order_pay", "click ib_order_pay",
                "type et_tbao_password 123456", "click bt_pay");
        assertEquals(WashCarOrderActivity.class, phone.activity().getClass());
        // The list no longer shows the unpaid label, which requires it to be refreshed after
        // payment.
        assertFalse(phone.screenText().contains("待付款"));
        assertEquals("1002", StandInServer.text(row(phone, "carOrders", "orderNumber", "C1706020205"), "orderState"));
        assertEquals("470.00", StandInServer.text(row(phone, "customers", "Id", "1001"), "TBaoMoney"));
    }

    @Test
    public void aFinishedWashShowsItsStepsAndTheWasherIsRated() throws Exception {
        Phone phone = start("click tabs", "item lv_order_items 4");
        ListView orders = (ListView) phone.activity().findViewById(R.id.auto_lv_car_order);
        // The view for data row 3, offset past the header views, is built straight from the
        // adapter and its process button is clicked. settle() then lets the resulting screen load
        // before its text is read.
        orders.getAdapter().getView(orders.getHeaderViewsCount() + 3, null, orders).findViewById(R.id.btn_washcar_process).performClick();
        phone.settle();
        assertTrue(phone.screenText().contains("洗车完成，请确认"));
        assertTrue(phone.screenText().contains("洗车师傅(李师傅)接单,电话: 13900000011"));
        phone.act("click bt_evaluation_order").act("dialog 确认").act("type et_favourable 洗得干净");
        ((RatingBar) phone.activity().findViewById(R.id.ratingBar_quality)).setRating(4);
        phone.act("click fab");
        JsonObject rating = row(phone, "carEvaluations", "orderNumber", "C1705300202");
        assertEquals("洗得干净", StandInServer.text(rating, "remark"));
        assertEquals("80.0", StandInServer.text(rating, "quality"));
        assertEquals("100.0", StandInServer.text(rating, "attitude")); // left untouched
        // ifPingJia is stored as the text "True" with a capital T.
        assertEquals("True", StandInServer.text(row(phone, "carOrders", "orderNumber", "C1705300202"), "ifPingJia"));
    }
}
