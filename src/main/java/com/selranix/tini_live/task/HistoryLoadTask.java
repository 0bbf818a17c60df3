package com.selranix.tini_live.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.selranix.tini_live.activity.chat.dao.MessageDao;
import com.selranix.tini_live.activity.chat.dao.RosterDao;
import com.selranix.tini_live.entity.SerializableMap;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the conversation list off the main thread: the user's roster rows with a last contact, most
 * recent first (with the "system" row on top when system notices exist), and the unread message
 * count per sender. The handler gets both in one Bundle, under "UnMessage" and "RosterInfos".
 */
public class HistoryLoadTask extends AsyncTask<Void, Void, Bundle> {
	private Context context;
	private Handler handler;

	public HistoryLoadTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	protected Bundle doInBackground(Void... params) {
		// Runs off the main thread; a user must be stored, since loadUser's result is used without
		// a check.
		String username = UserPrefs.getInstance(context).loadUser().getCUserName();
		Map<String, Integer> unreadCounts = new HashMap<>();
		for (MessageInfo message : MessageDao.getInstance().listPendingForReceiver(username)) {
			Integer count = unreadCounts.get(message.getSender());
			// Counts pending messages per sender, for example three from one friend gives 3 under
			// that sender's name.
			unreadCounts.put(message.getSender(), count == null ? 1 : count + 1);
		}
		// Copied into an ArrayList so the list can go into the Bundle as a Serializable.
		ArrayList<RosterInfo> rosters = new ArrayList<>(RosterDao.getInstance().listRoster(username));
		if (MessageDao.getInstance().findLatestMessage("system") != null) {
			RosterInfo system = new RosterInfo();
			system.setFriendUsername("system");
			system.setFriendNickName("系统消息");
			// Inserted at index 0 so system notices sit above every friend; the row is added only
			// when a system message exists.
			rosters.add(0, system);
		}
		Bundle data = new Bundle();
		data.putSerializable("UnMessage", new SerializableMap(unreadCounts));
		data.putSerializable("RosterInfos", rosters);
		return data;
	}

	@Override
	protected void onPostExecute(Bundle data) {
		// Runs on the main thread; the handler finds both results in the message's data Bundle.
		Message msg = handler.obtainMessage();
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
