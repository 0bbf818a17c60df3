package com.selranix.tini_live.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.selranix.netty.protocol.NettyProbuf.Message;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.activity.chat.message.ChatActivity;
import com.selranix.tini_live.entity.chat.RosterInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /** Online after login: the friend from the roster, the message sent while offline; then a text each way. */
    @Test
    public void theUserChatsWithAFriendFromTheContacts() throws Exception {
        Phone phone = ChatPeer.loggedInPhone();
        ChatPeer li = ChatPeer.friendOfTheUser();
        li.say("m1", "在吗");
        ChatPeer.contacts(phone);
        Notification notice = shadowOf((NotificationManager) phone.activity().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("在吗", shadowOf(notice).getContentText().toString());
        phone.act("item lv_friend 1").act("click bt_add_friend");
        assertEquals(ChatActivity.class, phone.activity().getClass());
        assertTrue(phone.screenText().contains("在吗"));

        phone.act("type chat_textditor_eet_editer 你好啊").act("click chat_textditor_btn_send");
        li.say("m2", "好的");
        phone.settle();
        String screen = phone.screenText();
        assertTrue(screen, screen.matches("(?s).*在吗.*成功\\s+#message_layout_messagecontainer\\s+#message_etv_msgtext 你好啊.*好的.*"));
        Message sent = li.received(Message.class).get(1);
        assertEquals("你好啊", sent.getContent());
    }

    @Test
    public void aStrangersMessageMakesARosterRowFromTheAccountService() throws Exception {
        Phone phone = ChatPeer.loggedInPhone();
        phone.launch();
        new ChatPeer("13800000002").say("m1", "你好");
        phone.settle();
        RosterInfo stranger = DataSupport.where("friendUsername=?", "13800000002").find(RosterInfo.class).get(0);
        assertEquals("6", stranger.getRelation());
        assertEquals("13800000001", stranger.getMyUsername());
    }
}
