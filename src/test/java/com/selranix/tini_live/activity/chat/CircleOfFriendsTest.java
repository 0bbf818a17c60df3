package com.selranix.tini_live.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.selranix.cim.sdk.server.constant.CIMConstant.MessageType;
import com.selranix.cim.sdk.server.constant.CIMConstant.RequestKey;
import com.selranix.netty.protocol.NettyProbuf.Message;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.entity.chat.IMTopicComment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CircleOfFriendsTest {

    /** A friend's post: liked, unliked; the friend's comment comes as an unread notice that opens the post. */
    @Test
    public void aFriendsPostIsShownAndLikedAndItsCommentsReachTheUser() throws Exception {
        Phone phone = ChatPeer.loggedInPhone();
        ChatPeer li = ChatPeer.friendOfTheUser();
        String topic = ChatPeer.publish("今天天气好");
        ChatPeer.conversations(phone).act("click layout_to_friend_circle");
        assertTrue(phone.screenText().contains("#tvReleaseContent 今天天气好"));

        phone.act("click ivComment").act("click tv_zan");
        assertTrue(phone.screenText().contains("#tv_zan 小张"));
        Message pushed = li.received(Message.class).get(1);
        assertEquals(MessageType.TYPE_992, pushed.getType());
        assertTrue(pushed.getContent().contains("\"commentType\":\"1002\""));

        li.request(RequestKey.CLIENT_COMMENT_TOPIC, topic, "0", "", "谢谢", "c1", "1001");
        phone.settle();
        IMTopicComment comment = DataSupport.where("uuid=?", "c1").find(IMTopicComment.class).get(0);
        assertEquals("谢谢", comment.getContent());
        assertEquals("3", comment.getState());
        phone.act("click ivComment").act("click tv_zan"); // 取消: the like is deleted
        assertFalse(phone.screenText().contains("#tv_zan 小张"));
        assertEquals(0, DataSupport.where("commentType=?", "1002").find(IMTopicComment.class).size());
        // The unread bar, its comment notices and the commented post.
        phone.act("back").act("click layout_to_friend_circle");
        assertTrue(phone.screenText().contains("1条未读消息"));
        phone.act("click layout_new_comment_content").act("item lv_comment_list 0");
        assertTrue(phone.screenText(), phone.screenText().matches("(?s).*今天天气好.*谢谢.*"));
        assertEquals("4", DataSupport.where("uuid=?", "c1").find(IMTopicComment.class).get(0).getState());
    }

    /** The user comments on a friend's post, then replies to the friend's comment (the friend has no nickname); the friend gets both. */
    @Test
    public void aPostIsCommentedAndACommentRepliedTo() throws Exception {
        Phone phone = ChatPeer.loggedInPhone();
        ChatPeer li = ChatPeer.friendOfTheUser();
        String topic = ChatPeer.publish("今天天气好");
        li.request(RequestKey.CLIENT_COMMENT_TOPIC, topic, "0", "", "出去走走", "c1", "1001");
        ChatPeer.conversations(phone).act("click layout_to_friend_circle").act("click ivComment").act("click tv_comment");
        shadowOf(phone.activity()).setCurrentFocus(phone.activity().getWindow().getDecorView().findFocus()); // the field the app focused
        phone.act("type chat_textditor_eet_editer 好天气").act("click chat_textditor_btn_send");
        phone.act("row lv_comment 0 layout_comment_content").act("type chat_textditor_eet_editer 一起去").act("click chat_textditor_btn_send");
        String screen = phone.screenText();
        assertTrue(screen, screen.matches("(?s).*: 出去走走.*小张: 好天气.*小张回复: 一起去.*"));
        List<Message> pushed = li.received(Message.class);
        assertTrue(pushed.get(pushed.size() - 2).getContent().contains("\"content\":\"好天气\""));
        assertTrue(pushed.get(pushed.size() - 1).getContent().contains("\"parentPublisher\":\"13800000002\""));
        assertEquals("1", DataSupport.where("content=?", "一起去").find(IMTopicComment.class).get(0).getState());
    }
}
