/*
 * Runs the account screens through Phone actions, starting from LoginActivityTest.atLogin() or
 * from login details written into prefs. It covers registration, completing a profile, resetting a
 * password and binding a mobile. Each test first checks the field error or toast for bad input,
 * then the customers rows and what UserPrefs holds. SMS codes are read from the smsCodes table by
 * LoginActivityTest.smsCode, so the code request must come before the lookup.
 */
package com.selranix.tini_live.ui.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.TiniHomepager;
import com.selranix.tini_live.activity.groupbuy.GroupBuyDetailActivity;
import com.selranix.tini_live.activity.myself.PersonalInformationActivity;
import com.selranix.tini_live.net.PrefsHelper;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.ui.homepage.HomeViewFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Registration, password recovery, the profile after a phone login, and binding a phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Test
    public void aNewUserRegistersGetsTheNewUserCouponsAndCompletesTheProfile() throws Exception {
        // The password 12345 has five characters and is refused as a field error, since the rule
        // asks for more than five.
        Phone phone = LoginActivityTest.atLogin().act("click tv_register").act("type met_username 13900000009")
                .act("click mbt_verification_code").act("type met_password 12345").act("click mbt_register");
        assertEquals("密码位数不正确，必须大于5位", LoginActivityTest.error(phone, R.id.met_password));
        // A six-character password passes, so the wrong code 000000 is what now stops
        // registration, with a toast.
        phone.act("type met_password abcdef").act("type met_verification_code 000000").act("click mbt_register");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The code issued above is looked up and typed, which moves on to
        // PerfectInformationActivity.
        phone.act("type met_verification_code " + LoginActivityTest.smsCode(phone, "13900000009")).act("click mbt_register");
        assertEquals(PerfectInformationActivity.class, phone.activity().getClass());
        assertTrue(phone.screenText(), phone.screenText().contains("新用户洗衣抵用券"));
        // The new customer is the last customers row, and its password is stored exactly as typed.
        JsonObject customer = phone.server.table("customers").get(phone.server.table("customers").size() - 1);
        assertEquals("abcdef", StandInServer.text(customer, "CPassword"));
        // Back returns to the profile form before it is filled. The women button is stored as
        // CSexType 1002, against 1001 for the men button in the next test.
        phone.act("back").act("type et_realname 孙七").act("type et_nickname 小孙").act("click rb_sex_women")
                .act("click btn_submit");
        assertEquals(TiniHomepager.class, phone.activity().getClass());
        assertEquals("孙七 小孙 1002", StandInServer.text(customer, "CRealName") + " "
                + StandInServer.text(customer, "CNickName") + " " + StandInServer.text(customer, "CSexType"));
        PrefsHelper.getInstanceForName(RuntimeEnvironment.getApplication(), "TINI_SETTING").putString("SiteNum", "V001");
        phone.act("item gv_home_menu 6").act("item recyclerview 0"); // a pay screen: its card payments key on the user's ValuesInfo
        assertEquals(GroupBuyDetailActivity.class, phone.activity().getClass());
    }

    @Test
    public void anIncompleteCustomerCompletesTheProfileAfterLoggingIn() throws Exception {
        // Customer row 1 logs in with a stored password but an incomplete profile, so the profile
        // form follows. Submitting it without a sex chosen is refused with a toast.
        Phone phone = LoginActivityTest.atLogin().act("type met_username 13800000002").act("type met_password 123456")
                .act("click mbt_login").act("type et_realname 李四").act("type et_nickname 小李").act("click btn_submit");
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        phone.act("click rb_sex_man").act("click btn_submit");
        assertEquals(TiniHomepager.class, phone.activity().getClass());
        // Row 1 is the account logged in with 13800000002. The saved profile is also checked in
        // the user UserPrefs holds.
        JsonObject customer = phone.server.table("customers").get(1);
        assertEquals("李四 小李 1001 13800000002", StandInServer.text(customer, "CRealName") + " "
                + StandInServer.text(customer, "CNickName") + " " + StandInServer.text(customer, "CSexType") + " "
                + StandInServer.text(customer, "CMobile"));
        assertEquals("李四", UserPrefs.getInstance(phone.activity()).loadUser().getCRealName());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() throws Exception {
        // The new password is typed before the code lookup, which only needs the code request to
        // have been made.
        Phone phone = LoginActivityTest.atLogin().act("click tv_find_password").act("type met_username 13800000001")
                .act("click mbt_verification_code").act("type met_new_password qwerty1");
        phone.act("type met_verification_code " + LoginActivityTest.smsCode(phone, "13800000001")).act("click mbt_done");
        assertEquals(LoginActivity.class, phone.activity().getClass());
        // After the reset the app returns to LoginActivity, and row 0 holds the new password as
        // typed.
        assertEquals("qwerty1", StandInServer.text(phone.server.table("customers").get(0), "CPassword"));
    }

    @Test
    public void aLandlineCustomerBindsAMobileAndAWrongCodeClosesTheProgress() throws Exception {
        // UserName and LoginGuid in the default prefs act as a stored login, here for an account
        // whose user name is not a mobile number.
        PrefsHelper settings = new PrefsHelper(RuntimeEnvironment.getApplication());
        settings.putString("UserName", "zhaoliu");
        settings.putString("LoginGuid", "5f2c0d6e-1003-4a8e-9b1f-0c3a7d2e1003");
        Phone phone = new Phone().launch();
        // Tab 3 is the me tab. The first row of the personal-info list opens mobile binding.
        HomeViewFragmentTest.showTab(phone, 3);
        phone.act("click layout_set_userinfo").act("item lv_personal_first_info 0").act("type met_phone_num 13900000003")
                .act("click mbt_verification_code").act("type met_verification_code 000000").act("click mbt_done");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // No dialog marker remains in screenText(), so the progress dialog shown for the request
        // has closed after the wrong-code reply.
        assertFalse(phone.screenText().contains("-- dialog"));
        phone.act("type met_verification_code " + LoginActivityTest.smsCode(phone, "13900000003")).act("click mbt_done");
        assertEquals(PersonalInformationActivity.class, phone.activity().getClass());
        assertEquals("绑定手机号成功", ShadowToast.getTextOfLatestToast());
        // Row 2 is the account logged in above. The bound mobile must reach both its server row
        // and the user cached by UserPrefs.
        assertEquals("13900000003", StandInServer.text(phone.server.table("customers").get(2), "CMobile"));
        assertEquals("13900000003", UserPrefs.getInstance(phone.activity()).loadUser().getCMobile());
    }
}
