/*
 * Handles server replies (ReplyBody) and sends client replies through CIMPushManager. On the
 * incoming side, roster replies build roster rows from a FriendInfo already stored locally. Topic
 * syncs merge received topics and comments into TopicDao and TopicCommentDao and decide which
 * comments are unread, and comment update and delete replies patch rows through LitePal's
 * DataSupport. On the outgoing side, each send method builds a two-element list of a type tag and
 * a uuid, then wraps it with buildReplyBody under a reply key. The current user's name from
 * UserPrefs is the owner for friend lookups and tells the user's own comments apart from others'.
 */
package com.selranix.tini_live.activity.chat.message2;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.selranix.cim.sdk.android.CIMPushManager;
import com.selranix.cim.sdk.server.constant.CIMConstant;
import com.selranix.netty.protocol.NettyProbuf.ReplyBody;
import com.selranix.tini_live.activity.chat.dao.FriendInfoDao;
import com.selranix.tini_live.activity.chat.dao.MessageDao;
import com.selranix.tini_live.activity.chat.dao.RosterDao;
import com.selranix.tini_live.activity.chat.dao.TopicCommentDao;
import com.selranix.tini_live.activity.chat.dao.TopicDao;
import com.selranix.tini_live.activity.chat.protocol.ReplyBodyConverter;
import com.selranix.tini_live.entity.chat.FriendInfo;
import com.selranix.tini_live.entity.chat.IMTopic;
import com.selranix.tini_live.entity.chat.IMTopicComment;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * @desc 回复处理
 */
public class ChatReplyHandler {

    private Context context;
    private ReplyBodyConverter replyBuilder;
    private RosterDao rosterStore;
    private FriendInfoDao friendStore;
    private MessageDao messageStore;
    private TopicDao topicStore;
    private TopicCommentDao commentStore;

    public ChatReplyHandler(Context context) {
        this.context = context;
        replyBuilder = new ReplyBodyConverter();
        rosterStore = RosterDao.getInstance();
        friendStore = FriendInfoDao.getInstance();
        messageStore = MessageDao.getInstance();
        topicStore = TopicDao.getInstance();
        commentStore = TopicCommentDao.getInstance();
    }

    /**
     * @desc 解析回复加好友消息
     */
    public RosterInfo acceptRosterReply(ReplyBody body) {
        // Data slot 0 is a date string and slot 1 is the friend uuid. The method returns null if
        // the friend is not stored, returns an existing roster unchanged, and otherwise saves a
        // new roster with relation "2".
        RosterInfo roster;
        String dateTime = body.getData(0);
        String uuid = body.getData(1);
        FriendInfo receiver = friendStore.findFriend(UserPrefs.getInstance(context).loadUser().getCUserName(), uuid);
        if (receiver == null) {
            roster = null;
        } else {
            roster = rosterStore.findByFriendUsername(receiver.getUserName());
            if (roster == null) {
                roster = replyBuilder.buildRoster(UserPrefs.getInstance(context).loadUser().getCUserName(), dateTime, receiver, "2");
                rosterStore.saveRoster(roster);
            }
        }
        return roster;
    }

    /**
     * The tag "0" marks a single-message receipt; sendBroadcastReply uses "0_ALL" under the same
     * reply key.
     */
    public void sendMessageReply(Context context, MessageInfo message) {
        List<String> content = new ArrayList<String>();
        content.add("0");
        content.add(message.getUuid());
        CIMPushManager.sendReply(context, replyBuilder.buildReplyBody(CIMConstant.ReplyKey.CLIENT_MESSAGE_REPLY, content));
    }

    public void sendBroadcastReply(Context context, String uuid) {
        List<String> content = new ArrayList<String>();
        content.add("0_ALL");
        content.add(uuid);
        CIMPushManager.sendReply(context, replyBuilder.buildReplyBody(CIMConstant.ReplyKey.CLIENT_MESSAGE_REPLY, content));
    }

    public void sendFriendReplies(Context context, List<FriendInfo> acceptedFriends) {
        // Sends one add-roster reply per friend uuid, in list order.
        for (FriendInfo item : acceptedFriends) {
            sendRosterAddReply(context, item.getUuid());
        }
    }

    /**
     * CODE_200 gives "SUCCEE" and any other code gives "FAIL"; code must be non-null. updateAll
     * writes every row whose uuid matches, and an unknown uuid changes nothing.
     */
    public void updateMessageState(String uuid, String code) {
        MessageInfo message = messageStore.findByUuid(uuid);
        if (message != null) {
            if (code.equals(CIMConstant.ReturnCode.CODE_200)) {
                message.setMessageState("SUCCEE");
                message.updateAll("uuid=?", uuid);
            } else {
                message.setMessageState("FAIL");
                message.updateAll("uuid=?", uuid);
            }
        }
    }

    /**
     * Unlike acceptRosterReply, this does not check for an existing roster. Each call for a stored
     * friend saves a new row with relation "5" and the reply's timestamp.
     */
    public RosterInfo addRosterReply(ReplyBody body) {
        RosterInfo roster = null;
        String dateTime = body.getData(0);
        String uuid = body.getData(1);
        FriendInfo friend = friendStore.findFriend(UserPrefs.getInstance(context).loadUser().getCUserName(), uuid);
        if (friend == null) {
            roster = null;
        } else {
            roster = replyBuilder.buildRoster(UserPrefs.getInstance(context).loadUser().getCUserName(), dateTime, friend, "5");
            roster.setLastContactTimeStamp(body.getTimestamp());
            rosterStore.saveRoster(roster);
        }
        return roster;
    }

    /**
     * Add replies use TYPE_998 and delete replies use TYPE_997, both under CLIENT_ADDROSTER_REPLY.
     */
    public void sendRosterAddReply(Context context, String uuid) {
        List<String> content = new ArrayList<String>();
        content.add(CIMConstant.MessageType.TYPE_998);
        content.add(uuid);
        CIMPushManager.sendReply(context, replyBuilder.buildReplyBody(CIMConstant.ReplyKey.CLIENT_ADDROSTER_REPLY, content));
    }

    /**
     * @desc 解析回复topic内容
     */
    public HashMap<String, Object> syncTopics(ReplyBody body) {
        // The map has three keys. "Topic" holds only newly saved topics. "Comment" and
        // "CommentTopic" are parallel lists where entry i of CommentTopic is the topic of comment
        // i, so a topic repeats once per new comment.
        HashMap<String, Object> result = new HashMap<String, Object>();
        List<IMTopic> topics = new ArrayList<IMTopic>();
        List<IMTopicComment> comments = new ArrayList<IMTopicComment>();
        List<IMTopic> commentTopics = new ArrayList<IMTopic>();
        List<IMTopic> receiveTopics = replyBuilder.parseTopicList(body);

        // The received list is walked from last to first, so [A, B, C] is processed C, B, A.
        for (int j = receiveTopics.size() - 1; j >= 0; j--) {
            IMTopic topic = receiveTopics.get(j);
            IMTopic exist_topic = topicStore.findByUuid(topic.getUuid());
            if (exist_topic == null) {
                topic.save();
                exist_topic = topic;
                topics.add(exist_topic);
            } else {
                // For an existing topic, only the two timestamps are copied; the other stored
                // fields are kept.
                exist_topic.setTimestamp(topic.getTimestamp());
                exist_topic.setUpdateTimestamp(topic.getUpdateTimestamp());
                topicStore.updateTopic(exist_topic);
            }
            // Comments come from the received topic but are attached to the stored topic, so saved
            // rows point at the stored row.
            List<IMTopicComment> exist_comments = topic.getComment();
            if (exist_topic != null && exist_comments != null && exist_comments.size() > 0) {
                for (int k = 0; k < exist_comments.size(); k++) {
                    // A comment is skipped when its publisher is neither a roster friend nor the
                    // current user. A reply (parentId not 0) is also skipped when the parent's
                    // publisher is neither. For example, a friend replying to a stranger is
                    // skipped.
                    if ((rosterStore.findByFriendUsername(exist_comments.get(k).getCommentPublisher()) == null &&
                            !exist_comments.get(k).getCommentPublisher().equals(UserPrefs.getInstance(context).loadUser().getCUserName())) ||
                            (exist_comments.get(k).getParentId() != 0 && rosterStore.findByFriendUsername(exist_comments.get(k).getParentPublisher()) == null &&
                                    !exist_comments.get(k).getParentPublisher().equals(UserPrefs.getInstance(context).loadUser().getCUserName())))
                        continue;
                    IMTopicComment exist_comment = exist_comments.get(k);
                    exist_comment.setTopic(exist_topic);
                    // Only comments whose uuid is not yet stored are saved and reported; stored
                    // ones are neither changed nor added to the result.
                    IMTopicComment find_comment = commentStore.findByUuid(exist_comment.getUuid());
                    if (find_comment == null) {
                        /** 自己发布的topic：他人的直接评论或回复自己的评论标为未读 */
                        if (exist_topic.getPublisher().equals(UserPrefs.getInstance(context).loadUser().getCUserName())) {
                            // On the user's own topic, another user's top-level comment is marked
                            // "3". Every other case, including replies and the user's own
                            // comments, is marked only when the stored parent was published by the
                            // user.
                            if (!exist_comment.getCommentPublisher().equals(UserPrefs.getInstance(context).loadUser().getCUserName()) && exist_comment.getParentId() ==
                                    0) {
                                exist_comment.setState("3");
                            } else {
                                // The parent is found by mId in the local store. A parent saved
                                // earlier in this loop counts; a parent that is not stored leaves
                                // the state as parsed.
                                IMTopicComment parentComment = commentStore.findByMId(exist_comment.getParentId());	/** 查询被回复的评论 */
                                if (parentComment != null && parentComment.getCommentPublisher().equals(UserPrefs.getInstance(context).loadUser().getCUserName())) {
                                    exist_comment.setState("3");
                                }
                            }
                        } else {
                            if (!exist_comment.getCommentPublisher().equals(UserPrefs.getInstance(context).loadUser().getCUserName())) {
                                /** 他人topic中他人的直接评论：若我在它之前评论过，则未读 */
                                if (exist_comment.getParentId() == 0) {
                                    // The scan covers the whole received list, including comments
                                    // skipped above. For example, if the user commented at 100,
                                    // another user's comment at 150 is marked "3" and one at 50 is
                                    // not.
                                    boolean r_me = false;
                                    for (int t = 0; t < exist_comments.size(); t++) {
                                        if (exist_comments.get(t).getCommentPublisher().equals
                                                (UserPrefs.getInstance(context).loadUser().getCUserName()) &&
                                                exist_comment.getTimestamp() > exist_comments.get(t).getTimestamp()) {
                                            r_me = true;
                                            break;
                                        }
                                    }
                                    if (r_me)
                                        exist_comment.setState("3");
                                } else {
                                    /** 回复我的消息 */
                                    IMTopicComment parentComment = commentStore.findByMId(exist_comment.getParentId());	/** 查询被回复的评论 */
                                    if (parentComment != null && parentComment.getCommentPublisher().equals(UserPrefs.getInstance(context).loadUser().getCUserName())) {
                                        exist_comment.setState("3");
                                    }
                                }
                            }
                        }
                        // New comments are saved whether or not a state was set; when no rule
                        // applies, the parsed state stays.
                        commentStore.saveComment(exist_comment);
                        comments.add(exist_comment);
                        commentTopics.add(exist_topic);
                    }
                }
            }
        }

        result.put("Topic", topics);
        result.put("Comment", comments);
        result.put("CommentTopic", commentTopics);
        return result;
    }

    public void sendRosterDeleteReply(Context context, String uuid) {
        List<String> content = new ArrayList<String>();
        content.add(CIMConstant.MessageType.TYPE_997);
        content.add(uuid);
        CIMPushManager.sendReply(context, replyBuilder.buildReplyBody(CIMConstant.ReplyKey.CLIENT_ADDROSTER_REPLY, content));
    }

    /**
     * @desc 解析回复同步topic comment
     */
    public List<IMTopic> syncTopicComments(ReplyBody body) {
        // Unlike syncTopics, this walks the list forward, leaves existing topics' timestamps alone
        // and sets no unread state. It returns the received objects, including topics that were
        // already stored.
        List<IMTopic> receiveTopics = replyBuilder.parseTopicList(body);
        for (int i = 0; i < receiveTopics.size(); i++) {
            IMTopic topic = receiveTopics.get(i);
            IMTopic exist_topic = topicStore.findByUuid(topic.getUuid());	/** 查询uuid */
            if (exist_topic == null) {
                topic.save();
                exist_topic = topic;
            }
            // The received topic's comments; the skip rule matches the one in syncTopics.
            List<IMTopicComment> comments = topic.getComment();
            for (int j = 0; comments != null && j < comments.size(); j++) {
                if ((rosterStore.findByFriendUsername(comments.get(j).getCommentPublisher()) == null &&
                        !comments.get(j).getCommentPublisher().equals(UserPrefs.getInstance(context).loadUser().getCUserName())) ||
                        (comments.get(j).getParentId() != 0 && rosterStore.findByFriendUsername(comments.get(j).getParentPublisher()) == null &&
                                !comments.get(j).getParentPublisher().equals(UserPrefs.getInstance(context).loadUser().getCUserName())))
                    continue;
                IMTopicComment comment = comments.get(j);
                IMTopicComment exist_comment = commentStore.findByUuid(comment.getUuid());
                if (exist_comment == null) {
                    // New comments are attached to the stored topic before saving; existing ones
                    // are left untouched.
                    comment.setTopic(exist_topic);
                    commentStore.saveComment(comment);
                }
            }
        }
        return receiveTopics;
    }

    /**
     * @desc 解析回复topic comment
     */
    public IMTopicComment updateTopicComment(ReplyBody body) {
        // Slot 0 is the local comment uuid, slot 1 the server mId and slot 2 the time. The comment
        // must already be stored and have a topic, and slots 1 and 2 must parse as long.
        String uuid = body.getData(0);
        String mId = body.getData(1);
        String dateTime = body.getData(2);
        IMTopicComment comment = commentStore.findByUuid(uuid);
        Log.i("updateIMTopic", comment.toString());
        ContentValues contentValues = new ContentValues();
        contentValues.put("mId", Long.parseLong(mId));
        contentValues.put("timestamp", Long.parseLong(dateTime));
        contentValues.put("updateTimestamp", Long.parseLong(dateTime));
        contentValues.put("state", "1");
        // DataSupport.update writes by row id and does not change the in-memory comment. That is
        // why the comment is read again by uuid below, so the returned object carries the new mId,
        // timestamps and state "1".
        DataSupport.update(IMTopicComment.class, contentValues, comment.getId());
        comment.getTopic().setUpdateTimestamp(Long.parseLong(dateTime));
        topicStore.updateTopic(comment.getTopic());
        IMTopicComment new_comment = commentStore.findByUuid(uuid);
        Log.i("updateIMTopic", new_comment.toString());
        return new_comment;
    }

    /**
     * @desc 删除评论并更新topic时间
     */
    public IMTopic deleteTopicComments(ReplyBody body) {
        // Slot 0 is the topic mId, slot 1 the comment mId and slot 2 the time. The topic must be
        // stored.
        String mId = body.getData(0);
        String cId = body.getData(1);
        String dateTime = body.getData(2);
        IMTopic delete_topic = topicStore.findByMId(mId);
        delete_topic.setUpdateTimestamp(Long.parseLong(dateTime));
        topicStore.updateTopic(delete_topic);
        // Removes every comment row with that mId. The returned topic carries the new
        // updateTimestamp.
        DataSupport.deleteAll(IMTopicComment.class, "mId=?", cId);
        return delete_topic;
    }
}
