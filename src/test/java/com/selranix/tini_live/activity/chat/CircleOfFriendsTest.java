package com.selranix.tini_live.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selranix.cim.sdk.server.constant.CIMConstant.MessageType;
import com.selranix.cim.sdk.server.constant.CIMConstant.RequestKey;
import com.selranix.netty.protocol.NettyProbuf.Message;
import com.selranix.netty.protocol.NettyProbuf.ReplyBody;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.chat.IMTopicComment;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.net.ServerSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CircleOfFriendsTest {

    /** A friend's post: liked, unliked; the friend's comment comes as an unread notice that opens the post. */
    @Test
    public void aFriendsPostIsShownAndLikedAndItsCommentsReachTheUser() throws Exception {
        Phone phone = Phone.loggedIn();
        ChatPeer li = ChatPeer.friendOfTheUser();
        String topic = ChatPeer.publish("今天天气好");
        ChatPeer.conversations(phone).act("click layout_to_friend_circle");
        assertTrue(phone.screenText().contains("#tvReleaseContent 今天天气好"));
        assertFalse(phone.activity().findViewById(R.id.gv_content_image).isShown()); // a post without pictures has no grid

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
        assertFalse(phone.activity().findViewById(R.id.gv_content_image).isShown());
        assertEquals("4", DataSupport.where("uuid=?", "c1").find(IMTopicComment.class).get(0).getState());
        assertTrue(phone.act("click chat_textditor_ib_emote").activity().findViewById(R.id.chat_eiv_inputview).isShown());
    }

    /** The user comments on a friend's post, then replies to the friend's comment (the friend has no nickname); the friend gets both. */
    @Test
    public void aPostIsCommentedAndACommentRepliedTo() throws Exception {
        Phone phone = Phone.loggedIn();
        ChatPeer li = ChatPeer.friendOfTheUser();
        String topic = ChatPeer.publish("今天天气好");
        li.request(RequestKey.CLIENT_COMMENT_TOPIC, topic, "0", "", "出去走走", "c1", "1001");
        ChatPeer.conversations(phone).act("click layout_to_friend_circle").act("click ivComment").act("click tv_comment");
        phone.act("type chat_textditor_eet_editer 好天气").act("click chat_textditor_btn_send");
        phone.act("row lv_comment 0 layout_comment_content").act("type chat_textditor_eet_editer 一起去").act("click chat_textditor_btn_send");
        String screen = phone.screenText();
        assertTrue(screen, screen.matches("(?s).*: 出去走走.*小张: 好天气.*小张回复: 一起去.*"));
        List<Message> pushed = li.received(Message.class);
        assertTrue(pushed.get(pushed.size() - 2).getContent().contains("\"content\":\"好天气\""));
        assertTrue(pushed.get(pushed.size() - 1).getContent().contains("\"parentPublisher\":\"13800000002\""));
        assertEquals("1", DataSupport.where("content=?", "一起去").find(IMTopicComment.class).get(0).getState());
    }

    /** A photo from the camera, a text and a place: the post is published, shown first, and the friend's page holds it. */
    @Test
    public void aPhotoPostWithItsPlaceIsPublished() throws Exception {
        Phone phone = Phone.loggedIn();
        ChatPeer li = ChatPeer.friendOfTheUser();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage
        ChatPeer.conversations(phone).act("click layout_to_friend_circle").act("click btnCreate");
        // The camera writes its photo where it is asked to, then answers.
        ShadowActivity circle = shadowOf(phone.activity());
        Intent camera = circle.getNextStartedActivityForResult().intent;
        try (FileOutputStream photo = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        circle.receiveResult(camera, Activity.RESULT_OK, new Intent());
        phone.settle();
        phone.act("type tv_publish_msg 晒太阳").act("click layout_location").act("type cet_search 洗车").act("item lv_search_result 0")
                .act("click fab").act("click fab");
        String screen = phone.screenText();
        assertTrue(screen, screen.matches("(?s).*#rvReleaseState.*#tvReleaseContent 晒太阳.*"));
        // Its photo shows from the thumbnail beside it (the placeholder is 24 by 24), once the image loader has it.
        Bitmap shown = null;
        for (int i = 0; i < 30 && (shown == null || shown.getWidth() <= shown.getHeight()); i++) {
            Thread.sleep(50);
            phone.settle();
            Drawable cell = ((ImageView) ((ViewGroup) phone.activity().findViewById(R.id.gv_content_image)).getChildAt(0)).getDrawable();
            shown = cell instanceof BitmapDrawable ? ((BitmapDrawable) cell).getBitmap() : null;
        }
        assertTrue(shown.getWidth() > shown.getHeight());
        li.request(RequestKey.CLIENT_GET_MYFRIEND_TOPIC, "1001", "0", "0");
        List<ReplyBody> replies = li.received(ReplyBody.class);
        String page = replies.get(replies.size() - 1).getMessage();
        assertTrue(page, page.matches(".*\"content\":\"晒太阳\".*\"releaseAddress\":\"[^\"]+ · [^\"]+\".*\"fileUrl\":\"http[^\"]+jpg\".*"));
    }

    /** Twelve posts: ten come first, the last two when the list is scrolled to its end; a new one on refresh, and a refresh with nothing new ends. */
    @Test
    public void olderPostsLoadAtTheEndAndNewOnesOnRefresh() throws Exception {
        Phone phone = Phone.loggedIn();
        ChatPeer.friendOfTheUser();
        for (int i = 1; i <= 12; i++) {
            ChatPeer.publish("第" + i + "条");
        }
        ChatPeer.conversations(phone).act("click layout_to_friend_circle");
        RecyclerView list = phone.activity().findViewById(R.id.rvReleaseState);
        assertTrue(phone.act("row rvReleaseState 0").screenText().contains("第12条")); // at the top of the list
        phone.act("row rvReleaseState 10").act("row rvReleaseState " + (list.getAdapter().getItemCount() - 1));
        assertTrue(phone.screenText(), phone.screenText().matches("(?s).*第2条.*第1条.*"));

        ChatPeer.publish("新的一条");
        ((SwipeRefreshLayout.OnRefreshListener) phone.activity()).onRefresh(); // the user pulls the list down
        phone.settle();
        phone.act("row rvReleaseState 0");
        assertTrue(phone.screenText(), phone.screenText().matches("(?s).*#tvReleaseContent 新的一条.*第12条.*"));
        SwipeRefreshLayout spinner = phone.activity().findViewById(R.id.swipe_container);
        ((SwipeRefreshLayout.OnRefreshListener) phone.activity()).onRefresh(); // nothing new since
        phone.settleUntil(() -> !spinner.isRefreshing());
        assertFalse(spinner.isRefreshing());
    }

    /** A like made while the chat server is away reaches it once the app is back, and only once however often the app connects again. */
    @Test
    public void aLikeMadeOfflineIsSentOnceAfterTheReconnect() throws Exception {
        Phone phone = Phone.loggedIn();
        ChatPeer.friendOfTheUser();
        ChatPeer.publish("今天天气好");
        ChatPeer.conversations(phone).act("click layout_to_friend_circle");
        int imPort = Integer.parseInt(System.getProperty(ServerSetting.PROPERTY).split(":")[2]);
        SwipeRefreshLayout spinner = phone.activity().findViewById(R.id.swipe_container);
        int likes = 0;
        for (int reconnect = 0; reconnect < 2; reconnect++) {
            phone.server.chat.stop();
            phone.act("wait");
            if (reconnect == 0) {
                phone.act("click ivComment").act("click tv_zan");
            }
            phone.server.chat.start(imPort);
            ChatPeer li = new ChatPeer("13800000002");
            String uuid = "m" + reconnect;
            li.say(uuid, "在吗"); // reaches the app once it is connected again
            phone.settleUntil(() -> !DataSupport.where("uuid=?", uuid).find(MessageInfo.class).isEmpty());
            ((SwipeRefreshLayout.OnRefreshListener) phone.activity()).onRefresh(); // answered after any request resent before it
            phone.settleUntil(() -> !spinner.isRefreshing());
            for (Message pushed : li.received(Message.class)) {
                likes += pushed.getType().equals(MessageType.TYPE_992) ? 1 : 0;
            }
        }
        assertEquals(1, likes);
    }
}
