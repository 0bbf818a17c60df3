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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;

/** The conversations of the mall's message tab, with the system notices. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {

    @Test
    public void theConversationsShowTheUnreadMessageAndOpenTheChat() throws Exception {
        Phone phone = ChatPeer.loggedInPhone();
        ChatPeer.friendOfTheUser().say("m1", "在吗");
        String screen = ChatPeer.conversations(phone).screenText();
        assertTrue(screen, screen.matches("(?s).*#lv_history_message\\s+\\[0\\].*\\s1\\s.*#tv_message 在吗.*"));
        phone.act("item lv_history_message 0");
        assertEquals(ChatActivity.class, phone.activity().getClass());
    }

    /** The operator's notice to the residents' app: a notification, the 系统消息 row, the notices screen. */
    @Test
    public void aSystemNoticeIsListedAndRead() throws Exception {
        Phone phone = ChatPeer.conversations(ChatPeer.loggedInPhone());
        assertEquals("1", ChatPeer.post("SendSystemMsgToAll", "title=停水通知&format=txt&content=明天停水&roleType=" + PlatformCode.PLATFORM_TNBKHD));
        phone.settle();
        NotificationManager notices = (NotificationManager) phone.activity().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("停水通知", shadowOf(shadowOf(notices).getAllNotifications().get(0)).getContentTitle().toString());
        String screen = phone.screenText();
        assertTrue(screen, screen.matches("(?s).*#lv_history_message\\s+\\[0\\].*系统消息.*明天停水.*"));

        phone.act("item lv_history_message 0");
        assertTrue(phone.screenText().contains("明天停水"));
        assertEquals("2", DataSupport.where("sender=?", "system").find(MessageInfo.class).get(0).getState());
    }
}
