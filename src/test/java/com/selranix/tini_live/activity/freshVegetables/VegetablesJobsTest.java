/*
 * Robolectric tests of the vegetable screens, each starting from BreakfastJobsTest's open(2) and
 * checking the screen text and the server tables the app writes to. They cover class lists and
 * search, loading the next page on scroll, a failing and an empty fetch, a wallet-paid order with
 * a pickup slot, and a card payment left unpaid at the gateway's cashier page. The count, row and
 * drag helpers come from the breakfast tests.
 */
package com.selranix.tini_live.activity.freshVegetables;

import static com.selranix.tini_live.activity.breakfast.BreakfastJobsTest.count;
import static com.selranix.tini_live.activity.breakfast.BreakfastJobsTest.open;
import static com.selranix.tini_live.activity.breakfast.BreakfastJobsTest.row;
import static com.selranix.tini_live.activity.order.breakfast.BreakfastOrderActivityTest.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.WebViewActivity;
import com.selranix.tini_live.activity.order.OrdersTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Reply;
import standin.StandInServer;

/** Vegetable booking from the home menu's 蔬果宝 (1003), logged in, with the community V001 chosen. */
@RunWith(RobolectricTestRunner.class)
public class VegetablesJobsTest {

    @Test
    public void classesSearchAndAProductsDetail() throws Exception {
        Phone phone = open(2);
        // The first page of the first class holds 苋菜 but not 莴笋叶, which arrives only with the next
        // page.
        assertTrue(phone.screenText().contains("苋菜") && !phone.screenText().contains("莴笋叶"));
        phone.act("click layout_search").act("type et_search 苹果").act("click bt_search");
        assertTrue(phone.screenText().contains("苹果") && !phone.screenText().contains("白菜"));
        // Row 1 of the search results opens that product's detail screen.
        row(phone, R.id.lv_products, 1).performClick();
        phone.settle();
        assertEquals(VegetablesInformationActivity.class, phone.activity().getClass());
        ((ViewGroup) phone.activity().findViewById(R.id.addOrSubtractView)).getChildAt(2).performClick();
        assertTrue(phone.screenText().contains("6.00"));
    }

    /** Scrolled to its end, a class's list loads its next page: 叶菜's eleventh and twelfth, the twelfth under its own shop; so does a search's. */
    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        Phone phone = open(2);
        // The server row changes before any scroll, so the next page fetched carries the new shop
        // name.
        OrdersTab.row(phone, "vegetableProducts", "ProductName", "莴笋叶").addProperty("ShopName", "绿源菜场");
        ListView list = (ListView) phone.activity().findViewById(R.id.lv_products);
        // Ten drags of the list bring its end into view, which starts the load of the next page.
        for (int i = 0; i < 10; i++) {
            drag(phone, list, 300, 0);
        }
        assertTrue(phone.screenText().contains("莴笋叶") && phone.screenText().contains("绿源菜场"));
        // Each product's name gets 鲜 appended, so a search for 鲜 matches all of them and also has
        // a second page.
        for (JsonObject product : phone.server.table("vegetableProducts")) {
            product.addProperty("ProductName", StandInServer.text(product, "ProductName") + "鲜");
        }
        list = (ListView) phone.act("click layout_search").act("type et_search 鲜").act("click bt_search").activity().findViewById(R.id.lv_products);
        for (int i = 0; i < 10; i++) {
            drag(phone, list, 300, 0);
        }
        assertTrue(phone.screenText().contains("橙子鲜"));
    }

    /** A next page that fails leaves the first; a class with no result list says so. */
    @Test
    public void aFailedNextPageKeepsTheListAndAnEmptyClassSaysSo() throws Exception {
        Phone phone = open(2);
        // From here every GetVegtablesProduct call fails, so the next page cannot load and the
        // first page must stay.
        phone.server.soap("LogCabinAPI", "GetVegtablesProduct", request -> Reply.failure("网络异常"));
        ListView list = (ListView) phone.activity().findViewById(R.id.lv_products);
        for (int i = 0; i < 10; i++) {
            drag(phone, list, 300, 0);
        }
        assertTrue(phone.screenText().contains("苋菜"));
        // An empty entity now answers, so switching to the second class finds no product list and
        // the toast follows.
        phone.server.soap("LogCabinAPI", "GetVegtablesProduct", request -> Reply.entity("", "", ""));
        phone.act("item tabs 1");
        assertEquals("暂无净菜提供！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrderWithAPickupSlotAndTheBestCouponIsPaidFromTheWallet() throws Exception {
        Phone phone = open(2);
        // count is called twice on row 2 and once on row 3; together these cost the 6.50 checked
        // below.
        count(phone, R.id.lv_products, 2, true);
        count(phone, R.id.lv_products, 2, true);
        count(phone, R.id.lv_products, 3, true);
        phone.act("click bt_confirm_order").act("click layout_receive_time");
        // The slots offered depend on the hour; the first lunch slot is taken.
        String[] slots = ((VegetablesOrderConfirmActivity) phone.activity()).timeOptions;
        // The loop stops at the first slot whose text contains 11:00; if no slot does, it runs
        // past the array's end and the test ends with an exception.
        int lunch = 0;
        while (!slots[lunch].contains("11:00")) {
            lunch++;
        }
        phone.act("item select_dialog_listview " + lunch);
        phone.act("dialog 确认");
        phone.act("click bt_pay").act("click bt_confirm_pay").act("type et_tbao_password 123456").act("click bt_pay");
        assertEquals(VegetablesProtocolActivity.class, phone.activity().getClass());
        List<JsonObject> orders = phone.server.table("vegetableOrders");
        JsonObject order = orders.get(orders.size() - 1);
        // 500.00 in the wallet, less the 6.50 paid, leaves the 493.50 checked for the customer.
        assertEquals("6.50", StandInServer.text(order, "PayMoney"));
        assertEquals("1002", StandInServer.text(order, "IsStateType"));
        assertEquals("1001", StandInServer.text(order, "strYuYueType"));
        assertEquals("493.50", StandInServer.text(phone.server.table("customers").get(0), "TBaoMoney"));
    }

    /** Paid by card, then back from the gateway's cashier page unpaid: the vegetable list again. */
    @Test
    public void anOrderLeftAtTheCardCashierReturnsToTheVegetables() throws Exception {
        Phone phone = open(2);
        count(phone, R.id.lv_products, 2, true);
        phone.act("click bt_confirm_order").act("click layout_receive_time").act("item select_dialog_listview 0").act("dialog 确认");
        // Row 1 of nslv_order_pay_type picks the second pay type, which sends the payment to the
        // gateway's page in WebViewActivity and not to the wallet.
        phone.act("click bt_pay").act("row nslv_order_pay_type 1").act("click bt_confirm_pay").act("type et_tbao_password 123456").act("click bt_pay");
        assertEquals(WebViewActivity.class, phone.activity().getClass());
        // Back from the unpaid cashier page lands on VegetablesProtocolActivity, the same screen a
        // paid order reaches.
        assertEquals(VegetablesProtocolActivity.class, phone.act("back").activity().getClass());
    }
}
