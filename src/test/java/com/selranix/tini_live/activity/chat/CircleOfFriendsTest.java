package com.selranix.tini_live.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selranix.cim.sdk.server.constant.CIMConstant.MessageType;
import com.selranix.cim.sdk.server.constant.CIMConstant.RequestKey;
import com.selranix.netty.protocol.NettyProbuf.Message;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.entity.chat.IMTopicComment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleOfFriendsTest {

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
    }
}
