/*
 * Stand-in for the chat server's IM socket (the app's chat host, port 5556, reached through net.ServerSetting),
 * speaking NettyProbuf's frames. It binds accounts to connections; relays chat messages and acks each with 200 for
 * its uuid; keeps every push a user has not receipted (or could not get while offline) and sends it again as a batch
 * ("0_ALL", TYPE_998_ALL, TYPE_997_ALL) at the user's next bind; carries friend requests and their acceptance; serves
 * the friend circle's pages, comments, likes and deletions over the topics it holds, pushing TYPE_992 for each comment.
 * State lives in memory.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selranix.cim.sdk.server.constant.CIMConstant.MessageType;
import com.selranix.cim.sdk.server.constant.CIMConstant.ReplyKey;
import com.selranix.cim.sdk.server.constant.CIMConstant.RequestKey;
import com.selranix.cim.sdk.server.constant.CIMConstant.ReturnCode;
import com.selranix.netty.protocol.NettyProbuf;
import com.selranix.netty.protocol.NettyProbuf.Message;
import com.selranix.netty.protocol.NettyProbuf.ReplyBody;
import com.selranix.netty.protocol.NettyProbuf.SentBody;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ChatServer {

    private final Gson gson = new Gson();
    private ServerSocket serverSocket;
    private final Map<String, Session> online = new HashMap<String, Session>();
    /** Per account, the pushes it has not receipted yet, oldest first. */
    private final Map<String, List<Stored>> backlog = new HashMap<String, List<Stored>>();
    /** Per account, its last bind request: account, password, -, -, nickname, head url, sex, -, area, platform. */
    final Map<String, SentBody> profiles = new HashMap<String, SentBody>();
    /** Friend relations by uuid, in the order they were requested. */
    final Map<String, Relation> relations = new LinkedHashMap<String, Relation>();
    /** Friend-circle topics as the app's IMTopic reads them, each with its "comment" array; oldest first. */
    final List<JsonObject> topics = new ArrayList<JsonObject>();
    private long lastMId;

    static class Stored {
        final long mId;
        final Message message;

        Stored(long mId, Message message) {
            this.mId = mId;
            this.message = message;
        }
    }

    static class Relation {
        String uuid;
        String requester;
        String friend;
        boolean accepted;
        long timestamp;
        String remarkName = "";
    }

    /** Listens on the port (0 for a free one) and returns the port. */
    public synchronized int start(int port) throws IOException {
        serverSocket = new ServerSocket(port);
        final ServerSocket listening = serverSocket;
        Thread acceptor = new Thread("chat-accept") {
            @Override
            public void run() {
                try {
                    while (true) {
                        new Session(listening.accept()).start();
                    }
                } catch (IOException closed) {
                    // stopped
                }
            }
        };
        acceptor.setDaemon(true);
        acceptor.start();
        return serverSocket.getLocalPort();
    }

    public synchronized void stop() throws IOException {
        serverSocket.close();
        for (Session session : new ArrayList<Session>(online.values())) {
            session.socket.close();
        }
        online.clear();
    }

    /**
     * Delivers a message to its receiver. Chat messages and friend pushes are kept until receipted; anything else
     * is kept only while the receiver is offline (topic comments not at all).
     */
    public synchronized void push(Message message) {
        String type = message.getType();
        Session to = online.get(message.getReceiver());
        if (to != null) {
            to.send(message);
        }
        boolean receipted = type.equals("0") || type.equals(MessageType.TYPE_998) || type.equals(MessageType.TYPE_997);
        if (receipted || to == null && !type.equals(MessageType.TYPE_992)) {
            backlog(message.getReceiver()).add(new Stored(++lastMId, message));
        }
    }

    private List<Stored> backlog(String account) {
        List<Stored> list = backlog.get(account);
        if (list == null) {
            list = new ArrayList<Stored>();
            backlog.put(account, list);
        }
        return list;
    }

    private synchronized void handle(Session session, Object body) {
        if (body instanceof Message) {
            Message message = (Message) body;
            if (message.getType().equals("0")) {
                push(message);
                session.send(reply(ReplyKey.CLIENT_MESSAGE_REPLY, ReturnCode.CODE_200, message.getUuid()));
            }
        } else if (body instanceof ReplyBody) {
            receipt(session.account, (ReplyBody) body);
        } else {
            request(session, (SentBody) body);
        }
    }

    private void request(Session session, SentBody body) {
        String key = body.getKey();
        if (key.equals(RequestKey.CLIENT_LOGIN)) {
            String account = body.getData(0);
            session.account = account;
            online.put(account, session);
            profiles.put(account, body);
            session.send(reply(key, ReturnCode.CODE_200));
            sendBacklog(session);
        } else if (key.equals(RequestKey.CLIENT_ADD_FRIEND)) {
            // data: friend, request uuid, greeting, requester
            String friend = body.getData(0);
            String me = body.getData(3);
            if (findRelation(me, friend) != null) {
                session.send(reply(key, ReturnCode.CODE_FRIEND_500_03_02));
                return;
            }
            Relation relation = new Relation();
            relation.uuid = UUID.randomUUID().toString();
            relation.requester = me;
            relation.friend = friend;
            relation.timestamp = System.currentTimeMillis();
            relations.put(relation.uuid, relation);
            session.send(reply(key, ReturnCode.CODE_200, relation.uuid, friend));
            push(Message.newBuilder().setType(MessageType.TYPE_998).setUuid(relation.uuid).setSender(me).setReceiver(friend)
                    .setContent(friendInfo(me, relation, body.getData(2)).toString()).setTimestamp(relation.timestamp).build());
        } else if (key.equals(RequestKey.CLIENT_ACCEPT_ADD_FRIEND)) {
            // data: relation uuid, a fresh uuid
            Relation relation = relations.get(body.getData(0));
            if (relation == null) {
                session.send(reply(key, ReturnCode.CODE_FRIEND_500_03_04));
            } else if (relation.accepted) {
                session.send(reply(key, ReturnCode.CODE_FRIEND_500_03_02));
            } else {
                relation.accepted = true;
                relation.timestamp = System.currentTimeMillis();
                session.send(ReplyBody.newBuilder().setKey(key).setCode(ReturnCode.CODE_200).addData(relation.uuid)
                        .addData(relation.requester).setTimestamp(relation.timestamp).build());
                push(Message.newBuilder().setType(MessageType.TYPE_997).setUuid(relation.uuid).setSender(relation.friend)
                        .setReceiver(relation.requester).setContent(relation.uuid).setTimestamp(relation.timestamp).build());
            }
        } else if (key.equals(RequestKey.CLIENT_GET_MYFRIEND_TOPIC)) {
            session.send(topicPage(session.account, body));
        } else if (key.equals(RequestKey.CLIENT_COMMENT_TOPIC)) {
            comment(session, body);
        } else if (key.equals(RequestKey.CLIENT_DELETE_COMMENT)) {
            deleteComment(session, body);
        }
    }

    /** Adds a published topic (fields of the app's IMTopic), giving it its mId, times and an empty comment list. */
    synchronized JsonObject addTopic(JsonObject topic) {
        long now = System.currentTimeMillis();
        topic.addProperty("mId", ++lastMId);
        topic.addProperty("timestamp", now);
        topic.addProperty("updateTimestamp", now);
        topic.add("comment", new JsonArray());
        topics.add(topic);
        return topic;
    }

    /**
     * ["1001", updateTimestamp, mId]: the topics changed or added since; ["1002", older bound or "0", timestamp]:
     * the topics published between the two. At most 10, newest first, the user's own and its friends'.
     */
    private ReplyBody topicPage(String account, SentBody body) {
        String mode = body.getData(0);
        long first = Long.parseLong(body.getData(1));
        long second = Long.parseLong(body.getData(2));
        JsonArray page = new JsonArray();
        for (int i = topics.size() - 1; i >= 0 && page.size() < 10; i--) {
            JsonObject topic = topics.get(i);
            String publisher = topic.get("publisher").getAsString();
            long timestamp = topic.get("timestamp").getAsLong();
            boolean wanted = mode.equals("1001")
                    ? topic.get("updateTimestamp").getAsLong() > first || topic.get("mId").getAsLong() > second
                    : timestamp > first && timestamp < second;
            if (wanted && (publisher.equals(account) || findRelation(account, publisher) != null)) {
                page.add(topic);
            }
        }
        return ReplyBody.newBuilder().setKey(body.getKey()).addData(mode).setMessage(page.toString())
                .setCode(page.size() > 0 ? ReturnCode.CODE_200 : ReturnCode.CODE_200_01).build();
    }

    /**
     * [topic mId, parent comment mId or "0", replied user, content, uuid, "1001" comment or "1002" like]: replies
     * [uuid, mId, time] and pushes TYPE_992 to the topic's publisher and commenters.
     */
    private void comment(Session session, SentBody body) {
        JsonObject topic = findTopic(body.getData(0));
        if (topic == null) {
            session.send(reply(body.getKey(), ReturnCode.CODE_TOPIC_500_04_01));
            return;
        }
        long now = System.currentTimeMillis();
        JsonObject comment = new JsonObject();
        comment.addProperty("mId", ++lastMId);
        comment.addProperty("uuid", body.getData(4));
        comment.addProperty("parentId", Long.parseLong(body.getData(1)));
        comment.addProperty("parentPublisher", body.getData(2));
        comment.addProperty("commentPublisher", session.account);
        comment.addProperty("commentType", body.getData(5));
        comment.addProperty("content", body.getData(3));
        comment.addProperty("timestamp", now);
        comment.addProperty("updateTimestamp", now);
        JsonArray comments = topic.getAsJsonArray("comment");
        comments.add(comment);
        topic.addProperty("updateTimestamp", now);
        session.send(reply(body.getKey(), ReturnCode.CODE_200, body.getData(4), comment.get("mId").getAsString(), String.valueOf(now)));

        JsonObject pushed = new JsonParser().parse(comment.toString()).getAsJsonObject();
        pushed.addProperty("topic_id", topic.get("mId").getAsString());
        Set<String> concerned = new HashSet<String>();
        concerned.add(topic.get("publisher").getAsString());
        for (int i = 0; i < comments.size(); i++) {
            concerned.add(comments.get(i).getAsJsonObject().get("commentPublisher").getAsString());
        }
        concerned.remove(session.account);
        for (String account : concerned) {
            push(Message.newBuilder().setType(MessageType.TYPE_992).setUuid(body.getData(4)).setSender(session.account)
                    .setReceiver(account).setContent(pushed.toString()).setTimestamp(now).build());
        }
    }

    /** [topic mId, comment mId]: only the comment's own publisher may delete it. */
    private void deleteComment(Session session, SentBody body) {
        JsonObject topic = findTopic(body.getData(0));
        JsonArray comments = topic == null ? new JsonArray() : topic.getAsJsonArray("comment");
        for (int i = 0; i < comments.size(); i++) {
            JsonObject comment = comments.get(i).getAsJsonObject();
            if (comment.get("mId").getAsString().equals(body.getData(1))) {
                if (!comment.get("commentPublisher").getAsString().equals(session.account)) {
                    session.send(reply(body.getKey(), ReturnCode.CODE_500_999));
                    return;
                }
                comments.remove(i);
                long now = System.currentTimeMillis();
                topic.addProperty("updateTimestamp", now);
                session.send(reply(body.getKey(), ReturnCode.CODE_200, body.getData(0), body.getData(1), String.valueOf(now)));
                return;
            }
        }
        session.send(reply(body.getKey(), ReturnCode.CODE_500));
    }

    private JsonObject findTopic(String mId) {
        for (JsonObject topic : topics) {
            if (topic.get("mId").getAsString().equals(mId)) {
                return topic;
            }
        }
        return null;
    }

    /** An accepted relation between the two, either way round. */
    Relation findRelation(String one, String other) {
        for (Relation relation : relations.values()) {
            if (relation.accepted && (relation.requester.equals(one) && relation.friend.equals(other)
                    || relation.requester.equals(other) && relation.friend.equals(one))) {
                return relation;
            }
        }
        return null;
    }

    /** The requester as the app's FriendInfo reads it, from its bind. */
    private JsonObject friendInfo(String account, Relation relation, String greeting) {
        SentBody profile = profiles.get(account);
        JsonObject friend = new JsonObject();
        friend.addProperty("userName", account);
        friend.addProperty("tiniAccount", account);
        friend.addProperty("nickName", profile == null ? account : profile.getData(4));
        friend.addProperty("headUrl", profile == null ? "" : profile.getData(5));
        friend.addProperty("sex", profile == null ? "" : profile.getData(6));
        friend.addProperty("area", profile == null ? "" : profile.getData(8));
        friend.addProperty("desc", "");
        friend.addProperty("sayHello", greeting);
        friend.addProperty("uuid", relation.uuid);
        friend.addProperty("createTime", relation.timestamp);
        return friend;
    }

    /** Sends what the account has not receipted: chat and system messages, friend requests, acceptances. */
    private void sendBacklog(Session session) {
        JsonArray messages = new JsonArray();
        JsonArray requests = new JsonArray();
        JsonArray accepted = new JsonArray();
        for (Stored stored : backlog(session.account)) {
            String type = stored.message.getType();
            if (type.equals(MessageType.TYPE_998)) {
                requests.add(new JsonParser().parse(stored.message.getContent()));
            } else if (type.equals(MessageType.TYPE_997)) {
                accepted.add(stored.message.getContent());
            } else {
                JsonObject message = gson.toJsonTree(stored.message).getAsJsonObject();
                message.addProperty("mId", stored.mId);
                messages.add(message);
            }
        }
        sendBatch(session, "0_ALL", messages);
        sendBatch(session, MessageType.TYPE_998_ALL, requests);
        sendBatch(session, MessageType.TYPE_997_ALL, accepted);
    }

    private void sendBatch(Session session, String type, JsonArray items) {
        if (items.size() > 0) {
            session.send(Message.newBuilder().setType(type).setReceiver(session.account).setSender("system")
                    .setContent(items.toString()).setTimestamp(System.currentTimeMillis()).build());
        }
    }

    /**
     * Receipts: CLIENT_MESSAGE_REPLY ["0", uuid] or ["0_ALL", last mId]; CLIENT_ADDROSTER_REPLY [TYPE_998 or
     * TYPE_997, relation uuid].
     */
    private void receipt(String account, ReplyBody reply) {
        if (account == null) {
            return;
        }
        String kind = reply.getData(0);
        String id = reply.getData(1);
        for (Iterator<Stored> it = backlog(account).iterator(); it.hasNext(); ) {
            Stored stored = it.next();
            String type = stored.message.getType();
            boolean chat = !type.equals(MessageType.TYPE_998) && !type.equals(MessageType.TYPE_997);
            if (reply.getKey().equals(ReplyKey.CLIENT_MESSAGE_REPLY)
                    ? chat && (kind.equals("0_ALL") ? stored.mId <= Long.parseLong(id) : stored.message.getUuid().equals(id))
                    : type.equals(kind) && stored.message.getUuid().equals(id)) {
                it.remove();
            }
        }
    }

    private static ReplyBody reply(String key, String code, String... data) {
        ReplyBody.Builder reply = ReplyBody.newBuilder().setKey(key).setCode(code).setTimestamp(System.currentTimeMillis());
        for (String item : data) {
            reply.addData(item);
        }
        return reply.build();
    }

    /** One client connection; frames are handled one at a time, under the server's lock. */
    private class Session extends Thread {
        final Socket socket;
        String account;

        Session(Socket socket) {
            super("chat-session");
            this.socket = socket;
            setDaemon(true);
        }

        @Override
        public void run() {
            try {
                InputStream in = socket.getInputStream();
                while (true) {
                    handle(this, NettyProbuf.parseFrom(in));
                }
            } catch (IOException closed) {
                synchronized (ChatServer.this) {
                    if (account != null && online.get(account) == this) {
                        online.remove(account);
                    }
                }
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
        }

        void send(Object body) {
            try {
                NettyProbuf.writeTo(socket.getOutputStream(), body);
            } catch (IOException e) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // the reader sees it and takes the session offline
                }
            }
        }
    }
}
