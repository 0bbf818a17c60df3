package com.selranix.tini_live.activity.chat;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.adapter.RosterMessageAdapter;
import com.selranix.tini_live.activity.chat.im.ChatEventHandler;
import com.selranix.tini_live.activity.chat.callback.MessageListener;
import com.selranix.tini_live.activity.chat.dao.RosterDao;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.task.HistoryLoadTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Conversation list. It keeps rosterList in most-recent-first order, together with unread counts
 * per sender, and updates both as messages arrive.
 */
public class MessageRecordActivity extends BaseActivity implements MessageListener {
    ListView historyList;
    RosterMessageAdapter historyAdapter;
    private RosterDao chatManager;
    private LinearLayout friendCircleLayout;
    List<RosterInfo> rosterList;
    /**
     * This is null until the HistoryLoadTask result fills it in through the handler;
     * onMessageAdded assumes it has been set.
     */
    public Map<String, Integer> unreadCounts = null;
    Handler handler = new MessageRecordDataHandler(this);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chat_history);
        setActionBarTitle("聊天信息", true);
        chatManager = RosterDao.getInstance();
        initView();
        initData();
    }

    @Override
    protected void initView() {
        historyList = (ListView) findViewById(R.id.lv_history_message);
        friendCircleLayout = (LinearLayout) findViewById(R.id.layout_to_friend_circle);
    }

    @Override
    protected void initData() {
        historyList.setOnItemClickListener(new MessageRecordItemClickListener(this));
        friendCircleLayout.setOnClickListener(new MessageRecordCircleClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChatEventHandler.setChatMessageListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is reloaded on every resume. The listener is then registered, so messages can
        // arrive before the reload finishes.
        new HistoryLoadTask(MessageRecordActivity.this, handler).execute();
        ChatEventHandler.setChatMessageListener(this);
    }

    @Override
    public void onMessagesLoaded(List<MessageInfo> messageList) {
    }

    @Override
    public void onMessageSent(String result) {
    }

    @Override
    public void onMessageFailed(String result) {
    }

    @Override
    public void onMessageAdded(MessageInfo message) {
        // Every message, including system ones, adds 1 to its sender's unread count.
        if (unreadCounts.containsKey(message.getSender())) {
            unreadCounts.put(message.getSender(), unreadCounts.get(message.getSender()) + 1);
        } else {
            unreadCounts.put(message.getSender(), 1);
        }

        if (!message.getSender().equals("system")) {
            // move the sender to the top of the list, loading it if not shown yet
            int index = -1;
            for (int i = 0; i < rosterList.size(); i++) {
                if (rosterList.get(i).getFriendUsername().equals(message.getSender())) {
                    index = i;
                    break;
                }
            }
            // A friend already at index 0 is not moved.
            if (index != -1 && index != 0) {
                RosterInfo friend = rosterList.get(index);
                rosterList.remove(index);
                rosterList.add(0, friend);
            }
            // A sender that is not in the list is added only if the roster knows it; unknown
            // senders are left out.
            if (index == -1) {
                RosterInfo friend = chatManager.findByFriendUsername(message.getSender());
                if (friend != null) {
                    rosterList.add(0, friend);
                }
            }
            historyAdapter.updateData(rosterList, unreadCounts);
        } else {
            if (rosterList == null) {
                rosterList = new ArrayList<RosterInfo>();
            }
            // System messages get one synthetic "system" entry that is kept at the top. It is
            // added only when the first entry is not already the system entry.
            if (rosterList.size() == 0) {
                RosterInfo friend = new RosterInfo();
                friend.setFriendUsername("system");
                friend.setFriendNickName("系统消息");
                rosterList.add(0, friend);
            } else {
                if (!rosterList.get(0).getFriendUsername().equals("system")) {
                    RosterInfo friend = new RosterInfo();
                    friend.setFriendUsername("system");
                    friend.setFriendNickName("系统消息");
                    rosterList.add(0, friend);
                }
            }
            historyAdapter.updateData(rosterList, unreadCounts);
        }
    }

    @Override
    public void onMessageRead(String msgId) {
    }
}
