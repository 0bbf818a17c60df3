package com.selranix.tini_live.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selranix.cim.sdk.server.constant.CIMConstant.MessageType;
import com.selranix.netty.protocol.NettyProbuf.Message;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.activity.chat.message.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleOfFriendsTest {

    @Test
    public void theConversationsShowTheUnreadMessageAndOpenTheChat() throws Exception {
        Phone phone = ChatPeer.loggedInPhone();
        ChatPeer.friendOfTheUser().say("m1", "在吗");
        String screen = ChatPeer.conversations(phone).screenText();
        assertTrue(screen, screen.matches("(?s).*#lv_history_message\\s+\\[0\\].*\\s1\\s.*#tv_message 在吗.*"));
        phone.act("item lv_history_message 0");
        assertEquals(ChatActivity.class, phone.activity().getClass());
    }

    @Test
    public void aFriendsPostIsShownAndLiked() throws Exception {
        Phone phone = ChatPeer.loggedInPhone();
        ChatPeer li = ChatPeer.friendOfTheUser();
        ChatPeer.publish("今天天气好");
        ChatPeer.conversations(phone).act("click layout_to_friend_circle");
        assertTrue(phone.screenText().contains("#tvReleaseContent 今天天气好"));

        phone.act("click ivComment").act("click tv_zan");
        assertTrue(phone.screenText().contains("#tv_zan 小张"));
        Message pushed = li.received(Message.class).get(1);
        assertEquals(MessageType.TYPE_992, pushed.getType());
        assertTrue(pushed.getContent().contains("\"commentType\":\"1002\""));
    }
}
