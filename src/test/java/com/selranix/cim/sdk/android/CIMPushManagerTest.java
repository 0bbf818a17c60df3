package com.selranix.cim.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.NetworkInfo;
import android.os.Looper;

import com.selranix.cim.sdk.server.constant.CIMConstant.PlatformCode;
import com.selranix.cim.sdk.server.constant.CIMConstant.ReplyKey;
import com.selranix.cim.sdk.server.constant.CIMConstant.RequestKey;
import com.selranix.cim.sdk.server.constant.CIMConstant.ReturnCode;
import com.selranix.netty.protocol.NettyProbuf.Message;
import com.selranix.netty.protocol.NettyProbuf.ReplyBody;
import com.selranix.netty.protocol.NettyProbuf.SentBody;
import com.selranix.tini_live.activity.chat.receiver.CustomCIMMessageReceiver;
import com.selranix.tini_live.net.ServerSetting;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.ChatServer;

/** Two phones on the chat server stand-in: the services carry the commands, the manifest's receiver the events. */
@RunWith(RobolectricTestRunner.class)
public class CIMPushManagerTest implements CIMEventListener {

    private final ChatServer server = new ChatServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ServiceController<CIMPushService>> phones = new ArrayList<>();
    private final List<Message> received = new ArrayList<>();
    private final List<ReplyBody> replies = new ArrayList<>();
    private int connections;

    @Test
    public void boundUserSendsTextThatTheOtherReceivesAndGetsTheAck() throws Exception {
        System.setProperty(ServerSetting.PROPERTY, "127.0.0.1:1:" + server.start(0));
        CustomCIMMessageReceiver.setListener(this);
        ServiceController<CIMPushService> alice = phone();
        ServiceController<CIMPushService> bob = phone();
        await(() -> connections == 2);

        CIMPushManager.sendBindRequest(app, "alice", "pw", "", "", "Alice", "", "1", "", "A区", PlatformCode.PLATFORM_TNBKHD);
        deliver(alice);
        CIMPushManager.sendBindRequest(app, "bob", "pw", "", "", "Bob", "", "1", "", "A区", PlatformCode.PLATFORM_TNBKHD);
        deliver(bob);
        await(() -> replies.size() == 2);
        assertEquals(RequestKey.CLIENT_LOGIN, replies.get(1).getKey());

        CIMPushManager.sendMessage(app, Message.newBuilder().setType("0").setFormat("txt").setUuid("uuid-1")
                .setSender("alice").setReceiver("bob").setContent("你好").setTimestamp(1L).build());
        deliver(alice);
        await(() -> received.size() == 1 && replies.size() == 3);

        Message text = received.get(0);
        assertEquals("alice", text.getSender());
        assertEquals("bob", text.getReceiver());
        assertEquals("你好", text.getContent());
        ReplyBody ack = replies.get(2);
        assertEquals(ReplyKey.CLIENT_MESSAGE_REPLY, ack.getKey());
        assertEquals(ReturnCode.CODE_200, ack.getCode());
        assertEquals("uuid-1", ack.getData(0));
    }

    @After
    public void tearDown() throws Exception {
        for (ServiceController<CIMPushService> phone : phones) {
            phone.destroy();
        }
        server.stop();
        System.clearProperty(ServerSetting.PROPERTY);
        CustomCIMMessageReceiver.setListener(null);
    }

    /** A phone whose service is started by the app's connect to the chat host the code names. */
    private ServiceController<CIMPushService> phone() {
        CIMPushManager.connect(app, "203.0.113.10", 5556);
        ServiceController<CIMPushService> phone = Robolectric.buildService(CIMPushService.class).create();
        phones.add(phone);
        deliver(phone);
        return phone;
    }

    /** Does the system's part: hands the app's last startService intent to that phone's service. */
    private void deliver(ServiceController<CIMPushService> phone) {
        phone.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
    }

    private void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Override
    public void onConnectionSuccessed(boolean hasAutoBind) {
        connections++;
    }

    @Override
    public void onMessageReceived(Message message) {
        received.add(message);
    }

    @Override
    public void onReplyReceived(ReplyBody replyBody) {
        replies.add(replyBody);
    }

    @Override
    public void onConnectionFailed(Exception e) {
    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {
    }

    @Override
    public void onConnectionClosed() {
    }

    @Override
    public void onSentFailed(SentBody sentBody) {
    }

    @Override
    public void onMessageFailed(Message message) {
    }
}
