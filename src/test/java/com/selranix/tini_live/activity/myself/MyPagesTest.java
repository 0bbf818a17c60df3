/*
 * Covers the screens under the me tab: profile edits, login and pay passwords, logout, feedback,
 * wallet transfers and recharges, the laundry card, bank cards and the home address. Each test
 * starts from meTab() or withLaundryCard() and drives the screens with Phone.act steps. It then
 * checks the first customers row through customer(), alongside other server tables, the stored
 * user preferences and the screen text. The wallet opens at 500.00, so each balance below is that
 * figure plus or minus the test's amounts.
 */
package com.selranix.tini_live.activity.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.WebViewActivity;
import com.selranix.tini_live.activity.order.OrdersTab;
import com.selranix.tini_live.ui.homepage.HomeViewFragmentTest;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.net.PrefsHelper;
import com.selranix.tini_live.prefs.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PayCalls;

@RunWith(RobolectricTestRunner.class)
public class MyPagesTest {

    /** Customer 1001 logged in, on the me tab. */
    static Phone meTab() throws Exception {
        Phone phone = HomeViewFragmentTest.loggedIn();
        ((TabLayout) phone.activity().findViewById(R.id.tabs)).getTabAt(3).select();
        // settle() after selecting tab 3 lets the tab's page come up before the caller acts on it.
        phone.settle();
        return phone;
    }

    /** Customer 1001, who has a laundry card, logged in on the me tab. */
    static Phone withLaundryCard() throws Exception {
        Phone phone = Phone.loggedIn();
        // The card fields go onto the customer row before launch(), so the user the app loads at
        // login already has a card.
        customer(phone).addProperty("LaundryCard", "W0001");
        customer(phone).addProperty("Wid", "1");
        phone.launch();
        ((TabLayout) phone.activity().findViewById(R.id.tabs)).getTabAt(3).select();
        return phone;
    }

    static JsonObject customer(Phone phone) {
        // Returns the first customers row; tests re-read it after acting to see what the server
        // stored.
        return phone.server.table("customers").get(0);
    }

    @Test
    public void editingMyNicknameAndSexKeepsThem() throws Exception {
        Phone phone = meTab().act("click layout_set_userinfo").act("click layout_username_modify")
                .act("type met_nick_name 阿三").act("click fab").act("click layout_usersex_modify");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Position 1 picked in the dialog's list just before is stored as sex type 1002 once this
        // save button is pressed.
        phone.act("dialog 保存");
        assertEquals("阿三", customer(phone).get("CNickName").getAsString());
        assertEquals("1002", customer(phone).get("CSexType").getAsString());
        // The new sex type must reach the locally stored user as well as the server.
        assertEquals("1002", UserPrefs.getInstance(phone.activity()).loadUser().getCSexType());
        phone.act("back").act("click layout_set_userinfo");
        assertTrue(phone.screenText().contains("阿三"));
    }

    @Test
    public void changingTheLoginPasswordWithTheSmsCode() throws Exception {
        Phone phone = meTab().act("click layout_set_userinfo").act("item lv_personal_first_info 1")
                .act("click mbt_verification_code");
        // The code is read from the server's smsCodes table after it is requested, so the test
        // types whatever code the server made.
        String code = phone.server.table("smsCodes").get(0).get("Code").getAsString();
        phone.act("type met_old_password 123456").act("type met_new_password 654321")
                .act("type met_confirm_password 654321").act("type met_verification_code " + code).act("click mbt_modfiy");
        assertEquals("654321", customer(phone).get("CPassword").getAsString());
        assertTrue(phone.activity() instanceof PersonalInformationActivity);
    }

    @Test
    public void loggingOutClearsTheLoginAndClosesEveryScreen() throws Exception {
        Phone phone = meTab();
        // A saved message row gives logout something to delete; the count is checked at the end.
        assertTrue(new MessageInfo().save());
        phone.act("click layout_set_userinfo").act("click btn_logout").act("dialog 是");
        assertEquals(null, phone.activity());
        assertTrue(!UserPrefs.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());
        // The default "?" would come back if the key were absent. Getting "" therefore shows
        // LoginGuid is stored as empty rather than missing.
        assertEquals("", new PrefsHelper(RuntimeEnvironment.getApplication()).getString("LoginGuid", "?"));
        assertEquals(0, DataSupport.findAll(MessageInfo.class).size());
    }

    @Test
    public void sendingFeedback() throws Exception {
        Phone phone = meTab().act("item lv_setup_description1 2").act("row nslv_opinion_type 2").act("type et_opinion 洗衣太慢了")
                .act("click bt_submit");
        JsonObject suggestion = phone.server.table("suggestions").get(0);
        // Opinion type row 2 is stored as Type 1003, and CId 1001 ties the suggestion to the
        // logged-in customer.
        assertEquals("洗衣太慢了 1003 1001", suggestion.get("Content").getAsString() + " " + suggestion.get("Type").getAsString()
                + " " + suggestion.get("CId").getAsString());
    }

    @Test
    public void transferringFromMyWalletToAnotherTBaoUser() throws Exception {
        Phone phone = meTab();
        // The second customer gets a wallet id, card and name here, so a transfer to 13800000002
        // finds a wallet user. 13800000003 has none and is refused with a toast.
        JsonObject other = phone.server.table("customers").get(1);
        other.addProperty("Tid", "2");
        other.addProperty("TBaoCard", "TB00001002");
        other.addProperty("CRealName", "李四");
        phone.act("item lv_setup_description1 0").act("item mlv_function_item 0");
        assertTrue(phone.screenText().contains("500.00"));
        phone.act("item mlv_function_item 1").act("click layout_TBao_Transfer")
                .act("type et_tbao_account 13800000003").act("click btn_transfer_next");
        assertEquals("该用户未开通T宝 " + TBaoTransferToTBaoActivity.class, ShadowToast.getTextOfLatestToast() + " " + phone.activity().getClass());
        phone.act("type et_tbao_account 13800000002").act("click btn_transfer_next");
        assertTrue(phone.screenText().contains("李四"));
        phone.act("type tv_transfer_money 50").act("click btn_transfer").act("type et_tbao_password 111111").act("click bt_pay");
        // The wrong password 111111 is refused with a toast and the screen stays put; the balances
        // checked below show that no money moved.
        assertEquals("支付密码错误 " + TransferTBaoAccountActivity.class, ShadowToast.getTextOfLatestToast() + " " + phone.activity().getClass());
        phone.act("type et_tbao_password 123456").act("click bt_pay");
        // 500.00 − 50.00 = 450.00. The receiver is read through the object held in other, so this
        // passes only if the server updates that row in place.
        assertEquals("450.00", customer(phone).get("TBaoMoney").getAsString());
        assertEquals("50.00", other.get("TBaoMoney").getAsString());
        assertEquals(AccountActivity.class, phone.activity().getClass()); // the screens above the account are cleared
        phone.act("item mlv_function_item 0").act("item mlv_function_item 3");
        assertTrue(phone.screenText().contains("-50.00"));
    }

    @Test
    public void openingALaundryCardFromMyWallet() throws Exception {
        Phone phone = meTab().act("item lv_setup_description1 0").act("item mlv_function_item 1")
                .act("type met_paypassword 888888").act("click mbt_done");
        // Opening the card stores the customer's phone number as the card number and keeps the pay
        // password typed above.
        assertEquals("13800000001", customer(phone).get("LaundryCard").getAsString());
        assertEquals("888888", customer(phone).get("LaundryPayPassword").getAsString());
        assertEquals("13800000001", UserPrefs.getInstance(phone.activity()).loadUser().getLaundryCard());
        // A recharge of 30 is paid with wallet password 123456; the card screen must then show
        // 30.00元.
        phone.act("item mlv_function_item 1").act("item mlv_function_item 1").act("type et_recharge_price 30").act("click bt_recharge_pay")
                .act("type et_tbao_password 123456").act("click bt_pay");
        assertTrue(phone.screenText().contains("30.00元"));
        phone.act("item mlv_function_item 0");
        assertTrue(phone.screenText().contains("T宝充值"));
    }

    @Test
    public void theWalletsRecordsListItsPaymentsAndRefunds() throws Exception {
        // Row 1 is paid, giving the -12.00 entry, and row 2 is cancelled, giving the refund,
        // before going back to the wallet's records.
        Phone phone = OrdersTab.open(2).act("row auto_lv_breakfast_order 1 bt_pay").act("click bt_confirm_pay").act("type et_tbao_password 123456")
                .act("click bt_pay").act("back").act("row auto_lv_breakfast_order 2 bt_return_order").act("dialog 确定").act("back")
                .act("item lv_setup_description1 0").act("item mlv_function_item 0").act("item mlv_function_item 3");
        assertTrue(phone.screenText().contains("消费") && phone.screenText().contains("-12.00") && phone.screenText().contains("退款"));
    }

    @Test
    public void unbindingABankCard() throws Exception {
        Phone phone = meTab().act("item lv_setup_description1 0").act("item mlv_function_item 2");
        assertTrue(phone.screenText().contains("6688"));
        // Tapping bank row 0 and confirming deletes the card on the server, leaving the bankCards
        // table empty.
        phone.act("item lv_bank 0").act("dialog 确定");
        assertEquals(0, phone.server.table("bankCards").size());
    }

    @Test
    public void rechargingMyLaundryCardFromTheWalletAndSeeingItsRecords() throws Exception {
        Phone phone = withLaundryCard().act("item lv_setup_description1 0").act("item mlv_function_item 1").act("item mlv_function_item 1")
                .act("type et_recharge_price 30").act("click bt_recharge_pay").act("type et_tbao_password 123456").act("click bt_pay");
        // 30.00 moved from the wallet to the card: 500.00 − 30.00 = 470.00.
        assertEquals("30.00", customer(phone).get("LaundryCardMoney").getAsString());
        assertEquals("470.00", customer(phone).get("TBaoMoney").getAsString());
        phone.act("item mlv_function_item 0");
        assertTrue(phone.screenText().contains("T宝充值"));
    }

    @Test
    public void rechargingTheWalletAndTheLaundryCardByCardCreditsThemOncePaid() throws Exception {
        Phone phone = withLaundryCard().act("item lv_setup_description1 0").act("item mlv_function_item 0").act("item mlv_function_item 2")
                .act("type et_recharge_price 100").act("click bt_recharge_pay").act("type et_tbao_password 123456").act("click bt_pay");
        // Paying by balance-menu row 2 opens the gateway's web page instead of crediting at once.
        assertEquals(WebViewActivity.class, phone.activity().getClass());
        phone.act("back"); // the gateway's page left unpaid: the recharge screen stays
        assertEquals(RechargeActivity.class, phone.activity().getClass());
        assertNotEquals("充值成功！", ShadowToast.getTextOfLatestToast());
        // Three backs return to the menu the laundry-card recharge starts from. There pay type row
        // 1 sends a 30 recharge through the gateway.
        phone.act("back").act("back").act("back").act("item mlv_function_item 1").act("item mlv_function_item 1").act("row nslv_recharge_pay_type 1")
                .act("type et_recharge_price 30").act("click bt_recharge_pay").act("type et_tbao_password 123456").act("click bt_pay");
        OrdersTab.paidAtTheGateway(phone);
        assertEquals("充值成功！", ShadowToast.getTextOfLatestToast());
        // The success toast alone credits nothing: the wallet stays at 500.00 and payment row 1
        // stays UNPAID until the server marks it paid.
        assertEquals("500.00 UNPAID", customer(phone).get("TBaoMoney").getAsString() + " " + phone.server.table("payments").get(1).get("State").getAsString());
        assertTrue(PayCalls.markPaid(phone.server, "R100001") && PayCalls.markPaid(phone.server, "R100002"));
        // Marking both payments paid credits 100.00 to the wallet (500.00 → 600.00) and 30.00 to
        // the card.
        assertEquals("600.00 30.00", customer(phone).get("TBaoMoney").getAsString() + " " + customer(phone).get("LaundryCardMoney").getAsString());
        phone.act("item mlv_function_item 0");
        assertTrue(phone.screenText().contains("网银充值"));
    }

    @Test
    public void changingThePayPasswordWithTheSmsCode() throws Exception {
        Phone phone = meTab().act("item lv_setup_description1 0").act("item mlv_function_item 0").act("item mlv_function_item 4")
                .act("click mbt_verification_code");
        String code = phone.server.table("smsCodes").get(0).get("Code").getAsString();
        phone.act("type met_old_password 123456").act("type met_new_password 246810")
                .act("type met_confirm_password 246810").act("type met_verification_code " + code).act("click mbt_modfiy");
        assertEquals("246810", customer(phone).get("TBaoPayPassword").getAsString());
        assertTrue(phone.activity() instanceof TBaoBalanceActivity);
    }

    @Test
    public void editingMyHomeAddressWithItsArea() throws Exception {
        // Area rows 0, 0 and 1 pick the area in three steps. The screen shows area and street
        // joined, while the server keeps them in separate fields.
        Phone phone = meTab().act("click layout_set_userinfo").act("item lv_personal_second_info 2").act("click layout_area")
                .act("item mlv_area 0").act("item mlv_area 0").act("item mlv_area 1").act("type met_address 江南大道1号").act("click fab");
        assertTrue(phone.screenText().contains("浙江省杭州市滨江区江南大道1号"));
        assertEquals("浙江省杭州市滨江区 江南大道1号", customer(phone).get("Area").getAsString() + " " + customer(phone).get("CAddress").getAsString());
    }
}
