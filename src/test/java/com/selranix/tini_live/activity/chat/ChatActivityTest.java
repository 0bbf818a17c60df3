/*
 * Tests chat against ChatPeer, a peer that sends messages to the user and records what it receives
 * as Message objects. It covers a text each way from the contacts, a text queued while the chat
 * server is stopped, pictures, voice clips and emoji, writing to a shop order's seller, and a
 * stranger's message. settleUntil waits on effects the phone does not watch, such as roster rows
 * in the LitePal database or posted notifications.
 */
package com.selranix.tini_live.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selranix.netty.protocol.NettyProbuf.Message;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.message.ChatActivity;
import com.selranix.tini_live.activity.order.OrdersTab;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.net.ServerSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /** Online after login, the friend's message shows as a notice once the roster names the friend; then a text each way. */
    @Test
    public void theUserChatsWithAFriendFromTheContacts() throws Exception {
        Phone phone = Phone.loggedIn();
        ChatPeer li = ChatPeer.friendOfTheUser();
        ChatPeer.contacts(phone);
        // The roster comes after the chat socket connects, which the phone does not watch; no notice names a stranger.
        phone.settleUntil(() -> !DataSupport.where("friendUsername=?", "13800000002").find(RosterInfo.class).isEmpty());
        li.say("m1", "在吗");
        NotificationManager notices = (NotificationManager) phone.activity().getSystemService(Context.NOTIFICATION_SERVICE);
        phone.settleUntil(() -> !shadowOf(notices).getAllNotifications().isEmpty());
        Notification notice = shadowOf(notices).getAllNotifications().get(0);
        assertEquals("在吗", shadowOf(notice).getContentText().toString());
        // Item 1 of lv_friend opens the friend's row, and bt_add_friend opens the chat with them.
        phone.act("item lv_friend 1").act("click bt_add_friend");
        assertEquals(ChatActivity.class, phone.activity().getClass());
        assertTrue(phone.screenText().contains("在吗"));

        phone.act("type chat_textditor_eet_editer 你好啊").act("click chat_textditor_btn_send");
        li.say("m2", "好的");
        phone.settle();
        String screen = phone.screenText();
        // The order checked is: the friend's 在吗, a 成功 status, the user's own 你好啊 row, then the
        // reply 好的.
        assertTrue(screen, screen.matches("(?s).*在吗.*成功\\s+#message_layout_messagecontainer\\s+#message_etv_msgtext 你好啊.*好的.*"));
        // The text is at index 1 because the peer had already received one message before it.
        Message sent = li.received(Message.class).get(1);
        assertEquals("你好啊", sent.getContent());
    }

    /** A text written while the chat server is away is queued, and sent once the app has connected again. */
    @Test
    public void aTextWrittenOfflineIsSentAfterTheReconnect() throws Exception {
        Phone phone = Phone.loggedIn();
        ChatPeer.friendOfTheUser();
        ChatPeer.contacts(phone).act("item lv_friend 1").act("click bt_add_friend");
        // The chat port is the third colon-separated field of the server setting property;
        // "a:b:9000" would give 9000. It is read so the server can restart on the same port.
        int imPort = Integer.parseInt(System.getProperty(ServerSetting.PROPERTY).split(":")[2]);
        phone.server.chat.stop();
        // The wait lets the app notice the stopped server before the text is written and sent.
        phone.act("wait").act("type chat_textditor_eet_editer 还在吗").act("click chat_textditor_btn_send");
        phone.server.chat.start(imPort);
        // A new peer connects as the friend after the restart to collect what the app resends.
        ChatPeer li = new ChatPeer("13800000002");
        String text = "";
        // Up to 10 waits are made, stopping once any text has arrived. Only messages of type "0"
        // add their content, so files and other types are left out.
        for (int i = 0; i < 10 && text.isEmpty(); i++) {
            phone.act("wait");
            for (Message message : li.received(Message.class)) {
                text += message.getType().equals("0") ? message.getContent() : "";
            }
        }
        assertEquals("还在吗", text);
    }

    /** A picture from the gallery, a held voice clip, an emoji: each shows sending, then sent; the friend gets them. */
    @Test
    public void aPictureAndAVoiceClipAreSent() throws Exception {
        Phone phone = Phone.loggedIn();
        ChatPeer li = ChatPeer.friendOfTheUser();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage
        ChatPeer.contacts(phone).act("item lv_friend 1").act("click bt_add_friend");
        ShadowActivity chat = shadowOf(phone.activity());
        phone.act("click chat_textditor_ib_more").act("item chat_gv_more 0");
        // The gallery hands back the picked picture.
        chat.receiveResult(chat.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        // Right after the result is handed back, the picture shows as sending, before settling
        // completes the upload.
        assertTrue(phone.screenText().contains("发送中"));
        phone.settle();

        phone.act("click chat_textditor_ib_voice");
        View record = phone.activity().findViewById(R.id.chat_textditor_bt_voice);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Holding the record button about 2.1 s gives a clip whose content the peer gets as "2".
        Thread.sleep(2100);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        phone.settle();
        String screen = phone.screenText();
        // Both the picture and the clip must show 成功, with no row still sending.
        assertTrue(screen, screen.matches("(?s)(.*成功){2}.*") && !screen.contains("发送中"));
        List<Message> files = li.received(Message.class);
        assertEquals("image", files.get(1).getFileType());
        assertEquals("voide", files.get(2).getFileType());
        assertEquals("2", files.get(2).getContent());

        // An emoji from the panel, sent as its key and shown as its picture.
        phone.act("click chat_textditor_ib_keyboard").act("click chat_textditor_ib_emote");
        GridView emoji = (GridView) ((ViewGroup) phone.activity().findViewById(R.id.chat_eiv_inputview)).getChildAt(0);
        // Position 0 of the first emoji grid is the emoji sent as the key [zem1].
        emoji.performItemClick(null, 0, 0);
        phone.act("click chat_textditor_btn_send");
        assertEquals("[zem1]", li.received(Message.class).get(3).getContent());
        ListView rows = phone.activity().findViewById(R.id.chat_clv_list);
        TextView shown = rows.getAdapter().getView(2, null, rows).findViewById(R.id.message_etv_msgtext);
        // The key [zem1] is 6 characters long, so exactly one ImageSpan over 0..6 means it is
        // drawn as one picture.
        assertEquals(1, ((Spanned) shown.getText()).getSpans(0, 6, ImageSpan.class).length);
    }

    /** From a shop order's detail, the user writes to its seller, whom the sales service names. */
    @Test
    public void theSellerOfAnOrderIsWrittenTo() throws Exception {
        Phone phone = OrdersTab.open(0).act("row recyclerview 1 lv_product").act("click layout_tell_chat");
        // The seller's peer logs in under the shop's CUserName, which is how the order's chat
        // reaches them.
        ChatPeer seller = new ChatPeer(StandInServer.text(phone.server.table("shops").get(0), "CUserName"));
        phone.act("type chat_textditor_eet_editer 什么时候发货").act("click chat_textditor_btn_send");
        String screen = phone.screenText();
        // The chat shows the shop's name, and the sent text reaches 成功.
        assertTrue(screen, screen.matches("(?s).*" + StandInServer.text(phone.server.table("shops").get(0), "ShopName") + ".*成功.*"));
        assertEquals("什么时候发货", seller.received(Message.class).get(0).getContent());
    }

    @Test
    public void aStrangersMessageMakesARosterRowFromTheAccountService() throws Exception {
        Phone phone = Phone.loggedIn();
        phone.launch();
        // The stranger is not in the roster, so the message is what makes the app add a row for
        // them.
        new ChatPeer("13800000002").say("m1", "你好");
        phone.settle();
        RosterInfo stranger = DataSupport.where("friendUsername=?", "13800000002").find(RosterInfo.class).get(0);
        // The new roster row belongs to the logged-in account, with relation "6".
        assertEquals("6", stranger.getRelation());
        assertEquals("13800000001", stranger.getMyUsername());
    }
}
