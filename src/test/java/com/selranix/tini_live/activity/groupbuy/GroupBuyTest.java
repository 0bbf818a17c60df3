/*
 * Joins a group-buy campaign end to end: a site number is stored, the app is launched logged in, a
 * campaign is opened from the list, the quantity is raised to two and the order is paid from the
 * wallet. The test then reads the server's tables to check the stored order and the wallet
 * balance. It also reads the order screen to check the order number.
 */
package com.selranix.tini_live.activity.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.order.groupbuy.GroupBuyOrderActivity;
import com.selranix.tini_live.net.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

    static Phone loggedInAtSite() throws Exception {
        Phone phone = Phone.loggedIn();
        // Written before launch(), so the site setting is in place when the app starts.
        PrefsHelper.getInstanceForName(RuntimeEnvironment.getApplication(), "TINI_SETTING").putString("SiteNum", "V001");
        return phone.launch();
    }

    @Test
    public void joinACampaignWithTwoAndPayFromTheWallet() throws Exception {
        Phone phone = loggedInAtSite().act("item gv_home_menu 6");
        String list = phone.screenText();
        assertTrue(list, list.contains("五常大米 10斤") && list.contains("烟台苹果 5斤") && !list.contains("黑木耳"));
        phone.act("item recyclerview 0");
        assertEquals(GroupBuyDetailActivity.class, phone.activity().getClass());
        ViewGroup counter = (ViewGroup) phone.activity().findViewById(R.id.lv_order_details)
                .findViewById(R.id.addOrSubtractView);
        // One click on the counter's third child must bring the count to the 2 stored below, for a
        // total of ￥118.
        counter.getChildAt(2).performClick();
        assertTrue(phone.screenText(), phone.screenText().contains("￥118"));
        phone.act("click bt_pay").act("type et_tbao_password 123456").act("click bt_pay");
        assertEquals(GroupBuyOrderActivity.class, phone.activity().getClass());
        List<JsonObject> orders = phone.server.table("groupBuyOrders");
        JsonObject order = orders.get(orders.size() - 1);
        // The fields are joined into one string so a single mismatch message shows all five at
        // once.
        assertEquals("01 1001 2 118.00 1002", order.get("CAGPId").getAsString() + " " + order.get("CId").getAsString() + " "
                + order.get("RCount").getAsString() + " " + order.get("RMoney").getAsString() + " " + order.get("IsStateType").getAsString());
        // The wallet's 500.00 less the 118.00 paid leaves 382.00.
        assertEquals("382.00", phone.server.table("customers").get(0).get("TBaoMoney").getAsString());
        assertTrue(phone.screenText().contains(order.get("RNum").getAsString()));
    }
}
