/*
 * Drives the logged-in app from the home screen into two coupon lists and checks them by searching
 * the flattened screen text. Each assertion passes the whole text as its message, so a failure
 * shows what was on screen.
 */
package com.selranix.tini_live.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selranix.tini_live.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Test
    public void myCouponsShowUnusedExpiredAndUsedInTheirTabs() throws Exception {
        Phone phone = Phone.loggedIn().launch().act("item lv_setup_description1 1");
        assertEquals(CouponActivity.class, phone.activity().getClass());
        String screen = phone.screenText();
        // The expired-list heading splits the text, and the unused section is everything before
        // it. If the heading is absent, indexOf gives -1 and substring throws, failing the test
        // before any assert.
        int expired = screen.indexOf("过期洗衣券");
        String unused = screen.substring(0, expired);
        assertTrue(screen, unused.contains("洗衣抵用券") && !unused.contains("#layout_mask"));
        assertTrue(screen, screen.substring(expired).contains("洗车抵用券") && screen.contains("#layout_mask")
                && !screen.contains("蔬菜抵用券"));
    }

    @Test
    public void aCarWashOrderOffersOnlyItsUsableCouponsAndTakesThePickedOne() throws Exception {
        Phone phone = Phone.loggedIn().launch().act("item gv_home_menu 4").act("click layout_coupons");
        assertEquals(SelectCouponActivity.class, phone.activity().getClass());
        String screen = phone.screenText();
        assertTrue(screen, screen.contains("洗车抵用券") && screen.contains("小额洗车券")
                && !screen.contains("洗车满减券") && !screen.contains("文新洗车券"));
        // Picking row 1 must return to the order and show that coupon with its 5.00 discount.
        phone.act("item recyclerview 1");
        assertTrue(phone.screenText(), phone.screenText().contains("小额洗车券  -￥5.00"));
    }
}
