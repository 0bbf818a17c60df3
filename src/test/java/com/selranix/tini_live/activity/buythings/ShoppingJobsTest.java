package com.selranix.tini_live.activity.buythings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.ShopWebViewActivity;
import com.selranix.tini_live.activity.WebViewActivity;
import com.selranix.tini_live.ui.homepage.HomeViewFragmentTest;
import com.selranix.tini_live.activity.order.OrdersTab;
import com.selranix.tini_live.activity.order.buything.BuyThingsOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;

/** The mall's jobs, from the home menu's 购物 (1006) of a logged-in customer. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingJobsTest {

    /**
     * This is the common entry for the mall tests: log in, launch, and tap home menu item 5.
     */
    static Phone mall() throws Exception {
        return Phone.loggedIn().launch().act("item gv_home_menu 5");
    }

    @Test
    public void theFeedShowsItsBlocksThenMoreProductsAndOpensAProductPageToShare() throws Exception {
        Phone phone = mall();
        assertEquals(BusThingsHomeAct2.class, phone.activity().getClass());
        assertTrue(phone.screenText().contains("有机绿茶 250g"));
        RecyclerView feed = (RecyclerView) phone.activity().findViewById(R.id.rv_product_list);
        // Scrolling far past the visible rows makes the feed show more products, as the next
        // assertion checks.
        feed.scrollBy(0, 5000);
        phone.settle();
        assertTrue(phone.screenText().contains("五常大米 10斤"));
        // The last attached child is the product clicked, opening its page.
        feed.getChildAt(feed.getChildCount() - 1).performClick();
        phone.settle();
        assertEquals(ShopWebViewActivity.class, phone.activity().getClass());
        // The phone's screen text marks an open dialog with "-- dialog", so sharing is checked to
        // open one.
        assertTrue(phone.act("click iv_share").screenText().contains("-- dialog"));
    }

    @Test
    public void aKeywordAndAClassFindTheirProducts() throws Exception {
        Phone phone = mall().act("click fab_search");
        assertTrue(phone.screenText().contains("茶叶"));
        EditText search = (EditText) phone.activity().findViewById(R.id.et_search);
        search.setText("苹果");
        // The search runs on the keyboard's search action, which the test fires directly after
        // setting the text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.settle();
        assertTrue(phone.screenText().contains("红富士苹果 5斤"));
        assertTrue(!phone.screenText().contains("赣南脐橙"));
        // Back on the search screen, a class is opened from layout_content. Its results hold both
        // teas and no apples.
        phone.act("back").act("click layout_content");
        String screen = phone.screenText();
        assertTrue(screen, screen.contains("西湖龙井 100g") && screen.contains("有机绿茶 250g") && !screen.contains("苹果"));
    }

    @Test
    public void theCartChangesCountsAndSpecDeletesAndSettlesOnlyWithinOneShop() throws Exception {
        Phone phone = mall().act("click layout_shopping_buy");
        assertTrue(phone.screenText().contains("西湖龙井 100g"));
        // The + on the first cart row raises that row's TCount on the server to 2.
        phone.act("click cart_productnum_add");
        assertEquals("2", StandInServer.text(phone.server.table("shopCarts").get(0), "TCount"));
        // The spec is changed through the dialog's 500g choice. The new value is saved as
        // PSizeVaule and shown in the row.
        phone.act("click change_productdetail").act("dialog 500g").act("click bt_submit");
        assertEquals("500g", StandInServer.text(phone.server.table("shopCarts").get(0), "PSizeVaule"));
        assertTrue(phone.screenText().contains("#cart_productdetails_tv 500g"));
        // With every item checked, products from more than one shop refuse to settle and show the
        // toast.
        phone.act("click shop_selectall_cbox").act("click products_balance_btn");
        assertEquals("您选择的商品不属于同一店铺，请分开支付！", ShadowToast.getTextOfLatestToast());
        phone.act("click delete_cartproduct_btn").act("dialog 确定");
        // After the delete is confirmed, 2 cart rows remain on the server.
        assertEquals(2, phone.server.table("shopCarts").size());
    }

    /** Back from the order's confirmation, the cart is shown again with nothing checked, and settles nothing. */
    @Test
    public void aCartShownAgainSettlesOnlyWhatIsChecked() throws Exception {
        Phone phone = mall().act("click layout_shopping_buy").act("click cart_shop_select_cbox").act("click products_balance_btn");
        assertEquals(BuyThingsOrderConfirmAct.class, phone.activity().getClass());
        // After coming back, the cart is shown again with nothing checked, so settling stops at
        // the toast.
        phone.act("back").act("click products_balance_btn");
        assertEquals(ShoppingCartAct.class, phone.activity().getClass());
        assertEquals("请选择商品后再结算!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAddressIsAddedThenTheOrderIsConfirmedAndPaidFromTheWallet() throws Exception {
        Phone phone = mall();
        // The first saved address is dropped before checkout, so the confirmation has no address
        // and bt_submit is refused at the toast.
        phone.server.data.getAsJsonArray("customerAddresses").remove(0);
        phone.act("click layout_shopping_buy").act("click cart_shop_select_cbox").act("click products_balance_btn");
        assertEquals(BuyThingsOrderConfirmAct.class, phone.activity().getClass());
        phone.act("click bt_submit");
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        // The area list is picked three times at index 0, which builds the 浙江省杭州市西湖区 prefix seen
        // below. Then the form is saved and the new address is chosen from lv_address.
        phone.act("click tv_no_address").act("click bt_address").act("click layout_area")
                .act("item mlv_area 0").act("item mlv_area 0").act("item mlv_area 0")
                .act("type et_address 阳光小区3幢2单元501").act("type et_name 李四").act("type et_phone 13800000009")
                .act("click bt_save").act("item lv_address 0");
        assertTrue(phone.screenText().contains("\"浙江省杭州市西湖区阳光小区3幢2单元501\""));
        assertTrue(phone.screenText().contains("￥132.8"));
        phone.act("click bt_submit").act("click bt_confirm_pay").act("type et_tbao_password 123456").act("click bt_pay");
        assertEquals(BuyThingsOrderActivity.class, phone.activity().getClass());
        List<JsonObject> orders = phone.server.table("shopOrders");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("李四", StandInServer.text(order, "CRealName"));
        assertEquals("1002", StandInServer.text(order, "IsStateType"));
        // The 132.80 total comes off the wallet: 367.20 + 132.80 = 500.00, the same starting sum
        // the breakfast test implies.
        assertEquals("367.20", StandInServer.text(phone.server.table("customers").get(0), "TBaoMoney"));
        assertEquals(1, phone.server.table("redBagDraws").size());
        assertTrue(phone.screenText().contains("#tv_tip_title 恭喜获得红包")); // the drawn envelope shows
        // Only the rows of the settled shop leave the cart, so one row stays.
        assertEquals(1, phone.server.table("shopCarts").size());
    }

    /** The card: pay password checked, the gateway's cashier page, then the order list, the order waiting for the bank. */
    @Test
    public void anOrderPaidByCardWaitsForTheBank() throws Exception {
        // Row 1 of the pay types is the card. After the pay password, the gateway's cashier page
        // opens as a WebViewActivity.
        Phone phone = mall().act("click layout_shopping_buy").act("click cart_shop_select_cbox").act("click products_balance_btn")
                .act("click bt_submit").act("row nslv_order_pay_type 1").act("click bt_confirm_pay");
        phone.act("type et_tbao_password 123456").act("click bt_pay");
        assertEquals(WebViewActivity.class, phone.activity().getClass());
        phone.act("back");
        assertEquals(BuyThingsOrderActivity.class, phone.activity().getClass());
        JsonObject payment = phone.server.table("payments").get(0);
        assertEquals("UNPAID", StandInServer.text(payment, "State"));
        assertEquals("替你买服务业务", StandInServer.text(payment, "ProductName"));
        // OrdersTab.row finds the shopOrders row whose CodeNum equals the payment's OrderCode. Its
        // IFWait flag marks the order as waiting for the bank.
        assertEquals("true", StandInServer.text(OrdersTab.row(phone, "shopOrders", "CodeNum", StandInServer.text(payment, "OrderCode")), "IFWait"));
        assertTrue(phone.screenText().contains("等待银行确认到账"));
    }

    /** From my profile's 我的收货地址: an address is edited, then deleted. */
    @Test
    public void anAddressIsEditedThenDeleted() throws Exception {
        Phone phone = HomeViewFragmentTest.loggedIn();
        ((TabLayout) phone.activity().findViewById(R.id.tabs)).getTabAt(3).select();
        phone.act("click layout_set_userinfo").act("item lv_personal_second_info 0").act("item lv_address 0")
                .act("type et_name 王五").act("click bt_save");
        assertEquals("王五", StandInServer.text(phone.server.table("customerAddresses").get(0), "CRealName"));
        assertTrue(phone.screenText().contains("#recipient_name_tv 王五"));
        phone.act("item lv_address 0").act("click bt_delete");
        // One delete empties the customerAddresses table, so the customer had a single address.
        assertEquals(0, phone.server.table("customerAddresses").size());
        assertTrue(!phone.screenText().contains("王五"));
    }
}
