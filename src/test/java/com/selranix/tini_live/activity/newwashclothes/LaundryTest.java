/*
 * Robolectric tests of the laundry screens. They cover offers put into the basket, a wallet
 * payment with a coupon, nearby stores on the map with their popup, favourites, calls and price
 * search, and the online and store order lists with their payments, withdrawals, reloads and
 * barcodes. Each test starts with CarWashTest's start, given the act steps it should run. It then
 * checks the screen text, local LitePal rows, shared preferences and the server tables. tapStore
 * opens the nearest store's popup and storeTab returns the store orders tab's view; later tests
 * build on both helpers.
 */
package com.selranix.tini_live.activity.newwashclothes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.order.washclothes.MyOrderFragment;
import com.selranix.tini_live.activity.order.washclothes.NewWashClothesOrderAct;
import com.selranix.tini_live.activity.washclothes.LaundryInformationListActivity;
import com.selranix.tini_live.activity.washclothes.LaundryPriceActivity;
import com.selranix.tini_live.activity.washclothes.NearStoreActivity;
import com.selranix.tini_live.entity.NearStoreCollectionInfo;
import com.selranix.tini_live.net.PrefsHelper;
import com.selranix.tini_live.views.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import standin.StandInServer;

import static com.selranix.tini_live.activity.order.OrdersTab.row;
import static com.selranix.tini_live.activity.washcar.CarWashTest.start;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaundryTest {

    @Test
    public void anOfferWithAFlawGoesIntoTheBasket() throws Exception {
        Phone phone = start("item gv_home_menu 3", "item laundry_activities_lv 0");
        // The toast count is taken first, so a tap that shows nothing leaves it unchanged; the
        // disabled button is checked this way.
        int toasts = ShadowToast.shownToastCount();
        phone.act("click btn_laundry_add_clothes"); // disabled at 0: the tap does nothing
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The steps add one piece, choose an option and a flaw, submit the flaw, and then put the
        // piece into the basket.
        phone.act("click laundry_add_btn").act("click laundry_add_xici_btn").act("click laundry_flaws_btn")
                .act("click laundry_clothes_flaws_submit").act("click btn_laundry_add_clothes");
        assertEquals(LaundryHomeAct.class, phone.activity().getClass());
        assertTrue(phone.screenText().contains("￥ 8.00"));
        // The basket is kept as JSON under clothesOrderList in the TINI_SETTING preferences, and
        // the flaw's name is stored in strDefectNames.
        String basket = PrefsHelper.getInstanceForName(phone.activity(), "TINI_SETTING").getString("clothesOrderList", "");
        assertTrue(basket, basket.contains("\"strDefectNames\":\"破洞\""));
        phone.act("click layout_laundry_basket");
        // The basket opens as a dialog listing the piece at 8.00 under its name and the offer's
        // discount label.
        assertTrue(phone.screenText().contains("-- dialog") && phone.screenText().contains("#tv_laundry_price 8.00"));
        assertTrue(phone.screenText().contains("#tv_laundry_name 衬衫(8折)"));
    }

    @Test
    public void theBasketIsOrderedWithTheCouponAndPaidFromTheWallet() throws Exception {
        // The second offer, two pieces, the balance option and the wallet password pay for the
        // basket in one run of steps.
        Phone phone = start("item gv_home_menu 3", "item laundry_activities_lv 1", "click laundry_add_btn",
                "click laundry_add_btn", "click btn_laundry_add_clothes", "click btn_balance", "click bt_pay",
                "click bt_confirm_pay", "type et_tbao_password 123456", "click bt_pay");
        assertEquals(NewWashClothesOrderAct.class, phone.activity().getClass());
        List<JsonObject> orders = phone.server.table("laundryNetOrders");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("35.00", StandInServer.text(order, "MoneyY"));
        assertEquals("1002", StandInServer.text(order, "IsStateType"));
        // The wallet ends at 465.00, which is 35.00 below 500.00, and the coupon row's IsHanble is
        // set to true.
        assertEquals("465.00", StandInServer.text(row(phone, "customers", "Id", "1001"), "TBaoMoney"));
        assertEquals("true", StandInServer.text(row(phone, "customerRolls", "CCR_Id", "2"), "IsHanble"));
    }

    @Test
    public void theNearbyStoresShowOnTheMap() throws Exception {
        Phone phone = start("item gv_home_menu 3", "click laundry_location_layout");
        assertEquals(NearStoreActivity.class, phone.activity().getClass());
        assertTrue(phone.screenText().contains("和平洗衣店"));
        // The map view holds three child views for the nearby stores; after a route from the more
        // list it holds two.
        assertEquals(3, ((ViewGroup) phone.activity().findViewById(R.id.mapview)).getChildCount());
        // The back key here closes only the popup, so the store screen stays open.
        tapStore(phone).act("back"); // the back key closes the store's popup first
        assertEquals(NearStoreActivity.class, phone.activity().getClass());
        assertTrue(!shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** Taps the nearest store: its popup shows. A tap reaches the list's own listener through its gestures. */
    static Phone tapStore(Phone phone) throws Exception {
        // A simulated tap does not pass through the list's gesture handling, so the listener is
        // read from the private onItemClickListener field by reflection. It is then called for
        // position 0, with the adapter's view for that row. If that field is renamed,
        // getDeclaredField throws and every test that uses this helper fails.
        HorizontalListView stores = (HorizontalListView) phone.activity().findViewById(R.id.mlv_store);
        Field listener = HorizontalListView.class.getDeclaredField("onItemClickListener");
        listener.setAccessible(true);
        ((AdapterView.OnItemClickListener) listener.get(stores)).onItemClick(stores,
                stores.getAdapter().getView(0, null, stores), 0, 0);
        phone.settle();
        return phone;
    }

    @Test
    public void aStoreIsKeptAsAFavouriteCalledAndNavigatedToFromTheMoreList() throws Exception {
        // Keeping the store writes one LitePal row under the store's name and changes the label to
        // 已收藏.
        Phone phone = tapStore(start("item gv_home_menu 3", "click laundry_location_layout")).act("click mtv_collection");
        assertTrue(phone.screenText().contains("已收藏"));
        assertEquals(1, DataSupport.where("StoreName=?", "和平洗衣店").find(NearStoreCollectionInfo.class).size());
        // The dial button sits in the store's popup window, so it is found through the
        // application's latest popup and not through the activity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mbt_dial).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // no call permission: the dialer
        assertEquals(Intent.ACTION_DIAL + " tel:028-86000001", call.getAction() + " " + call.getDataString());
        // Row 1 of the more list opens the store screen again, now showing a route.
        phone.act("click mlayout_near_store").act("item mlist_near_store 1");
        assertEquals(NearStoreActivity.class, phone.activity().getClass());
        assertEquals(2, ((ViewGroup) phone.activity().findViewById(R.id.mapview)).getChildCount()); // the route's ends
    }

    @Test
    public void aStoresPriceListIsSearched() throws Exception {
        Phone phone = tapStore(start("item gv_home_menu 3", "click laundry_location_layout"));
        assertTrue(phone.act("click mlayout_launday_price").screenText().contains("洗衣价格：￥10.00")); // the first type's page
        phone.act("type met_search 衬衫");
        ((EditText) phone.activity().findViewById(R.id.met_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.settle();
        assertTrue(phone.screenText().contains("真丝衬衫  ￥18.00"));
        Bundle state = new Bundle(); // the screen as the system keeps it, then restores it, its pages made anew
        new Instrumentation().callActivityOnSaveInstanceState(phone.activity(), state);
        // The activity is rebuilt from the same intent and the saved bundle, so the search result
        // must survive the recreation.
        Activity restored = Robolectric.buildActivity(LaundryPriceActivity.class, phone.activity().getIntent()).setup(state).get();
        phone.settle();
        assertEquals(2, ((RecyclerView) restored.findViewById(R.id.recyclerview)).getAdapter().getItemCount()); // 衬衫's two
    }

    @Test
    public void theLaundryOrdersShowTheirItemsAndWashingSteps() throws Exception {
        // Row 1 of the orders tab is the laundry list, and bt_left on the first online order opens
        // that order's items.
        Phone phone = start("click tabs", "item lv_order_items 1", "click bt_left");
        assertEquals(NetLaundryInfoListAct.class, phone.activity().getClass());
        assertTrue(phone.screenText().contains("羽绒服(9折)"));
        phone.act("back");
        // In the store orders tab, the second row's bt_left opens that order's clothes, and a
        // clothes row then opens its washing steps.
        RecyclerView storeOrders = (RecyclerView) storeTab(phone).findViewById(R.id.recyclerview);
        storeOrders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_left).performClick(); // L1706010303
        phone.settle();
        assertEquals(LaundryInformationListActivity.class, phone.activity().getClass());
        assertTrue(phone.screenText().contains("真丝衬衫"));
        phone.act("item lv_clothes_list 1");
        assertTrue(phone.screenText().contains("门店收衣"));
    }

    /** The store orders' tab, opened: its view. */
    static View storeTab(Phone phone) throws Exception {
        ((ViewPager) phone.activity().findViewById(R.id.viewpager)).setCurrentItem(1);
        phone.settle();
        for (Fragment tab : ((FragmentActivity) phone.activity()).getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyOrderFragment) {
                return tab.getView();
            }
        }
        return null;
    }

    @Test
    public void aStoreOrderIsPaidFromTheWalletAndTheBroadcastMarksItsRowPaid() throws Exception {
        Phone phone = start("click tabs", "item lv_order_items 1");
        assertTrue(!phone.screenText().contains("暂无订单"));
        // The first store order's bt_right leads to its payment; the pay button and the wallet
        // password pay it, and the row's state then reads 已付款.
        storeTab(phone).findViewById(R.id.bt_right).performClick();
        phone.settle();
        phone.act("click ib_order_pay").act("type et_tbao_password 123456").act("click bt_pay");
        assertEquals("已付款", ((TextView) storeTab(phone).findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals("1002", StandInServer.text(row(phone, "laundryOrders", "Code", "L1706020304"), "IsStateType"));
        // 455.00 is 45.00 below the wallet's 500.00.
        assertEquals("455.00", StandInServer.text(row(phone, "customers", "Id", "1001"), "TBaoMoney"));
    }

    /** Pulled down and released, the online orders reload: an order finished meanwhile shows so, in a list that was empty. */
    @Test
    public void pullingTheOnlineOrdersDownShowsWhatChanged() throws Exception {
        // start with no steps only gives the phone. Every online order then moves to another
        // customer, so this user's list starts empty.
        Phone phone = start();
        for (JsonObject order : phone.server.table("laundryNetOrders")) {
            order.addProperty("CId", "1002");
        }
        assertTrue(phone.act("click tabs").act("item lv_order_items 1").screenText().contains("暂无订单"));
        JsonObject placed = row(phone, "laundryNetOrders", "Code", "N1706020404");
        // One order is given back to the user, with a new IsStateType, before the list is pulled.
        placed.addProperty("IsStateType", "1005");
        placed.addProperty("CId", "1001");
        // The swipe runs down from a tenth to nine tenths of the container's height at mid width,
        // and the wait lets the reload finish.
        phone.act("swipe swipe_container 0.5,0.1 0.5,0.9").act("wait");
        assertTrue(phone.screenText(), !phone.screenText().contains("待付款") && !phone.screenText().contains("暂无订单"));
    }

    @Test
    public void anOnlineOrderIsPaidAnotherRefundedAndAPaidOnesBarcodeShown() throws Exception {
        // Row 0 is paid from the wallet, row 1 is withdrawn after the 是 confirm, and bt_left on
        // row 2 opens its barcode dialog.
        Phone phone = start("click tabs", "item lv_order_items 1", "row recyclerview 0 bt_right", "click ib_order_pay",
                "type et_tbao_password 123456", "click bt_pay", "back", "row recyclerview 1 bt_right", "dialog 是",
                "row recyclerview 2 bt_left");
        assertTrue(phone.screenText().contains("已撤单"));
        assertEquals("1002", StandInServer.text(row(phone, "laundryNetOrders", "Code", "N1706020404"), "IsStateType"));
        assertEquals("1004", StandInServer.text(row(phone, "laundryNetOrders", "Code", "N1706010403"), "IsStateType"));
        // The wallet balance left after this payment and the withdrawal is 488.00.
        assertEquals("488.00", StandInServer.text(row(phone, "customers", "Id", "1001"), "TBaoMoney"));
        // The barcode is the bitmap of the ImageView set as the latest dialog's view.
        Bitmap barcode = ((BitmapDrawable) ((ImageView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView())
                .getDrawable()).getBitmap();
        // The pixels are copied row by row into width times height ints, the layout
        // RGBLuminanceSource reads.
        int[] pixels = new int[barcode.getWidth() * barcode.getHeight()];
        barcode.getPixels(pixels, 0, barcode.getWidth(), 0, 0, barcode.getWidth(), barcode.getHeight());
        // ZXing's reader decodes the binarised image, and the text it finds must be that order's
        // code.
        assertEquals("N1705310402", new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(barcode.getWidth(), barcode.getHeight(), pixels)))).getText());
    }
}
