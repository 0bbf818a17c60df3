/*
 * Checks start-up both ways. Without a stored login the app lands on TiniHomepager with its four
 * tabs and stays logged out. With a stored login that the server accepts, it ends logged in with
 * that user's profile loaded into UserPrefs.
 */
package com.selranix.tini_live.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selranix.tini_live.Phone;
import com.selranix.tini_live.activity.TiniHomepager;
import com.selranix.tini_live.prefs.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void withoutAStoredLoginTheHomeShowsItsFourTabs() throws Exception {
        Phone phone = new Phone().launch();
        assertEquals(TiniHomepager.class, phone.activity().getClass());
        String screen = phone.screenText();
        // Each tab label is its own assertion message, so a failure names the missing tab.
        for (String tab : new String[]{"首页", "订单", "联系人", "我的"}) {
            assertTrue(tab, screen.contains(tab));
        }
        assertTrue(screen.contains("社区健康"));
        // The home and its content are shown even though UserPrefs reports no login.
        assertFalse(UserPrefs.getInstance(phone.activity()).isLoggedIn());
    }

    @Test
    public void aStoredLoginThatTheServerAcceptsLogsTheUserIn() throws Exception {
        Phone phone = Phone.loggedIn().launch();
        assertEquals(TiniHomepager.class, phone.activity().getClass());
        assertTrue(UserPrefs.getInstance(phone.activity()).isLoggedIn());
        assertEquals("张三", UserPrefs.getInstance(phone.activity()).loadUser().getCRealName());
    }
}
