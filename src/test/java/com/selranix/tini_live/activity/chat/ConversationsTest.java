/*
 * Checks the mall message tab's conversation list in two cases. In the first, a friend peer pushes
 * texts across two days; in the second, the operator posts a system notice through the chat
 * server's SendSystemMsgToAll servlet. Assertions match regexes over screenText, check the
 * activity class, and read MessageInfo rows from LitePal.
 */
package com.selranix.tini_live.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.selranix.cim.sdk.server.constant.CIMConstant.PlatformCode;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.activity.chat.message.ChatActivity;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;

/** The conversations of the mall's message tab, with the system notices. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {

    /** The unread messages of yesterday and today: one row with its badge; the chat shows each day's first message under its date. */
    @Test
    public void theConversationsShowTheUnreadMessageAndOpenTheChat() throws Exception {
        Phone phone = Phone.loggedIn();
        ChatPeer li = ChatPeer.friendOfTheUser();
        // 86400000 ms is one day, so m0 carries yesterday's stamp while m1 and m2 use the current
        // time.
        long yesterday = System.currentTimeMillis() - 86400000L;
        li.say("m0", "昨天好", yesterday);
        li.say("m1", "在吗");
        String screen = ChatPeer.conversations(phone).screenText();
        // Row [0] must show an unread badge of 2, then the latest text, 在吗.
        assertTrue(screen, screen.matches("(?s).*#lv_history_message\\s+\\[0\\].*\\s2\\s.*#tv_message 在吗.*"));
        phone.act("item lv_history_message 0");
        assertEquals(ChatActivity.class, phone.activity().getClass());
        screen = phone.screenText();
        // Both days are formatted with the same yyyy年MM月dd日 pattern, so each date header must come
        // before that day's message.
        assertTrue(screen, screen.matches("(?s).*" + DateUtils.formatMillis(yesterday, "yyyy年MM月dd日") + ".*昨天好.*"
                + DateUtils.formatMillis(System.currentTimeMillis(), "yyyy年MM月dd日") + ".*在吗.*"));
        phone.act("back");
        li.say("m2", "第三条");
        // The push arrives asynchronously, so the test waits until its text shows; after the chat
        // was opened, the badge counts only this one message.
        phone.settleUntil(() -> phone.screenText().contains("第三条"));
        screen = phone.screenText();
        assertTrue(screen, screen.matches("(?s).*#lv_history_message\\s+\\[0\\].*\\s1\\s.*#tv_message 第三条.*"));
    }

    /** The operator's notice to the residents' app: a notification, the 系统消息 row, the notices screen. */
    @Test
    public void aSystemNoticeIsListedAndRead() throws Exception {
        Phone phone = ChatPeer.conversations(Phone.loggedIn());
        // The servlet's result must be "1"; roleType takes the same platform code that ChatPeer's
        // default accounts use.
        assertEquals("1", ChatPeer.post("SendSystemMsgToAll", "title=停水通知&format=txt&content=明天停水&roleType=" + PlatformCode.PLATFORM_TNBKHD));
        phone.settle();
        NotificationManager notices = (NotificationManager) phone.activity().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification's title is the notice's title.
        assertEquals("停水通知", shadowOf(shadowOf(notices).getAllNotifications().get(0)).getContentTitle().toString());
        String screen = phone.screenText();
        assertTrue(screen, screen.matches("(?s).*#lv_history_message\\s+\\[0\\].*系统消息.*明天停水.*"));

        phone.act("item lv_history_message 0");
        assertTrue(phone.screenText().contains("明天停水"));
        // Opening the notices screen sets the stored system message's state to "2".
        assertEquals("2", DataSupport.where("sender=?", "system").find(MessageInfo.class).get(0).getState());
    }
}
