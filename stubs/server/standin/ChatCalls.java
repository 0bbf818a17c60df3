/*
 * Part of the server stand-in (see StandInServer): the chat server's HTTP servlets (/ichat-server/...), beside its
 * IM socket (ChatServer, reached as server.chat). Each answers netty.protocol.ResultMessage {"state","result"}, the
 * result JSON text where it carries structure. The chat users are the customers (CUserName, CNickName,
 * CHeaderPhoto, CSexType, Area); friends are the socket's accepted relations. RosterServlet: the user's friends
 * changed since a timestamp; ChatMessageServlet: a chat file upload (field "image" or "voide"), kept with a
 * thumb_ copy and pushed to the receiver as a "file" message; TopicServlet: a friend-circle post with its photos,
 * each kept with a thumb_ copy;
 * FindFriendServlet, RandomFriendServlet, SettingRemarkNameServlet; SendSystemMsgToAll: a system message ("2") to
 * every account bound on the platform of roleType. Beside them, the sales service's GetAccountInfo (who an unknown
 * chat sender is).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selranix.netty.protocol.NettyProbuf.Message;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

final class ChatCalls {

    private static final String BASE = "/ichat-server/";

    private ChatCalls() {
    }

    static void register(final StandInServer server) {
        final ChatServer chat = server.chat;
        registerAccountInfo(server);
        server.path(BASE + "RosterServlet", request -> {
            String me = request.param("username");
            long since = Long.parseLong(request.param("timestamp"));
            JsonArray roster = new JsonArray();
            synchronized (chat) {
                for (ChatServer.Relation relation : chat.relations.values()) {
                    boolean mine = relation.requester.equals(me) || relation.friend.equals(me);
                    if (relation.accepted && mine && relation.timestamp > since) {
                        roster.add(roster(server, me, relation));
                    }
                }
            }
            return result(true, roster.toString());
        });
        server.path(BASE + "ChatMessageServlet", request -> {
            String field = request.files.containsKey("image") ? "image" : "voide";
            byte[] file = request.files.get(field);
            if (file == null) {
                return result(false, "no file");
            }
            String name = request.param("uuid") + "_" + request.fileNames.get(field);
            server.file(BASE + "upload/" + name, file);
            server.file(BASE + "upload/thumb_" + name, file);
            String url = server.baseUrl() + "ichat-server/upload/" + name;
            chat.push(Message.newBuilder().setType("0").setFormat("file").setFileType(request.param("fileType"))
                    .setFileUrl(url).setTitle(value(request, "title")).setContent(value(request, "content"))
                    .setUuid(request.param("uuid")).setSender(request.param("sender"))
                    .setReceiver(request.param("receiver")).setTimestamp(System.currentTimeMillis()).build());
            JsonObject reply = new JsonObject();
            reply.addProperty("imgpath", url);
            return result(true, reply.toString());
        });
        server.path(BASE + "TopicServlet", request -> {
            StringBuilder paths = new StringBuilder();
            for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
                String name = request.param("uuid") + "_" + file.getKey() + "_" + request.fileNames.get(file.getKey());
                server.file(BASE + "topic/" + name, file.getValue());
                server.file(BASE + "topic/thumb_" + name, file.getValue());
                paths.append(paths.length() == 0 ? "" : ",").append(server.baseUrl()).append("ichat-server/topic/").append(name);
            }
            JsonObject topic = new JsonObject();
            for (String key : new String[]{"publisher", "action", "releaseLatLng", "deviceType", "uuid", "fileType",
                    "format", "permissionPerson", "ATWho"}) {
                topic.addProperty(key, value(request, key));
            }
            topic.addProperty("content", decode(value(request, "content")));
            topic.addProperty("releaseAddress", decode(value(request, "releaseAddress")));
            topic.addProperty("permission", request.intParam("permission", 1));
            topic.addProperty("fileUrl", paths.toString());
            JsonObject publisher = AccountCalls.find(server, "customers", "CUserName", value(request, "publisher"));
            topic.addProperty("headUrl", publisher == null ? "" : StandInServer.text(publisher, "CHeaderPhoto"));
            JsonObject reply = new JsonObject();
            synchronized (chat) {
                chat.addTopic(topic);
            }
            reply.addProperty("path", paths.toString());
            reply.add("mId", topic.get("mId"));
            reply.add("timestamp", topic.get("timestamp"));
            return result(true, reply.toString());
        });
        server.path(BASE + "FindFriendServlet", request -> {
            String wanted = request.param("username");
            JsonObject user = AccountCalls.find(server, "customers", "CUserName", wanted);
            if (user == null) {
                user = AccountCalls.find(server, "customers", "CMobile", wanted);
            }
            if (user == null) {
                return result(false, "用户不存在");
            }
            JsonObject found = new JsonObject();
            found.addProperty("userName", StandInServer.text(user, "CUserName"));
            found.addProperty("tiniAccount", StandInServer.text(user, "CUserName"));
            found.addProperty("nickName", StandInServer.text(user, "CNickName"));
            found.addProperty("headUrl", StandInServer.text(user, "CHeaderPhoto"));
            found.addProperty("sex", StandInServer.text(user, "CSexType"));
            found.addProperty("area", StandInServer.text(user, "Area"));
            found.addProperty("declaration", "");
            return result(true, found.toString());
        });
        server.path(BASE + "RandomFriendServlet", request -> {
            String me = request.param("username");
            JsonArray people = new JsonArray();
            for (JsonObject user : server.table("customers")) {
                String name = StandInServer.text(user, "CUserName");
                synchronized (chat) {
                    if (name.equals(me) || chat.findRelation(me, name) != null) {
                        continue;
                    }
                }
                JsonObject person = new JsonObject();
                person.addProperty("createUser", me);
                person.addProperty("userName", name);
                person.addProperty("tiniAccount", name);
                person.addProperty("nickName", StandInServer.text(user, "CNickName"));
                person.addProperty("headUrl", StandInServer.text(user, "CHeaderPhoto"));
                person.addProperty("sex", StandInServer.text(user, "CSexType"));
                person.addProperty("area", StandInServer.text(user, "Area"));
                person.addProperty("desc", "");
                people.add(person);
            }
            return result(true, people.toString());
        });
        server.path(BASE + "SettingRemarkNameServlet", request -> {
            synchronized (chat) {
                ChatServer.Relation relation = chat.relations.get(request.param("uuid"));
                if (relation == null) {
                    return result(false, "好友关系不存在");
                }
                relation.remarkName = value(request, "remarkName");
                relation.timestamp = System.currentTimeMillis();
                return result(true, String.valueOf(relation.timestamp));
            }
        });
        server.path(BASE + "SendSystemMsgToAll", request -> {
            int sent = 0;
            synchronized (chat) {
                for (Map.Entry<String, com.selranix.netty.protocol.NettyProbuf.SentBody> bound : chat.profiles.entrySet()) {
                    if (bound.getValue().getData(9).equals(request.param("roleType"))) {
                        chat.push(Message.newBuilder().setType("2").setFormat(value(request, "format"))
                                .setTitle(value(request, "title")).setContent(value(request, "content"))
                                .setUuid(java.util.UUID.randomUUID().toString()).setSender("system")
                                .setReceiver(bound.getKey()).setTimestamp(System.currentTimeMillis()).build());
                        sent++;
                    }
                }
            }
            return result(true, String.valueOf(sent));
        });
    }

    /** SalesApi GetAccountInfo(strName): who an unknown chat sender is, from the customers. */
    static void registerAccountInfo(final StandInServer server) {
        server.soap("salesapi", "GetAccountInfo", request -> {
            JsonObject user = AccountCalls.find(server, "customers", "CUserName", value(request, "strName"));
            if (user == null) {
                return Reply.failure("用户不存在");
            }
            JsonObject account = new JsonObject();
            account.addProperty("CUserName", StandInServer.text(user, "CUserName"));
            account.addProperty("CNickName", StandInServer.text(user, "CNickName"));
            account.addProperty("CHeaderLogo", StandInServer.text(user, "CHeaderPhoto"));
            return Reply.result(account.toString(), "", server.baseUrl());
        });
    }

    /** The friend of the relation as the user's RosterInfo row. */
    private static JsonObject roster(StandInServer server, String me, ChatServer.Relation relation) {
        String friend = relation.requester.equals(me) ? relation.friend : relation.requester;
        JsonObject user = AccountCalls.find(server, "customers", "CUserName", friend);
        JsonObject row = new JsonObject();
        row.addProperty("uuid", relation.uuid);
        row.addProperty("myUsername", me);
        row.addProperty("tiniAccount", friend);
        row.addProperty("friendUsername", friend);
        row.addProperty("friendNickName", user == null ? friend : StandInServer.text(user, "CNickName"));
        row.addProperty("friendHeadUrl", user == null ? "" : StandInServer.text(user, "CHeaderPhoto"));
        row.addProperty("sex", user == null ? "" : StandInServer.text(user, "CSexType"));
        row.addProperty("area", user == null ? "" : StandInServer.text(user, "Area"));
        row.addProperty("declaration", "");
        row.addProperty("remarkName", relation.remarkName);
        row.addProperty("relation", "5");
        row.addProperty("timeStamp", relation.timestamp);
        return row;
    }

    private static String value(Request request, String name) {
        String value = request.param(name);
        return value == null ? "" : value;
    }

    private static String decode(String base64) {
        return base64.isEmpty() ? "" : new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
    }

    private static String result(boolean state, String result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("state", state);
        reply.addProperty("result", result);
        return reply.toString();
    }
}
