/*
 * Opens a group-buy detail screen from the logged-in home, shares it to a WeChat friend, and
 * checks the request that was built. The request is read back from WXAPIFactory.sentRequests and
 * compared with the extras the detail screen was started with.
 */
package com.selranix.tini_live.dialog;

import static org.junit.Assert.assertEquals;

import com.selranix.tini_live.Phone;
import com.selranix.tini_live.activity.groupbuy.GroupBuyDetailActivity;
import com.selranix.tini_live.net.PrefsHelper;
import com.selranix.tini_live.ui.homepage.HomeViewFragmentTest;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void aGroupBuyIsSharedToAWeChatFriendWithItsLinkAndTitle() throws Exception {
        // SiteNum is written to the TINI_SETTING prefs before the home is opened, so it is already
        // there when the group-buy list at menu item 6 loads.
        PrefsHelper.getInstanceForName(RuntimeEnvironment.getApplication(), "TINI_SETTING").putString("SiteNum", "V001");
        Phone phone = HomeViewFragmentTest.loggedIn().act("item gv_home_menu 6").act("item recyclerview 0");
        GroupBuyDetailActivity detail = (GroupBuyDetailActivity) phone.activity();
        phone.act("click iv_share").act("click iv_weixin");
        // The last entry is taken as this share's request, since sentRequests is a static list
        // that can hold earlier sends.
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sentRequests.get(WXAPIFactory.sentRequests.size() - 1);
        // Link and title must equal the detail screen's Url and CAName extras. The scene must be
        // WXSceneSession, a friend chat.
        assertEquals(detail.getIntent().getStringExtra("Url"), ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals(detail.getIntent().getStringExtra("CAName"), req.message.title);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
    }
}
