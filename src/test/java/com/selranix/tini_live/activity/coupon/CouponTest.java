package com.selranix.tini_live.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selranix.tini_live.Phone;
import com.selranix.tini_live.net.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Test
    public void myCouponsShowUnusedExpiredAndUsedInTheirTabs() throws Exception {
        PrefsHelper settings = new PrefsHelper(RuntimeEnvironment.getApplication());
        settings.putString("UserName", "13800000001");
        settings.putString("LoginGuid", "5f2c0d6e-1001-4a8e-9b1f-0c3a7d2e1001");
        Phone phone = new Phone().launch().act("item lv_setup_description1 1");
        assertEquals(CouponActivity.class, phone.activity().getClass());
        String screen = phone.screenText();
        int expired = screen.indexOf("过期洗衣券");
        String unused = screen.substring(0, expired);
        assertTrue(screen, unused.contains("洗衣抵用券") && !unused.contains("#layout_mask"));
        assertTrue(screen, screen.substring(expired).contains("洗车抵用券") && screen.contains("#layout_mask")
                && !screen.contains("蔬菜抵用券"));
    }
}
