/*
 * Checks what the scanner does with the decoded text. A web link opens ShopWebViewActivity with
 * the link in its URL extra. Plain text is shown in a dialog. A TINIACCTOUNT-prefixed code opens
 * AddFriendActivity for that account. The scan action hands the capture screen its decoded text
 * directly.
 */
package com.selranix.tini_live.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selranix.tini_live.Phone;
import com.selranix.tini_live.activity.chat.AddFriendActivity;
import com.selranix.tini_live.activity.ShopWebViewActivity;
import com.selranix.tini_live.ui.homepage.HomeViewFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MipcaActivityCaptureTest {

    @Test
    public void aScannedLinkOpensItsPageInTheMall() throws Exception {
        // Menu item 5 leads to the screen with the scan icon. The scanned link must reach the web
        // view's URL extra unchanged.
        Phone phone = HomeViewFragmentTest.loggedIn().act("item gv_home_menu 5").act("click iv_scan").act("scan http://docs.example/product/7");
        assertEquals(ShopWebViewActivity.class, phone.activity().getClass());
        assertEquals("http://docs.example/product/7", phone.activity().getIntent().getStringExtra("URL"));
    }

    @Test
    public void aScannedTextIsShownAsIs() throws Exception {
        Phone phone = HomeViewFragmentTest.loggedIn().act("item gv_home_menu 5").act("click iv_scan").act("scan 和平洗衣店");
        // (?s) lets .* cross line breaks, so the dialog marker and the text may sit on different
        // lines of screenText(). The whole screen text is the failure message.
        assertTrue(phone.screenText(), phone.screenText().matches("(?s).*-- dialog.*和平洗衣店.*"));
    }

    /** Find friend: a scanned account code opens that user, offered as a new friend. */
    @Test
    public void aScannedAccountCodeOpensThatUser() throws Exception {
        Phone phone = HomeViewFragmentTest.loggedIn();
        // Tab 2 holds the friend search. Item 1 of nslv_chat_code there opens the scanner.
        HomeViewFragmentTest.showTab(phone, 2);
        phone.act("click layout_search_friend").act("item nslv_chat_code 1").act("scan TINIACCTOUNT:13800000002");
        assertEquals(AddFriendActivity.class, phone.activity().getClass());
        String screen = phone.screenText();
        // The screen must show the scanned number and the add button, which screenText() writes as
        // #id followed by its label.
        assertTrue(screen, screen.contains("13800000002") && screen.contains("#bt_add_friend 添加到通讯录"));
    }
}
