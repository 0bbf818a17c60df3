package com.selranix.tini_live.activity.buythings.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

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

public class ShopMessageFragment extends Fragment implements MessageListener {
    private LinearLayout friendCircleLayout;
    private Toolbar toolbar;
    ListView messageList;
    /**
     * 未读消息数，按发送者统计
     */
    public Map<String, Integer> unreadCounts = null;
    Handler handler = new MessageHandler(this);
    List<RosterInfo> rosters;
    RosterMessageAdapter adapter;
    private RosterDao chatManager;

    public void startLoading() {
        ChatEventHandler.setChatMessageListener(this);
        new HistoryLoadTask(getActivity(), handler).execute();

    }

    protected void initViews(View v) {
        toolbar = ((Toolbar)v.findViewById(R.id.toolBar));
        toolbar.setVisibility(View.GONE);
        messageList = (ListView) v.findViewById(R.id.lv_history_message);
        friendCircleLayout = (LinearLayout) v.findViewById(R.id.layout_to_friend_circle);
    }
    @Override
    public void onMessageAdded(MessageInfo message) {
        if (unreadCounts.containsKey(message.getSender())) {
            unreadCounts.put(message.getSender(), unreadCounts.get(message.getSender()) + 1);
        } else {
            unreadCounts.put(message.getSender(), 1);
        }
        if (!message.getSender().equals("system")) {
            int index = -1;
            RosterInfo roster = null;
            for (int i = 0; i < rosters.size(); i++) {
                if (rosters.get(i).getFriendUsername().equals(message.getSender())) {
                    index = i;
                    break;
                }
            }
            if (index != -1 && index != 0) {
                roster = rosters.get(index);
                rosters.remove(index);
                rosters.add(0, roster);
            }
            if (index == -1) {
                roster = chatManager.findByFriendUsername(message.getSender());
                if (roster != null) {
                    rosters.add(0, roster);
                }
            }

            adapter.updateData(rosters, unreadCounts);
            //不是系统消息，置前显示
        } else {
            if (rosters == null) {
                rosters = new ArrayList<>();
            }
            if (rosters.size() == 0) {
                RosterInfo roster = new RosterInfo();
                roster.setFriendUsername("system");
                roster.setFriendNickName("系统消息");
                rosters.add(0, roster);
            } else if (!rosters.get(0).getFriendUsername().equals("system")) {
                RosterInfo roster = new RosterInfo();
                roster.setFriendUsername("system");
                roster.setFriendNickName("系统消息");
                rosters.add(0, roster);
            }
            adapter.updateData(rosters, unreadCounts);
        }
    }

    @Override
    public void onMessagesLoaded(List<MessageInfo> messageInfos) {

    }

    public void unregisterListener() {
        ChatEventHandler.setChatMessageListener(null);
    }

    @Override
    public void onMessageSent(String id) {

    }

    @Override
    public void onMessageFailed(String id) {

    }

    protected void bindListeners() {
        messageList.setOnItemClickListener(new ChatItemClickListener(this));
        friendCircleLayout.setOnClickListener(new FriendCircleClickListener(this));
    }

    @Override
    public void onMessageRead(String reader) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_chat_history, null);
        chatManager = RosterDao.getInstance();
        initViews(v);
        bindListeners();
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
