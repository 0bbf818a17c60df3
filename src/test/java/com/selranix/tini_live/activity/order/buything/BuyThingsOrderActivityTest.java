/*
 * Robolectric tests that drive the order screens through a Phone helper and then check both the
 * screen and the stored data. Each test starts from a logged-in phone, often through
 * OrdersTab.open(0). It then runs scripted actions such as "row", "click", "type", "item" and
 * "dialog". Finally it reads the rendered screen text, the activity in front, and rows in the
 * phone's StandInServer tables, which the statically imported row helper finds by a key column. So
 * a single test covers the whole path from a tap to the stored record: order state fields,
 * payments, refunds, evaluations and reminders.
 */
package com.selranix.tini_live.activity.order.buything;

import static com.selranix.tini_live.activity.order.OrdersTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.WebViewActivity;
import com.selranix.tini_live.activity.order.OrdersTab;
import com.selranix.tini_live.net.PrefsHelper;
import com.selranix.tini_live.ui.homepage.HomeViewFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BuyThingsOrderActivityTest {

    /** A second passes on the last tab while the page beside it, not loaded yet, spins its bar as drawn on the phone. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void timePassesWhileAPageNotLoadedSpinsItsBar() throws Exception {
        // Tab index 4 is opened and "wait" lets time pass. The assertion only needs the screen
        // text to contain the order-state view's value, in the "#id text" form this check expects
        // from screenText.
        assertTrue(OrdersTab.open(0).act("item tabs 4").act("wait").screenText().contains("#tv_order_state 待评价"));
    }

    /** Ten orders a page, more at the end of the scroll; a tab holds the orders of its state. */
    @Test
    public void theListPagesByCursorAndItsTabsFilter() throws Exception {
        Phone phone = HomeViewFragmentTest.loggedIn();
        // Ten copies of an existing order get CodeId 90 to 99 and CodeNum S1705010190 to
        // S1705010199. This gives the list more rows than one page of ten.
        for (int i = 90; i < 100; i++) {
            // Each copy is re-parsed from the row's string form, so adding properties changes the
            // copy and not the row that row() returned.
            JsonObject order = new JsonParser().parse(row(phone, "shopOrders", "CodeNum", "S1705290103").toString()).getAsJsonObject();
            order.addProperty("CodeId", String.valueOf(i));
            order.addProperty("CodeNum", "S17050101" + i);
            phone.server.insert("shopOrders", order);
        }
        // The activity keeps one fragment per tab in its fragments array; the first page fills tab
        // 0 with exactly ten orders.
        BuyThingsFragment[] tabs = ((BuyThingsOrderActivity) phone.act("item lv_order_items 0").activity()).fragments;
        assertEquals(10, tabs[0].adapter.getOrders().size());
        // Scrolling far past the end asks for the next page, and settle lets that load and the
        // adapter update finish before the check.
        tabs[0].getView().findViewById(R.id.recyclerview).scrollBy(0, 100000);
        phone.settle();
        // Position 15 holding the first inserted copy (i = 90) shows the second page was appended
        // after the first ten instead of replacing them.
        assertEquals("S1705010190", tabs[0].adapter.getOrders().get(15).getCodeNum());
        ((TabLayout) phone.activity().findViewById(R.id.tabs)).getTabAt(2).select();
        phone.settle();
        // Tab 2 must keep only orders of its state, so none of the ten copies cloned from
        // S1705290103 may appear here.
        assertEquals(1, tabs[2].adapter.getOrders().size());
        assertEquals("S1706010106", tabs[2].adapter.getOrders().get(0).getCodeNum());
    }

    /** The list's tracking screen, with no express company stored yet, loads them first and shows the route. */
    @Test
    public void aShipmentIsTrackedFromTheList() throws Exception {
        // The expected route text is read from the server's expressTraces row instead of being
        // written into the test, so it follows the seed data.
        Phone phone = OrdersTab.open(0).act("row recyclerview 2 bt_see_logistics");
        assertEquals(BuyThingExpActivity.class, phone.activity().getClass());
        assertTrue(phone.screenText().contains("SF1000000105"));
        assertTrue(phone.screenText().contains(StandInServer.text(row(phone, "expressTraces", "nu", "SF1000000105"), "context")));
    }

    /** Evaluate each product of a received order, one anonymously with a comment, one with the default comment. */
    @Test
    public void aReceivedOrderIsEvaluated() throws Exception {
        // The first product is made anonymous and given a typed comment. The second product's
        // field is set and then cleared directly on the EditText, which tests that an erased
        // comment falls back to the default text.
        Phone phone = OrdersTab.open(0).act("row recyclerview 3 bt_add_comment").act("row evaluate_product_list 0 anonymous_checkbox")
                .act("type customer_evaluate_et 很好");
        ViewGroup products = (ViewGroup) phone.activity().findViewById(R.id.evaluate_product_list);
        EditText second = (EditText) products.getChildAt(1).findViewById(R.id.customer_evaluate_et);
        second.setText("一般");
        second.setText(""); // a comment written, then erased
        phone.act("click publish_btn");
        // After publishing, the order's IsStateType is expected to be 1014. Evaluations rows 1 and
        // 2 are checked against products one and two in turn.
        assertEquals("1014", StandInServer.text(row(phone, "shopOrders", "CodeNum", "S1705300104"), "IsStateType"));
        JsonObject first = phone.server.table("evaluations").get(1);
        assertEquals("很好", StandInServer.text(first, "body"));
        assertEquals("true", StandInServer.text(first, "IFHidden"));
        assertEquals("100", StandInServer.text(first, "speed")); // a bar left untouched: full stars
        assertEquals("false", StandInServer.text(phone.server.table("evaluations").get(2), "IFHidden"));
        assertEquals("宝贝不错", StandInServer.text(phone.server.table("evaluations").get(2), "body"));
    }

    /** From the order's detail, ask for the full refund of three of a product with a photo taken; the detail then shows it in progress. */
    @Test
    public void aRefundIsAskedFromTheDetail() throws Exception {
        Phone phone = Phone.loggedIn();
        // The first product's Count is raised to 3 before the app is launched, so the screens read
        // the changed count.
        row(phone, "shopOrders", "CodeNum", "S1706010106").getAsJsonArray("Product").get(0).getAsJsonObject().addProperty("Count", 3);
        // Tapping layout_camera starts an activity for a result. The test then writes the photo
        // itself to the path kept under CameraPathTemp in the TINI_SETTING prefs, as a camera app
        // would.
        phone.launch().act("item lv_order_items 0").act("row recyclerview 1 lv_product").act("click bt_refund").act("click layout_camera");
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // A 40x40 bitmap compressed as JPEG at quality 90 gives the file real image content. The
        // try-with-resources closes the stream before the result is delivered.
        try (FileOutputStream out = new FileOutputStream(PrefsHelper.getInstanceForName(phone.activity(), "TINI_SETTING").getString("CameraPathTemp", ""))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The last intent started for a result is answered with RESULT_OK and null data, so the
        // image can only come from the saved file.
        shadowOf(phone.activity()).receiveResult(shadowOf(phone.activity()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        phone.settle();
        // The first apply uses an amount of just "." and must be refused before the valid amount
        // is tried.
        phone.act("click rb_refund_type_01").act("item sp_refund_reason 1").act("type et_refund_price .").act("click bt_apply_refund");
        assertEquals(RequestRefundActivity.class, phone.activity().getClass()); // a lone point is no amount
        phone.act("type et_refund_price 59.70").act("click bt_apply_refund"); // 3 x 19.90
        JsonObject refund = row(phone, "returnMoneys", "CodeNum", "S1706010106");
        assertEquals("59.70", StandInServer.text(refund, "ApplyMoney"));
        assertEquals("收到商品被损坏", StandInServer.text(refund, "Reason"));
        // Only one photo was supplied, so Pic1 holds an upload path and Pic2 stays empty.
        assertTrue(StandInServer.text(refund, "Pic1").contains("/upload/return/"));
        assertTrue(StandInServer.text(refund, "Pic2").isEmpty());
        // A successful apply returns to the order detail, which now shows the refund in progress.
        assertEquals(BuyThingsOrderInfoActivity.class, phone.activity().getClass());
        assertTrue(phone.screenText().contains("退款中"));
    }

    /** A return the shop agreed to: its progress, then the courier and number of the goods sent back. */
    @Test
    public void aReturnIsFollowedAndItsShipmentEntered() throws Exception {
        Phone phone = OrdersTab.open(0).act("row recyclerview 5 lv_product").act("row lv_product 0");
        assertTrue(phone.screenText().contains("卖家已同意退货"));
        phone.act("row lv_details 2 bt_operation").act("item sp_express_name 1").act("type et_express_number YT123")
                .act("click bt_confirm");
        // The courier data is stored nested under ReturnInfo on the refund row found by the
        // order's CodeNum.
        JsonObject info = row(phone, "returnMoneys", "CodeNum", "S1705280102").getAsJsonObject("ReturnInfo");
        assertEquals("YT123", StandInServer.text(info, "ReturnExpressNum"));
        // Picking spinner item 1 is expected to store the first expressCompanies row's name, so
        // the spinner's list has one entry ahead of the companies.
        assertEquals(StandInServer.text(phone.server.table("expressCompanies").get(0), "expName"),
                StandInServer.text(info, "ReturnExpressName"));
    }

    /** The detail's actions: extend the receipt deadline, confirm receipt. */
    @Test
    public void theDetailExtendsAndConfirms() throws Exception {
        // Both actions act on the order in row 2, S1705310105, and each is confirmed through a
        // dialog.
        Phone phone = OrdersTab.open(0).act("row recyclerview 2 lv_product").act("click bt_delay_receive").act("dialog 是")
                .act("click bt_confirm").act("dialog 是");
        assertEquals("true", StandInServer.text(row(phone, "shopOrders", "CodeNum", "S1705310105"), "IsLong"));
        // 1010 is the same state that payRemindExtendAndConfirm expects after confirming receipt
        // from the list.
        assertEquals("1010", StandInServer.text(row(phone, "shopOrders", "CodeNum", "S1705310105"), "IsStateType"));
        assertTrue(phone.screenText().contains("#tv_order_state 买家已收货"));
    }

    /** The detail's pay button: by card, through the gateway's cashier page; the order then waits for the bank. */
    @Test
    public void theDetailPaysByCard() throws Exception {
        // Pay type row 1 is picked before confirming, and the password is still typed before the
        // gateway page opens.
        Phone phone = OrdersTab.open(0).act("row recyclerview 0 lv_product").act("click bt_pay").act("row nslv_order_pay_type 1")
                .act("click bt_confirm_pay").act("type et_tbao_password 123456").act("click bt_pay");
        assertEquals(WebViewActivity.class, phone.activity().getClass());
        // After OrdersTab.paidAtTheGateway, the screen shows the waiting text while the payments
        // row is still UNPAID and the order's IFWait is true.
        assertTrue(OrdersTab.paidAtTheGateway(phone).screenText().contains("等待银行确认到账"));
        assertEquals("UNPAID", StandInServer.text(row(phone, "payments", "OrderCode", "S1706020107"), "State"));
        assertEquals("true", StandInServer.text(row(phone, "shopOrders", "CodeNum", "S1706020107"), "IFWait"));
    }

    /** From the list: an unpaid order to be paid by card; left at the gateway's page, its row stays unpaid. */
    @Test
    public void anUnpaidOrderIsPaidByCard() throws Exception {
        Phone phone = OrdersTab.open(0).act("row recyclerview 0 bt_pay").act("row nslv_order_pay_type 1")
                .act("click bt_confirm_pay").act("type et_tbao_password 123456").act("click bt_pay");
        assertEquals(WebViewActivity.class, phone.activity().getClass());
        // Going back from the gateway page without finishing must not mark the order as waiting.
        // The payments row still exists, carrying the product name the order sends.
        phone.act("back");
        assertFalse(phone.screenText().contains("#tv_order_state 等待银行确认到账"));
        assertEquals("替你买服务业务", StandInServer.text(row(phone, "payments", "OrderCode", "S1706020107"), "ProductName"));
    }

    /**
     * Cancelling the unpaid order in row 0 deletes its row from shopOrders outright instead of
     * changing a state field, and a toast confirms it.
     */
    @Test
    public void anUnpaidOrderIsCancelled() throws Exception {
        Phone phone = OrdersTab.open(0).act("row recyclerview 0 bt_cancel_order").act("dialog 是");
        assertNull(row(phone, "shopOrders", "CodeNum", "S1706020107"));
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
    }

    /** From the list of all orders: pay one, remind the shop, extend and confirm a receipt. */
    @Test
    public void payRemindExtendAndConfirm() throws Exception {
        // The default pay type is kept here, with no nslv_order_pay_type tap. The order's state
        // and the customer's TBaoMoney change at once, with no gateway page in between.
        Phone phone = OrdersTab.open(0).act("row recyclerview 0 bt_pay").act("click bt_confirm_pay")
                .act("type et_tbao_password 123456").act("click bt_pay").act("back");
        assertEquals("1002", StandInServer.text(row(phone, "shopOrders", "CodeNum", "S1706020107"), "IsStateType"));
        assertEquals("455.10", StandInServer.text(row(phone, "customers", "Id", "1001"), "TBaoMoney"));
        assertFalse(phone.screenText().contains("取消订单"));
        phone.act("row recyclerview 0 bt_remind");
        assertEquals("发货提醒成功", ShadowToast.getTextOfLatestToast());
        // The reminder is recorded for S1706010106, the order shown in row 0 once the list has
        // refreshed after paying.
        assertEquals("S1706010106", StandInServer.text(phone.server.table("shopReminders").get(0), "CodeNum"));
        // After that refresh, row 1 holds S1705310105, as the assertions on its IsLong and
        // IsStateType show.
        phone.act("row recyclerview 1 bt_delay_receive").act("dialog 是");
        assertEquals("true", StandInServer.text(row(phone, "shopOrders", "CodeNum", "S1705310105"), "IsLong"));
        phone.act("row recyclerview 1 bt_confirm").act("dialog 是");
        assertEquals("1010", StandInServer.text(row(phone, "shopOrders", "CodeNum", "S1705310105"), "IsStateType"));
    }
}
