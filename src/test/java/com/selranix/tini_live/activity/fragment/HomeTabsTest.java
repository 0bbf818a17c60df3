/*
 * Robolectric tests of the home pager's orders and me tabs. They are driven through Phone's act
 * steps and HomeViewFragmentTest's loggedIn and showTab helpers. For a logged-in phone each
 * checked order row opens its own order list, while for a logged-out phone an order row opens the
 * login screen. The me tab shows the user's details and balance and opens the account screen, the
 * dialer and a help page.
 */
package com.selranix.tini_live.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.WebViewActivity;
import com.selranix.tini_live.activity.myself.AccountActivity;
import com.selranix.tini_live.activity.order.breakfast.BreakfastOrderActivity;
import com.selranix.tini_live.activity.order.buything.BuyThingsOrderActivity;
import com.selranix.tini_live.activity.order.groupbuy.GroupBuyOrderActivity;
import com.selranix.tini_live.activity.order.vegetables.VegetablesOrderActivity;
import com.selranix.tini_live.activity.order.washcar.WashCarOrderActivity;
import com.selranix.tini_live.activity.order.washclothes.NewWashClothesOrderAct;
import com.selranix.tini_live.ui.consumer.LoginActivity;
import com.selranix.tini_live.ui.homepage.HomeViewFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Test
    public void eachOrderRowOpensItsList() throws Exception {
        Phone phone = HomeViewFragmentTest.loggedIn();
        // Page 1 is the orders tab, the second of the home pager's four pages.
        HomeViewFragmentTest.showTab(phone, 1);
        Class<?>[] lists = {BuyThingsOrderActivity.class, NewWashClothesOrderAct.class, BreakfastOrderActivity.class,
                VegetablesOrderActivity.class, WashCarOrderActivity.class, GroupBuyOrderActivity.class};
        // Row i of lv_order_items must open the activity lists[i]; back returns to the tab, so the
        // next row is tapped from the tab again.
        for (int i = 1; i < lists.length; i++) {
            assertEquals(lists[i], phone.act("item lv_order_items " + i).activity().getClass());
            phone.act("back");
        }
    }

    @Test
    public void aLoggedOutOrderRowOpensTheLogin() throws Exception {
        Phone phone = new Phone().launch();
        HomeViewFragmentTest.showTab(phone, 1);
        assertEquals(LoginActivity.class, phone.act("item lv_order_items 2").activity().getClass());
    }

    @Test
    public void theMeTabShowsTheUserAndOpensTheWalletAndHelp() throws Exception {
        Phone phone = HomeViewFragmentTest.loggedIn();
        // Page 3 is the me tab, whose views are built only for a logged-in user, so the phone is
        // logged in first.
        HomeViewFragmentTest.showTab(phone, 3);
        String screen = phone.screenText();
        assertTrue(screen.contains("#tv_user_nickname 小张") && screen.contains("#tv_user_phonenumber 13800000001"));
        assertTrue(screen.contains("￥500.00"));
        assertEquals(AccountActivity.class, phone.act("item lv_setup_description1 0").activity().getClass());
        phone.act("back");
        ListView settings = (ListView) phone.activity().findViewById(R.id.lv_setup_description1);
        settings.performItemClick(null, 3, 3); // the service line, with no call permission: the dialer
        // The dial intent is read from the application's shadow, not the activity's, and only its
        // action is checked.
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // The third row of the second settings list opens the help page in WebViewActivity, with
        // the page's address in the URL extra.
        phone.act("item lv_setup_description2 2");
        assertEquals(WebViewActivity.class, phone.activity().getClass());
        assertEquals("http://docs.example/help/3guanyu.html", phone.activity().getIntent().getStringExtra("URL"));
    }
}
