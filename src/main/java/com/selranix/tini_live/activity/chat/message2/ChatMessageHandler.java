/*
 * Turns incoming protocol Message objects into local entities and stores them through singleton
 * DAOs: chat messages, friend lists, accepted-friend receipts and topic comments. Each receive
 * method converts the message with ProtocolConverter, saves the result, then updates the roster.
 * When a message has a roster, its last-contact timestamp is set from the message; when it has
 * none, fetchRosterInfo starts an account lookup whose FriendAcceptCallback later creates or
 * refreshes the roster. That callback reads the context and rosterStore fields directly, which is
 * why those two fields are package-visible.
 */
package com.selranix.tini_live.activity.chat.message2;

import android.content.Context;

import com.selranix.netty.protocol.NettyProbuf.Message;
import com.selranix.tini_live.activity.chat.dao.FriendInfoDao;
import com.selranix.tini_live.activity.chat.dao.MessageDao;
import com.selranix.tini_live.activity.chat.dao.RosterDao;
import com.selranix.tini_live.activity.chat.dao.TopicCommentDao;
import com.selranix.tini_live.activity.chat.dao.TopicDao;
import com.selranix.tini_live.activity.chat.protocol.ProtocolConverter;
import com.selranix.tini_live.api.SalesApi;
import com.selranix.tini_live.entity.chat.FriendInfo;
import com.selranix.tini_live.entity.chat.IMTopic;
import com.selranix.tini_live.entity.chat.IMTopicComment;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.prefs.UserPrefs;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 消息解析类
 */
public class ChatMessageHandler {
    /**
     * Used for UserPrefs lookups of the current user's name, here and in FriendAcceptCallback.
     */
    Context context;
    RosterDao rosterStore;
    private ProtocolConverter messageParser;
    private MessageDao messageStore;
    private FriendInfoDao friendStore;
    private TopicDao topicStore;
    private TopicCommentDao commentStore;

    public ChatMessageHandler(Context context) {
        this.context = context;
        messageParser = new ProtocolConverter();
        rosterStore = RosterDao.getInstance();
        messageStore = MessageDao.getInstance();
        friendStore = FriendInfoDao.getInstance();
        topicStore = TopicDao.getInstance();
        commentStore = TopicCommentDao.getInstance();
    }

    /**
     * @desc 解析并保存消息
     */
    public MessageInfo receiveMessage(Message msg) {
        MessageInfo message = messageParser.toMessageInfo(msg);
        messageStore.saveMessage(message);
        // Messages from "system" are saved but never touch the roster; receiveMessages has no such
        // check.
        if (!msg.getSender().equals("system")) {
            RosterInfo roster = message.getRosterInfo();
            // The roster fetch goes through a callback, so the message can be returned before that
            // roster exists.
            if (roster != null) {
                roster.setLastContactTimeStamp(message.getTimestamp());
                rosterStore.updateRoster(roster);
            } else {
                fetchRosterInfo(message);
            }
        }
        return message;
    }

    public MessageInfo createFriendAcceptedMessage(String acceptedUsername, long timestamp) {
        MessageInfo accepted = null;
        // The relation is set to "5" before the lookup, so the update runs even when no roster is
        // found and null is returned.
        rosterStore.updateRelation("5", acceptedUsername);
        RosterInfo acceptedRoster = rosterStore.findByUuid(acceptedUsername);
        if (acceptedRoster != null) {
            accepted = new MessageInfo();
            accepted.setSender(acceptedRoster.getFriendUsername());
            accepted.setReceiver(acceptedRoster.getMyUsername());
            accepted.setFormat("txt");
            accepted.setContent(acceptedRoster.getFriendNickName()
                    + "已经同意添加你为好友，现在你们可以聊天了！");
            // The timestamp comes from the device clock at creation time.
            accepted.setTimestamp(System.currentTimeMillis());
            accepted.setMessageState("SUCCEE");
            messageStore.saveMessage(accepted);
            // The roster is taken from the saved message so its last-contact time matches the
            // message.
            RosterInfo roster = accepted.getRosterInfo();
            roster.setLastContactTimeStamp(accepted.getTimestamp());
            rosterStore.updateRoster(roster);
        }
        return accepted;
    }

    /**
     * The account is looked up by the sender name under "strName"; FriendAcceptCallback then saves
     * a roster with relation "6" or refreshes the existing one's lastContactTimeStamp.
     */
    public void fetchRosterInfo(MessageInfo message) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("strName", message.getSender());
        SalesApi.getAccountInfo(params, new FriendAcceptCallback(this, message));
    }

    /**
     * @desc 解析消息列表
     */
    public List<MessageInfo> receiveMessages(Message box) {
        List<MessageInfo> messages = messageParser.parseMessageList(box);
        // The whole list is saved in one batch before the roster pass. Each message without a
        // roster starts its own fetch, so three messages from one unknown sender send three
        // requests.
        messageStore.saveMessages(messages);
        for (MessageInfo message : messages) {
            RosterInfo roster = message.getRosterInfo();
            if (roster != null) {
                roster.setLastContactTimeStamp(message.getTimestamp());
                rosterStore.updateRoster(roster);
            } else {
                fetchRosterInfo(message);
            }
        }
        return messages;
    }

    /**
     * @desc 解析请求加好友消息
     */
    public RosterInfo receiveFriendRoster(Message msg) {
        FriendInfo user = messageParser.parseFriend(msg);
        friendStore.findFriend(UserPrefs.getInstance(context).loadUser().getCUserName(), user.getUserName());
        // The friend is stored under the current user's name. The returned roster is built from
        // the parsed FriendInfo, not read back from the store.
        friendStore.saveFriend(UserPrefs.getInstance(context).loadUser().getCUserName(), user);
        RosterInfo roster = messageParser.toRosterInfo(user);
        return roster;
    }

    /**
     * @desc 解析好友列表
     */
    public List<FriendInfo> receiveFriendList(Message msg) {
        List<FriendInfo> friendInfoList = messageParser.parseFriendList(msg);
        // This is an upsert keyed by the current user and the friend's userName: a stored friend
        // is updated, a new one is saved. The parsed list is returned, not the stored rows.
        for (FriendInfo find : friendInfoList) {
            FriendInfo friendInfo = friendStore.findFriend(UserPrefs.getInstance(context).loadUser().getCUserName(), find.getUserName());
            if (friendInfo != null) {
                friendStore.updateFriend(UserPrefs.getInstance(context).loadUser().getCUserName(), find);
            } else {
                friendStore.saveFriend(UserPrefs.getInstance(context).loadUser().getCUserName(), find);
            }
        }
        return friendInfoList;
    }

    /**
     * @desc 解析好友回执
     */
    public List<String> receiveAcceptedFriends(Message msg) {
        List<String> accepted = messageParser.parseStringList(msg);
        // Each accepted username gets a generated text message. Those messages are discarded here,
        // and usernames without a roster produce none.
        for (String item : accepted) {
            createFriendAcceptedMessage(item, msg.getTimestamp());
        }
        return accepted;
    }

    /**
     * @desc 解析topic comment
     */
    public IMTopicComment receiveTopicComment(Message msg) {
        IMTopicComment iComment = null;
        try {
            // The content must be JSON with "topic_id" and "uuid". A JSONException is caught, and
            // the method then returns null.
            JSONObject json = new JSONObject(msg.getContent());
            IMTopic iTopic = topicStore.findByMId(json.getString("topic_id"));
            if (iTopic != null) {
                // A comment not stored yet is saved; the result is null only for unknown topics.
                iComment = commentStore.findByUuid(json.getString("uuid"));
                if (iComment == null) {
                    iComment = messageParser.parseTopicComment(iTopic, json);
                    commentStore.saveComment(iComment);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return iComment;
    }

}
