/*
 * Tests the T宝 wallet screens reached from the me tab: creating a wallet for a customer without
 * one, and resetting its pay password. Each flow is confirmed by an SMS code that code() finds by
 * its Kind rather than by number, then checked against the customers rows.
 */
package com.selranix.tini_live.ui.consumer.account;

import static org.junit.Assert.assertEquals;

import com.selranix.tini_live.Phone;
import com.selranix.tini_live.activity.myself.AccountActivity;
import com.selranix.tini_live.activity.myself.TBaoBalanceActivity;
import com.selranix.tini_live.net.PrefsHelper;
import com.selranix.tini_live.ui.homepage.HomeViewFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The T宝 wallet from the me tab's account row: creating it, and resetting its pay password. */
@RunWith(RobolectricTestRunner.class)
public class TBaoWalletTest {

    /**
     * Returns the Code of the first smsCodes row with the given Kind, failing the test when no
     * such code was issued.
     */
    static String code(Phone phone, String kind) {
        for (com.google.gson.JsonObject row : phone.server.table("smsCodes")) {
            if (kind.equals(StandInServer.text(row, "Kind"))) {
                return StandInServer.text(row, "Code");
            }
        }
        throw new AssertionError("no SMS code " + kind);
    }

    @Test
    public void aCustomerWithoutAWalletCreatesOne() throws Exception {
        // A stored login for the customer in row 1 is written to the default prefs before the
        // Phone is built.
        PrefsHelper settings = new PrefsHelper(RuntimeEnvironment.getApplication());
        settings.putString("UserName", "13800000002");
        settings.putString("LoginGuid", "5f2c0d6e-1002-4a8e-9b1f-0c3a7d2e1002");
        Phone phone = new Phone();
        // The real name is set on row 1 before launch(), so the app loads the profile with it.
        phone.server.table("customers").get(1).addProperty("CRealName", "李四");
        phone.launch();
        HomeViewFragmentTest.showTab(phone, 3);
        // Row 0 of the me tab's first list opens the account screen. Its first function opens
        // wallet creation for this customer.
        phone.act("item lv_setup_description1 0").act("item mlv_function_item 0");
        assertEquals(CreateTBaoActivity.class, phone.activity().getClass());
        // The code is requested first, then looked up by its SendCodeRegisterTbao kind.
        phone.act("click mbt_verification_code").act("type met_verification_code " + code(phone, "SendCodeRegisterTbao"))
                .act("type met_paypassword 246810").act("click mbt_done");
        assertEquals(AccountActivity.class, phone.activity().getClass());
        com.google.gson.JsonObject customer = phone.server.table("customers").get(1);
        // The card number is TB followed by eight zero-padded digits ending in 1002. The balance
        // starts at 0.00 and the pay password is stored as typed.
        assertEquals("TB00001002 0.00 246810", StandInServer.text(customer, "TBaoCard") + " "
                + StandInServer.text(customer, "TBaoMoney") + " " + StandInServer.text(customer, "TBaoPayPassword"));
        // Once the wallet exists, the same first function opens the balance screen instead.
        phone.act("item mlv_function_item 0");
        assertEquals(TBaoBalanceActivity.class, phone.activity().getClass());
    }

    @Test
    public void theWalletsPayPasswordIsResetWithAnSmsCode() throws Exception {
        Phone phone = HomeViewFragmentTest.loggedIn();
        HomeViewFragmentTest.showTab(phone, 3);
        // For customer 1001, function 0 opens the balance screen and function 5 there opens the
        // pay-password reset.
        phone.act("item lv_setup_description1 0").act("item mlv_function_item 0").act("item mlv_function_item 5");
        assertEquals(FindTBaoPayPasswordActivity.class, phone.activity().getClass());
        phone.act("type met_username 13800000001").act("click mbt_get_verification_code")
                .act("type met_verification_code " + code(phone, "SendCodeFindBackTbao"))
                .act("type met_renew_password 888888").act("type met_confirm_password 888888").act("click submit_btn");
        assertEquals(TBaoBalanceActivity.class, phone.activity().getClass());
        assertEquals("888888", StandInServer.text(phone.server.table("customers").get(0), "TBaoPayPassword"));
    }
}
