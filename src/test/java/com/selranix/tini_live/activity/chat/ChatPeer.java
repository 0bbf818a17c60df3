package com.selranix.tini_live.activity.chat;

import com.selranix.cim.sdk.server.constant.CIMConstant.MessageType;
import com.selranix.cim.sdk.server.constant.CIMConstant.PlatformCode;
import com.selranix.cim.sdk.server.constant.CIMConstant.ReplyKey;
import com.selranix.cim.sdk.server.constant.CIMConstant.RequestKey;
import com.selranix.netty.protocol.NettyProbuf;
import com.selranix.netty.protocol.NettyProbuf.Message;
import com.selranix.netty.protocol.NettyProbuf.ReplyBody;
import com.selranix.netty.protocol.NettyProbuf.SentBody;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;
import com.selranix.tini_live.net.ServerSetting;


import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The second chat user: a raw client of the chat stand-in's socket, which keeps every frame it receives. */
public class ChatPeer {

    /**
     * Only the reader thread ever closes over this socket, and it stops once the socket is closed.
     */
    final Socket socket;
    /**
     * Appended by the reader thread and read by the test thread, so every access synchronizes on
     * the list itself.
     */
    final List<Object> received = new ArrayList<>();

    ChatPeer(String account) throws Exception {
        this(account, PlatformCode.PLATFORM_TNBKHD);
    }

    /** Binds the account, a user of the platform's app, on the chat stand-in that the setting names. */
    public ChatPeer(String account, String platform) throws Exception {
        // The port is the third colon-separated field of the setting, so "a:b:9000" connects to
        // port 9000; fewer than three fields throws here.
        socket = new Socket("127.0.0.1", Integer.parseInt(System.getProperty(ServerSetting.PROPERTY).split(":")[2]));
        // Parses frames until the stream fails, as it does once the socket is closed; the thread
        // then ends without a trace.
        Thread reader = new Thread(() -> {
            try {
                while (true) {
                    Object body = NettyProbuf.parseFrom(socket.getInputStream());
                    synchronized (received) {
                        received.add(body);
                    }
                }
            } catch (Exception closed) {
                // done
            }
        });
        // A daemon thread, so a peer left open never keeps the test JVM alive.
        reader.setDaemon(true);
        reader.start();
        // Sent only after the reader runs, so the login's reply is kept in received too.
        request(RequestKey.CLIENT_LOGIN, account, "123456", "", "", account, "", "1", "", "", platform);
    }

    /** 13800000002, made a friend of 13800000001 (whose side accepts and receipts on a connection of its own). */
    static ChatPeer friendOfTheUser() throws Exception {
        ChatPeer peer = new ChatPeer("13800000002");
        peer.request(RequestKey.CLIENT_ADD_FRIEND, "13800000001", "u1", "你好", "13800000002");
        // Index 1 skips the reply to the login sent in the constructor; the relation id comes as
        // the add-friend reply's first datum.
        String relation = peer.received(ReplyBody.class).get(1).getData(0);
        ChatPeer user = new ChatPeer("13800000001");
        user.request(RequestKey.CLIENT_ACCEPT_ADD_FRIEND, relation, "u2");
        // The acceptance is followed by a receipt on the same connection, before that connection
        // is closed.
        user.send(ReplyBody.newBuilder().setKey(ReplyKey.CLIENT_ADDROSTER_REPLY).addData(MessageType.TYPE_998).addData(relation).build());
        // Closing ends this side's reader thread; only the requesting peer is returned.
        user.socket.close();
        return peer;
    }

    /** Sends a text to 13800000001. */
    void say(String uuid, String text) throws Exception {
        // Stamped with the current time, unlike the overload used to date a message in the past.
        say(uuid, text, System.currentTimeMillis());
    }

    void say(String uuid, String text, long timestamp) throws Exception {
        send(Message.newBuilder().setType("0").setFormat("txt").setUuid(uuid).setSender("13800000002")
                .setReceiver("13800000001").setContent(text).setTimestamp(timestamp).build());
    }

    /** Publishes a friend-circle post of 13800000002 through the chat server's TopicServlet; returns its mId. */
    static String publish(String text) throws Exception {
        // The text is Base64 of its UTF-8 bytes, then URL-encoded, because Base64's '+', '/' and
        // '=' would otherwise break the form.
        String result = post("TopicServlet", "publisher=13800000002&uuid=" + UUID.randomUUID() + "&format=file&fileType=image&content="
                + URLEncoder.encode(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)), "UTF-8"));
        return new Gson().fromJson(result, JsonObject.class).get("mId").getAsString();
    }

    /** Posts a form to a servlet of the chat server, as the operator's back office does; returns the reply's result. */
    static String post(String servlet, String form) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(ServerSetting.url("http://chat/ichat-server/" + servlet)).openConnection();
        post.setDoOutput(true);
        // Writing to the output stream turns the default GET into a POST.
        post.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // An error status makes getInputStream throw, so a failed servlet call fails the test.
        try (Reader reply = new InputStreamReader(post.getInputStream(), StandardCharsets.UTF_8)) {
            // Only the reply's "result" member is returned; a reply without one throws.
            return new Gson().fromJson(reply, JsonObject.class).get("result").getAsString();
        }
    }

    /** Launches the phone and shows its contacts tab. */
    static Phone contacts(Phone phone) throws Exception {
        // The contacts tab is page 2 of the view pager.
        phone.launch();
        ((ViewPager) phone.activity().findViewById(R.id.viewpager)).setCurrentItem(2);
        phone.settle();
        return phone;
    }

    /** Launches the phone and shows the mall's message tab: the conversations. */
    static Phone conversations(Phone phone) throws Exception {
        // Menu item 5 opens the mall, whose tab 1 holds the conversations.
        phone.launch().act("item gv_home_menu 5");
        ((TabLayout) phone.activity().findViewById(R.id.tabs)).getTabAt(1).select();
        phone.settle();
        return phone;
    }

    void request(String key, String... data) throws Exception {
        SentBody.Builder body = SentBody.newBuilder().setKey(key);
        for (String item : data) {
            body.addData(item);
        }
        send(body.build());
    }

    void send(Object body) throws Exception {
        NettyProbuf.writeTo(socket.getOutputStream(), body);
        // Every request waits 200 ms so the server can answer before the next step; the tests read
        // received without waiting otherwise.
        Thread.sleep(200);
    }

    /** The frames received so far of a class, in order. */
    public <T> List<T> received(Class<T> type) {
        // Filtered into a fresh list under the lock, so callers can iterate it while the reader
        // goes on appending.
        List<T> found = new ArrayList<>();
        synchronized (received) {
            for (Object body : received) {
                if (type.isInstance(body)) {
                    found.add(type.cast(body));
                }
            }
        }
        return found;
    }
}
