/*
 * Receives IM connection events, pushed messages and request replies from the CIM push layer and
 * turns them into local updates, acknowledgements to the server, notifications and calls on four
 * static listeners. Handling starts once register() hands this instance to the message receiver.
 * On each successful connect it syncs the roster over HTTP and resends queued chat messages and
 * the one request that failed while offline; onMessageFailed and onSentFailed fill those queues.
 * Each listener is optional: when one is null its event is dropped or, for chat messages, shown as
 * a notification instead.
 */
package com.selranix.tini_live.activity.chat.im;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.util.Log;

import com.selranix.cim.sdk.android.CIMEventListener;
import com.selranix.cim.sdk.android.CIMPushManager;
import com.selranix.cim.sdk.server.constant.CIMConstant.MessageType;
import com.selranix.cim.sdk.server.constant.CIMConstant.PlatformCode;
import com.selranix.cim.sdk.server.constant.CIMConstant.ReplyKey;
import com.selranix.cim.sdk.server.constant.CIMConstant.RequestKey;
import com.selranix.cim.sdk.server.constant.CIMConstant.ReturnCode;
import com.selranix.netty.protocol.NettyProbuf.Message;
import com.selranix.netty.protocol.NettyProbuf.ReplyBody;
import com.selranix.netty.protocol.NettyProbuf.SentBody;
import com.selranix.tini_live.activity.chat.AddFriendActivity;
import com.selranix.tini_live.activity.chat.NotificationActivity;
import com.selranix.tini_live.activity.chat.callback.MessageListener;
import com.selranix.tini_live.activity.chat.callback.RosterListener;
import com.selranix.tini_live.activity.chat.callback.TopicCommentListener;
import com.selranix.tini_live.activity.chat.callback.TopicListener;
import com.selranix.tini_live.activity.chat.dao.MessageDao;
import com.selranix.tini_live.activity.chat.dao.RosterDao;
import com.selranix.tini_live.activity.chat.message2.ChatMessageHandler;
import com.selranix.tini_live.activity.chat.message2.ChatReplyHandler;
import com.selranix.tini_live.activity.chat.protocol.NotificationHelper;
import com.selranix.tini_live.activity.chat.protocol.ProtocolConverter;
import com.selranix.tini_live.activity.chat.message.ChatActivity;
import com.selranix.tini_live.activity.chat.receiver.CustomCIMMessageReceiver;
import com.selranix.tini_live.entity.chat.FriendInfo;
import com.selranix.tini_live.entity.chat.IMTopic;
import com.selranix.tini_live.entity.chat.IMTopicComment;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.api.ChatApi;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.util.HttpHelper;
import com.selranix.tini_live.util.NameValuePair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ChatEventHandler implements CIMEventListener {

    /**
     * Listeners are static, so every handler instance shares them; each setter replaces the
     * previous one, and null turns that kind of callback off.
     */
    private static RosterListener friendRequestListener;
    private static TopicListener profileListener;
    private static TopicCommentListener commentListener;
    /**
     * Package-visible so ImageDownloadCallback can hand a downloaded message to the chat screen.
     */
    static MessageListener chatMessageListener;

    private Context context;
    private ChatMessageHandler messageConverter;
    private ChatReplyHandler chatNotifier;
    private ProtocolConverter friendRosterConverter;
    /**
     * Package-visible so the download and roster callbacks in this package can use it.
     */
    NotificationHelper notificationHelper;
    RosterDao rosterDao;
    /**
     * Holds at most one failed request; a later, different failure overwrites it, and a reply with
     * the same key clears it.
     */
    private SentBody pendingSentBody;
    // 延迟处理发出的消息，没有连接到服务器则存入以待联网后发出
    private List<Message> pendingMessages = new ArrayList<Message>();

    /**
     * Creates the CIM event handler; call {@link #register()} to start receiving events.
     *
     * @param context - used for notifications and requests
     */
    public ChatEventHandler(Context context) {
        this.context = context;
        this.messageConverter = new ChatMessageHandler(context);
        this.chatNotifier = new ChatReplyHandler(context);
        this.notificationHelper = new NotificationHelper(context);
        this.rosterDao = new RosterDao();
        this.friendRosterConverter = new ProtocolConverter();
    }

    /**
     * Set the callback for handling event specifically for friend requests
     *
     * @param listener - Callback
     */
    public static void setFriendRequestListener(RosterListener listener) {
        ChatEventHandler.friendRequestListener = listener;
    }

    /**
     * Set the callback for handling event specifically for chat, all chat message details will be passed
     *
     * @param listener - Callback
     */
    public static void setChatMessageListener(MessageListener listener) {
        ChatEventHandler.chatMessageListener = listener;
    }

    /**
     * Set the callback for handling event specifically for friend circle topics
     */
    public static void setProfileListener(TopicListener listener) {
        ChatEventHandler.profileListener = listener;
    }

    /**
     * Set the callback for handling event specifically for topic comments
     */
    public static void setCommentListener(TopicCommentListener listener) {
        ChatEventHandler.commentListener = listener;
    }

    /**
     * Registers this handler with the CIM message receiver
     */
    synchronized public void register() {
        CustomCIMMessageReceiver.setListener(this);
    }

    /**
     * Connection failures, network changes and closes need no handling here; resending waits for
     * the next successful connect.
     */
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
    public void onConnectionSuccessed(boolean reconnect) {
        // The stored user drives both binding and the roster sync; with no stored user nothing
        // below runs.
        UserInfo customer = UserPrefs.getInstance(context).loadUser();
        // Binding is sent only on a first connect, not on a reconnect, and only for a stored user.
        if (!reconnect && customer != null) {
            CIMPushManager.sendBindRequest(context, customer.getCUserName(),
                    customer.getCPassword(), "", "", customer.getCNickName(), customer.getCHeaderPhoto(),
                    customer.getCSexType(), "", customer.getArea(), PlatformCode.PLATFORM_TNBKHD);
        }

        // The roster sync and the resends also need a username, not just a stored user.
        if (customer != null && customer.getCUserName() != null) {
            // Only roster rows with relation "5" for this user count, newest first, so the first
            // row holds the latest timestamp this device has synced.
            List<RosterInfo> friends = DataSupport.where("myUsername=? and relation=?",
                    customer.getCUserName(), "5").order("timeStamp desc").find(RosterInfo.class);
            // With no such rows the server gets "0"; when the newest row has timeStamp 1500, it
            // gets "1500".
            String timestamp = "0";
            if (friends != null && friends.size() > 0) {
                timestamp = "" + friends.get(0).getTimeStamp();
            }

            // The sync runs asynchronously; RosterSyncCallback writes the returned entries into
            // the roster table.
            HttpHelper.postParams(ChatApi.rosterUrl, new NameValuePair[]{
                    new NameValuePair("username", customer.getCUserName()),
                    new NameValuePair("timestamp", timestamp),}, new RosterSyncCallback(this));

            // 重连之后重发
            if (pendingMessages.size() > 0) {
                // Messages whose stored state is PROCEED are sent again and stay queued; other
                // states drop them from the queue, and messages with no stored row are left as
                // they are.
                MessageDao db = MessageDao.getInstance();
                for (int i = 0; i < pendingMessages.size(); i++) {
                    Message msg = pendingMessages.get(i);
                    MessageInfo info = db.findByUuid(msg.getUuid());
                    if (info != null) {
                        if (info.getMessageState().equals("PROCEED")) {
                            CIMPushManager.sendMessage(context, msg);
                        } else {
                            pendingMessages.remove(i);
                            // Stepping back after a removal keeps the next message from being
                            // skipped: removing index 0 of [a, b] moves b to index 0, and i--
                            // makes the loop visit it.
                            i--;
                        }
                    }
                }
            }
            // The pending request is resent but kept until its reply; if it fails again,
            // onSentFailed sees the same body and reports the failure.
            if (pendingSentBody != null) {
                CIMPushManager.sendRequest(context, pendingSentBody);
            }
        }
    }

    @Override
    public void onMessageReceived(Message message) {
        // Type "0" is a single chat message; it is converted and acknowledged before anything is
        // shown, so the ack never waits for a file download.
        if (message.getType().equals("0")) {
            MessageInfo info = this.messageConverter.receiveMessage(message);
            this.chatNotifier.sendMessageReply(context, info);
            // file messages are downloaded first and passed on when the download is done
            if (info.getFormat().equals("file")) {
                FileDownloadHelper.download(info, new ImageDownloadCallback(this, info));
                return;
            }
            // When a chat screen is listening, it receives the message directly and no
            // notification is posted.
            if (chatMessageListener != null) {
                chatMessageListener.onMessageAdded(info);
            } else {
                // Without a chat listener the message becomes a notification keyed by the sender's
                // hash code, so one sender always maps to the same id.
                this.notificationHelper.showMessageNotification(info, info.getSender().hashCode());
            }
        } else if (message.getType().equals("2")) {
            // Type "2" carries system messages; only the txt format is handled, and other formats
            // stop after conversion.
            MessageInfo info = this.messageConverter.receiveMessage(message);
            if (info.getFormat().equals("txt")) {
                if (chatMessageListener != null) {
                    chatMessageListener.onMessageAdded(info);
                }
                // A notification is posted even when the chat listener took the message; the title
                // falls back to 系统消息 when the message title is null or empty.
                Intent intent = new Intent(this.context, NotificationActivity.class);
                String title = "系统消息";
                if (message.getTitle() != null && !message.getTitle().equals("")) {
                    title = message.getTitle();
                }
                this.notificationHelper.postNotification(title, message.getContent(), intent,
                        info.getSender().hashCode());
                return;
            }
        } else if (message.getType().equals("0_ALL")) {
            // Type "0_ALL" is a batch of chat messages; a single broadcast ack carries the mId of
            // the last entry, so the list needs at least one entry.
            List<MessageInfo> list = this.messageConverter.receiveMessages(message);
            this.chatNotifier.sendBroadcastReply(this.context, String.valueOf(list.get(list.size() - 1).getmId()));

            for (MessageInfo info : list) {
                if (info.getFormat().equals("file")) {// 文件
                    // Batch files use FileDownloadCallback, which shows a notification when done
                    // instead of passing the message to the chat listener.
                    FileDownloadHelper.download(info, new FileDownloadCallback(this, info));
                } else {
                    this.notificationHelper.showMessageNotification(info, info.getSender().hashCode());
                }
            }
            if (chatMessageListener != null) {
                // The listener gets the whole batch at once, including file messages whose
                // download may still be running.
                chatMessageListener.onMessagesLoaded(list);
            }
        } else if (message.getType().equals(MessageType.TYPE_998)) {
            // Type 998 is one incoming friend request: its uuid is acknowledged, then a
            // notification opens AddFriendActivity with the type "receiver".
            RosterInfo info = this.messageConverter.receiveFriendRoster(message);
            this.chatNotifier.sendRosterAddReply(this.context, info.getUuid());
            Intent intent = new Intent(this.context, AddFriendActivity.class);
            intent.putExtra("RosterInfo", info);
            intent.putExtra("Type", "receiver");
            String title = "好友请求";
            String content = info.getFriendNickName() + "请求添加你为好友！";
            // The id hashes the requester's username joined with 请求, so repeated requests from one
            // user share an id, built from a different string than the sender id used for chat.
            this.notificationHelper.postNotification(title, content, intent, (info.getFriendUsername() + "请求").hashCode());
        } else if (message.getType().equals(MessageType.TYPE_998_ALL)) {
            List<FriendInfo> list = this.messageConverter.receiveFriendList(message);
            // All requests in the batch are acknowledged in one call, then each gets its own
            // notification after conversion to RosterInfo.
            this.chatNotifier.sendFriendReplies(this.context, list);
            for (int i = 0; i < list.size(); i++) {
                RosterInfo info = this.friendRosterConverter.toRosterInfo(list.get(i));
                Intent intent = new Intent(this.context, AddFriendActivity.class);
                intent.putExtra("RosterInfo", info);
                intent.putExtra("Type", "receiver");
                String title = "好友请求";
                String content = info.getFriendNickName() + "请求添加你为好友！";
                this.notificationHelper.postNotification(title, content, intent,
                        (info.getFriendUsername() + "请求").hashCode());
            }
        } else if (message.getType().equals(MessageType.TYPE_997)) {
            // Type 997 reports an accepted request; when no message can be built from its content,
            // neither the ack nor the notification is sent.
            MessageInfo info = this.messageConverter.createFriendAcceptedMessage(message.getContent(), message.getTimestamp());
            if (info != null) {
                this.chatNotifier.sendRosterDeleteReply(this.context, message.getContent());
                String title = "同意添加";
                String content = info.getContent();
                Intent intent = new Intent(this.context, ChatActivity.class);
                // NEW_TASK lets the activity start from a non-activity context, and CLEAR_TOP
                // brings an existing chat screen to the top instead of stacking another.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Account", info.getSender());
                this.notificationHelper.postNotification(title, content, intent, (info.getSender() + "同意").hashCode());
            }
        } else if (message.getType().equals(MessageType.TYPE_997_ALL)) {
            List<String> list = this.messageConverter.receiveAcceptedFriends(message);
            // Each accepted username in the batch gets its own delete ack; no notification or
            // listener call follows.
            for (String s : list) {
                this.chatNotifier.sendRosterDeleteReply(this.context, s);
            }
        } else if (message.getType().equals(MessageType.TYPE_992)) {
            // Topic comment pushes are only handed to the converter; no listener is told.
            this.messageConverter.receiveTopicComment(message);
        } else if (message.getType().equals(MessageType.TYPE_999)) {
            // 不处理
        }
    }

    @Override
    public void onReplyReceived(ReplyBody reply) {
        Log.i("onReplyReceived", reply.toString());
        // The reply to a resent request ends its wait, so the next reconnect does not send it again.
        if (pendingSentBody != null && pendingSentBody.getKey().equals(reply.getKey())) {
            pendingSentBody = null;
        }
        // Replies are dispatched by key, then by return code; each outcome calls one listener
        // method with a fixed text, and with that listener unset the outcome is dropped after any
        // local state update.
        if (reply.getKey().equals(RequestKey.CLIENT_ADD_FRIEND)) {
            if (reply.getCode().equals(ReturnCode.CODE_200)) {
                RosterInfo info = this.chatNotifier.acceptRosterReply(reply);
                if (info != null && ChatEventHandler.friendRequestListener != null) {
                    ChatEventHandler.friendRequestListener.onFriendAdded(info);
                }
            } else if (reply.getCode().equals(ReturnCode.CODE_FRIEND_500_03_02)) {
                if (ChatEventHandler.friendRequestListener != null) {
                    ChatEventHandler.friendRequestListener.onFriendRemoved("无法重复添加好友");
                }
            } else {
                if (ChatEventHandler.friendRequestListener != null) {
                    ChatEventHandler.friendRequestListener.onFriendRemoved("添加用户时出出现拦截错误");
                }
            }
        } else if (reply.getKey().equals(RequestKey.CLIENT_ACCEPT_ADD_FRIEND)) {
            if (reply.getCode().equals(ReturnCode.CODE_200)) {
                // On acceptance, the listener receives the stored roster entry together with the
                // reply's timestamp.
                RosterInfo info = this.chatNotifier.addRosterReply(reply);
                if (info != null && ChatEventHandler.friendRequestListener != null) {
                    ChatEventHandler.friendRequestListener.onFriendUpdated(info, reply.getTimestamp());
                }
            } else if (reply.getCode().equals(ReturnCode.CODE_FRIEND_500_03_02)) {
                if (ChatEventHandler.friendRequestListener != null) {
                    ChatEventHandler.friendRequestListener.onFriendRequestHandled("你们已经是好友了哦");
                }
            } else if (reply.getCode().equals(ReturnCode.CODE_FRIEND_500_03_04)) {
                if (ChatEventHandler.friendRequestListener != null) {
                    ChatEventHandler.friendRequestListener.onFriendRequestHandled("异常好友添加信息");
                }
            } else {
                if (ChatEventHandler.friendRequestListener != null) {
                    ChatEventHandler.friendRequestListener.onFriendRequestHandled("添加用户时出现未拦截错误");
                }
            }
        } else if (reply.getKey().equals(ReplyKey.CLIENT_MESSAGE_REPLY)) {
            // The first data entry holds the uuid of the message the reply concerns; its stored
            // state is updated from the code before any listener call.
            String uuid = reply.getData(0);
            this.chatNotifier.updateMessageState(uuid, reply.getCode());

            if (reply.getCode().equals(ReturnCode.CODE_200)) {
                if (chatMessageListener != null) {
                    chatMessageListener.onMessageFailed(uuid);
                }
            } else if (chatMessageListener != null) {
                chatMessageListener.onMessageRead(uuid);
            }
        } else if (reply.getKey().equals(RequestKey.CLIENT_GET_MYFRIEND_TOPIC)) {
            // Data entry "1001" marks a refresh of the topic list; any other value is a load-more
            // request, whose errors go to onTopicFailed instead of onTopicPublished.
            if (reply.getData(0).equals("1001")) {
                if (reply.getCode().equals(ReturnCode.CODE_200)) {
                    // A successful refresh hands the listener the map built from the reply by
                    // syncTopics.
                    HashMap<String, Object> map = this.chatNotifier.syncTopics(reply);
                    if (ChatEventHandler.profileListener != null) {
                        ChatEventHandler.profileListener.onTopicsResult(map);
                    }
                } else if (reply.getCode().equals(ReturnCode.CODE_200_01)) {
                    // Nothing new: the empty result still ends the listener's refresh.
                    if (ChatEventHandler.profileListener != null) {
                        ChatEventHandler.profileListener.onTopicsResult(this.chatNotifier.syncTopics(reply));
                    }
                } else if (reply.getCode().equals(ReturnCode.CODE_403)) {
                    if (ChatEventHandler.profileListener != null) {
                        ChatEventHandler.profileListener.onTopicPublished("服务端未定义");
                    }
                } else if (reply.getCode().equals(ReturnCode.CODE_405)) {
                    if (ChatEventHandler.profileListener != null) {
                        ChatEventHandler.profileListener.onTopicPublished("客户端请求参数错误");
                    }
                } else {
                    if (ChatEventHandler.profileListener != null) {
                        ChatEventHandler.profileListener.onTopicPublished("刷新朋友圈时出现未拦截错误");
                    }
                }
            } else {
                if (reply.getCode().equals(ReturnCode.CODE_200)) {
                    List<IMTopic> list = this.chatNotifier.syncTopicComments(reply);
                    if (ChatEventHandler.profileListener != null) {
                        ChatEventHandler.profileListener.onTopicsLoaded(list);
                    }
                } else if (reply.getCode().equals(ReturnCode.CODE_200_01)) {
                    if (ChatEventHandler.profileListener != null) {
                        ChatEventHandler.profileListener.onRefreshDone();
                    }
                } else if (reply.getCode().equals(ReturnCode.CODE_403)) {
                    if (ChatEventHandler.profileListener != null) {
                        ChatEventHandler.profileListener.onTopicFailed("服务端未定义");
                    }
                } else if (reply.getCode().equals(ReturnCode.CODE_405)) {
                    if (ChatEventHandler.profileListener != null) {
                        ChatEventHandler.profileListener.onTopicFailed("客户端请求参数错误");
                    }
                } else {
                    if (ChatEventHandler.profileListener != null) {
                        ChatEventHandler.profileListener.onTopicFailed("加载更多朋友圈时出现未拦截错误");
                    }
                }
            }

        } else if (reply.getKey().equals(RequestKey.CLIENT_COMMENT_TOPIC)) {
            // A successful comment passes the comment returned by updateTopicComment to the
            // comment listener.
            if (reply.getCode().equals(ReturnCode.CODE_200)) {
                IMTopicComment newComment = this.chatNotifier.updateTopicComment(reply);
                if (ChatEventHandler.commentListener != null) {
                    ChatEventHandler.commentListener.onCommentAdded(newComment);
                }
            } else if (reply.getCode().equals(ReturnCode.CODE_TOPIC_500_04_01)) {
                // CODE_TOPIC_500_04_01 is reported as the topic no longer existing.
                if (ChatEventHandler.commentListener != null) {
                    ChatEventHandler.commentListener.onCommentDeleted("评论的说说已不存在，或已经被删除");
                }
            } else if (reply.getCode().equals(ReturnCode.CODE_500)) {
                if (ChatEventHandler.commentListener != null) {
                    ChatEventHandler.commentListener.onCommentDeleted("服务器内部错误");
                }
            } else {
                if (ChatEventHandler.commentListener != null) {
                    ChatEventHandler.commentListener.onCommentDeleted("评论时出现未拦截错误");
                }
            }
        } else if (reply.getKey().equals(RequestKey.CLIENT_DELETE_COMMENT)) {
            if (reply.getCode().equals(ReturnCode.CODE_200)) {
                // A successful delete passes on the topic returned by deleteTopicComments through
                // onTopicAdded.
                IMTopic topic = this.chatNotifier.deleteTopicComments(reply);
                if (ChatEventHandler.commentListener != null) {
                    ChatEventHandler.commentListener.onTopicAdded(topic);
                }
            } else if (reply.getCode().equals(ReturnCode.CODE_500_999)) {
                // CODE_500_999 is reported as lacking permission through onCommentFailed; other
                // errors use onCommentDeleted.
                if (ChatEventHandler.commentListener != null) {
                    ChatEventHandler.commentListener.onCommentFailed("权限不足，非法操作");
                }
            } else {
                if (ChatEventHandler.commentListener != null) {
                    ChatEventHandler.commentListener.onCommentDeleted("删除评论时出现未拦截错误");
                }
            }
        }
    }

    // 记录失败的请求，重连后重发；同一请求再次失败则通知监听者
    @Override
    public void onSentFailed(SentBody sentBody) {
        // Login failures are ignored here and never queued.
        if (!sentBody.getKey().equals(RequestKey.CLIENT_LOGIN)) {
            // Requests are compared by their toString form, so only a request identical in every
            // field counts as the same; on that second failure the slot is cleared and all three
            // listeners get the same connection-error text.
            if (this.pendingSentBody != null && this.pendingSentBody.toString().equals(sentBody.toString())) {
                this.pendingSentBody = null;
                if (ChatEventHandler.friendRequestListener != null) {
                    ChatEventHandler.friendRequestListener.onFriendRemoved("连接服务器失败，请重试");
                }
                if (ChatEventHandler.profileListener != null) {
                    ChatEventHandler.profileListener.onTopicPublished("连接服务器失败，请重试");
                }
                if (ChatEventHandler.commentListener != null) {
                    ChatEventHandler.commentListener.onCommentDeleted("连接服务器失败，请重试");
                }
            } else {
                // A first failure, or the failure of a different request, takes the single slot
                // for resending on the next connect.
                this.pendingSentBody = sentBody;
            }
        }
    }

    @Override
    public void onMessageFailed(Message message) {
        // Only chat messages of type "0" are queued for resending.
        if (message.getType().equals("0")) {

            // The queue is searched by uuid; a message not yet queued is added so
            // onConnectionSuccessed can resend it, while one already queued is removed and the
            // listener is called with its uuid.
            int pendingIndex = -1;
            for (int i = 0; i < pendingMessages.size(); i++) {
                if (pendingMessages.get(i).getUuid().equals(message.getUuid())) {
                    pendingIndex = i;
                    break;
                }
            }
            if (pendingIndex == -1) {
                this.pendingMessages.add(message);
            } else {
                pendingMessages.remove(pendingIndex);
                if (ChatEventHandler.chatMessageListener != null) {
                    ChatEventHandler.chatMessageListener.onMessageSent(message.getUuid());
                }
            }
        }
    }

}
