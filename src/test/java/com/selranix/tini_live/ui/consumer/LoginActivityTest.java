/*
 * Tests logging in with a phone and password and through WeChat. It also offers helpers the other
 * account tests use: atLogin() opens the login screen from a logged-out start, smsCode() reads the
 * code issued for a number from the smsCodes table, and error() reads a field's error text. The
 * WeChat test completes the profile that follows and checks the customer row it creates.
 */
package com.selranix.tini_live.ui.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.TiniHomepager;
import com.selranix.tini_live.prefs.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** The app started without a stored login, on the login screen the home menu offers. */
    static Phone atLogin() throws Exception {
        return new Phone().launch().act("item gv_home_menu 0");
    }

    /** The SMS code the stand-in last sent to the number. */
    static String smsCode(Phone phone, String mobile) {
        // Returns the Code of the first row in table order whose Mobile matches. Each test here
        // requests one code per number. With none, the AssertionError names the number.
        for (JsonObject row : phone.server.table("smsCodes")) {
            if (mobile.equals(StandInServer.text(row, "Mobile"))) {
                return StandInServer.text(row, "Code");
            }
        }
        throw new AssertionError("no SMS code for " + mobile);
    }

    /**
     * Gives the field's error text, or null when it has none, so a test can assert that no error
     * is shown.
     */
    static String error(Phone phone, int id) {
        CharSequence error = ((EditText) phone.activity().findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void aCompleteCustomerLogsInWithPhoneAndPassword() throws Exception {
        // With no password typed, the error appears in screenText() as a "-- error" line.
        Phone phone = atLogin().act("type met_username 13800000001").act("click mbt_login");
        assertTrue(phone.screenText().contains("-- error 请输入密码"));
        phone.act("type met_password 654321").act("click mbt_login");
        // A wrong password for a known number gives a toast rather than a field error.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        phone.act("type met_password 123456").act("click mbt_login");
        assertEquals(TiniHomepager.class, phone.activity().getClass());
        // After login, tab 2 shows the friend search and tab 3 shows the nickname taken from
        // customer row 0.
        assertTrue(phone.act("item tabs 2").screenText().contains("查找好友"));
        assertTrue(phone.act("item tabs 3").screenText().contains("#tv_user_nickname 小张"));
        // The LoginGuid that UserPrefs saved must equal the one the server holds for row 0.
        assertEquals(StandInServer.text(phone.server.table("customers").get(0), "LoginGuid"),
                UserPrefs.getInstance(phone.activity()).loadUser().getLoginGuid());
        assertEquals(null, phone.act("back").activity()); // the one home: no logged-out home below it
    }

    @Test
    public void aWeChatLoginCompletesItsProfileWithAnSmsCode() throws Exception {
        // This WeChat login leads straight to WXLoginPerfectInfoActivity, where the new account's
        // profile is filled in.
        Phone phone = atLogin().act("click ib_login_for_wx");
        assertEquals(WXLoginPerfectInfoActivity.class, phone.activity().getClass());
        // 1390000000 has ten digits, one short, and is refused with a field error.
        phone.act("type met_user_realname 王五").act("type met_phone_num 1390000000").act("click mbt_done");
        assertEquals("手机号码格式错误", error(phone, R.id.met_phone_num));
        phone.act("type met_phone_num 13900000005").act("click mbt_verification_code")
                .act("type met_verification_code " + smsCode(phone, "13900000005")).act("click mbt_done");
        assertEquals(TiniHomepager.class, phone.activity().getClass());
        JsonObject customer = phone.server.table("customers").get(phone.server.table("customers").size() - 1);
        // The OpenID comes from the WeChat login, the real name and mobile from the form, and the
        // nickname is set to the WeChat-user text.
        assertEquals("uWx0000000000000000000001 王五 13900000005 微信用户", StandInServer.text(customer, "OpenID") + " "
                + StandInServer.text(customer, "CRealName") + " " + StandInServer.text(customer, "CMobile") + " "
                + StandInServer.text(customer, "CNickName"));
        assertTrue(UserPrefs.getInstance(phone.activity()).isLoggedIn());
        assertEquals("王五", UserPrefs.getInstance(phone.activity()).loadUser().getCRealName());
    }
}
