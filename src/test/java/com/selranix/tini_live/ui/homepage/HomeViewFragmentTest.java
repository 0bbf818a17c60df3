/*
 * Robolectric tests of the home screen, each launching the app through Phone, driving it with act
 * commands such as "click id" or "item list index", and checking the top activity, screen text,
 * toasts or saved site info. A test can edit phone.server.data mid-run to change what the next tap
 * sees.
 */
package com.selranix.tini_live.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;

import com.google.gson.JsonObject;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.WebViewActivity;
import com.selranix.tini_live.activity.breakfast.BreakfastProtocolActivity;
import com.selranix.tini_live.activity.communityhealth.BindIdentityInformationActivity;
import com.selranix.tini_live.activity.communityhealth.CommunityHealthHomeActivity;
import com.selranix.tini_live.activity.myself.PersonalInformationActivity;
import com.selranix.tini_live.prefs.SiteInfoPrefs;
import com.selranix.tini_live.ui.consumer.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeViewFragmentTest {

    /** Starts the app with customer 1001's stored login. */
    public static Phone loggedIn() throws Exception {
        return Phone.loggedIn().launch();
    }

    /** Taps a tab of the home shell. */
    public static void showTab(Phone phone, int tab) throws Exception {
        ((TabLayout) phone.activity().findViewById(R.id.tabs)).getTabAt(tab).select();
        // Settling after the select lets the tab switch take effect before the caller reads the
        // screen.
        phone.settle();
    }

    @Test
    public void theHomeShowsTheServersMenuAndABannerOpensItsPage() throws Exception {
        Phone phone = new Phone().launch();
        // Each button in the server's homeButtons table must show its BTName, so the menu text
        // comes from server data.
        for (JsonObject button : phone.server.table("homeButtons")) {
            assertTrue(phone.screenText().contains(StandInServer.text(button, "BTName")));
        }
        // The advert opens WebViewActivity with its page passed in the URL extra.
        phone.act("click iv_advert_product02");
        assertEquals(WebViewActivity.class, phone.activity().getClass());
        assertEquals("http://docs.example/adv/laundry.html", phone.activity().getIntent().getStringExtra("URL"));
        // Without a stored login, a menu item leads to LoginActivity rather than to its service.
        assertEquals(LoginActivity.class, phone.act("back").act("item gv_home_menu 0").activity().getClass());
    }

    @Test
    public void aLoggedInUserGetsTheServiceOfTheItemsNumber() throws Exception {
        Phone phone = loggedIn().act("item gv_home_menu 0");
        assertEquals(CommunityHealthHomeActivity.class, phone.activity().getClass());
        // With the first health person removed from the server data, the same item leads to
        // identity binding instead of the health home.
        phone.server.data.getAsJsonArray("healthPersons").remove(0);
        assertEquals(BindIdentityInformationActivity.class, phone.act("back").act("item gv_home_menu 0").activity().getClass());
        // Item 7 opens nothing and only shows a toast.
        phone.act("back").act("item gv_home_menu 7");
        assertEquals("正在努力开发中...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChosenCommunityOpensBreakfast() throws Exception {
        Phone phone = loggedIn().act("item gv_home_menu 1");
        // With no community chosen yet, the breakfast item only shows a toast.
        assertEquals("未定位到小区，请在左上角选择", ShadowToast.getTextOfLatestToast());
        showTab(phone, 3);
        // The second entry of the personal info list opens a dialog of communities; choosing index
        // 1 and confirming saves a site whose VNum is V002.
        phone.act("click layout_set_userinfo").act("item lv_personal_second_info 1");
        assertTrue(phone.screenText().contains("江南春城"));
        phone.act("item select_dialog_listview 1").act("dialog 确认");
        assertEquals(PersonalInformationActivity.class, phone.activity().getClass());
        assertTrue(phone.screenText().contains("文新花园"));
        assertEquals("V002", SiteInfoPrefs.getInstance(phone.activity()).loadSiteInfo().getVNum());
        // Back on tab 0, the saved community lets item 1 open the breakfast protocol.
        showTab(phone.act("back"), 0);
        assertEquals(BreakfastProtocolActivity.class, phone.act("item gv_home_menu 1").activity().getClass());
    }
}
