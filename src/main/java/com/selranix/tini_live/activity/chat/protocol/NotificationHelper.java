/*
 * Posts status-bar notifications for incoming chat messages, titled with the sender's roster name
 * and opening ChatActivity for that sender when tapped. One Notification is kept per notify id, so
 * repeated messages under the same id refresh a single entry instead of adding new ones.
 * showMessageNotification builds the text and intent, then hands them to postNotification, which
 * creates or refreshes the cached notification and posts it.
 */
package com.selranix.tini_live.activity.chat.protocol;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;

import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.dao.RosterDao;
import com.selranix.tini_live.activity.chat.message.ChatActivity;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.entity.chat.RosterInfo;

import java.util.HashMap;
import java.util.Map;

public class NotificationHelper {
	private Context context;
	/**
	 * Notifications already posted, keyed by notify id; entries stay for the life of this helper.
	 */
	private Map<Integer, Notification> notifications = new HashMap<Integer, Notification>();

	private RosterDao rosterDao = null;

	public NotificationHelper(Context context) {
		super();
		this.context = context;
		rosterDao = RosterDao.getInstance();
	}

	public PendingIntent createPendingIntent(Context context, int flag,
			Intent data) {
		// 设置唯一的action，使每次生成的PendingIntent互不相同
		data.setAction("" + System.currentTimeMillis());
		// The request code is always 1, so the unique action set above is what keeps each
		// PendingIntent distinct.
		return PendingIntent.getActivity(context, 1, data, flag);
	}

	public void showMessageNotification(MessageInfo message, int notifyId) {
		// File messages show a bracketed label chosen by file type; any other format shows the
		// message text.
		String content = null;
		if (message.getFormat().equals("file")) {// 如果为文件，显示文件类型
			if (message.getFileType().equals("image")) {
				content = "[图片]";
			}
			if (message.getFileType().equals("voide")) {
				content = "[语音]";
			}
			if (message.getFileType().equals("media")) {
				content = "[多媒体]";
			}
		} else {// 文字内容的消息
			content = message.getContent();
		}
		Intent data = new Intent(context, ChatActivity.class);
		data.putExtra("Account", message.getSender());
		data.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// When the sender has no roster row, no notification is posted.
		RosterInfo roster = rosterDao.findByFriendUsername(message
				.getSender());
		if (roster != null) {
			if (roster.getRemarkName() != null
					&& !roster.getRemarkName().equals("")) {
				postNotification(roster.getRemarkName(), content, data, notifyId);
			} else {
				postNotification(roster.getFriendNickName(), content, data, notifyId);
			}
		}
	}

	public void postNotification(String title, String message, Intent data,
			int notifyId) {
		Notification notification = notifications.get(notifyId);
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// A cached notification for this id is updated in place: its count rises by one, and its
		// ticker, time and tap intent are replaced. For example, a second message under id 7
		// raises the count from 1 to 2.
		if (notification == null) {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					context);
			// 设置标题、内容和点击后的跳转
			builder.setContentTitle(title)
					.setContentText(message)
					.setContentIntent(
							createPendingIntent(context,
									Notification.FLAG_AUTO_CANCEL, data))
					// 设置消息数目,在相当于原生通知的info，显示在时间的右侧
					.setNumber(1)
					// 此处相当于原生通知的ticker，通知到达时在通知栏上面闪过的提醒
					.setTicker(title.equals("") ? "" : title + ":" + message)
					// 用户获得此消息时系统的时间
					.setWhen(System.currentTimeMillis())
					// 设置优先级
					.setPriority(Notification.PRIORITY_HIGH)
					// 点击通知会自动取消掉这条通知
					.setAutoCancel(true)
					// 非持续显示的通知
					.setOngoing(false)
					// 使用默认铃声
					.setDefaults(Notification.DEFAULT_SOUND)
					// 通知栏显示的小图标
					.setSmallIcon(R.drawable.logo);
			notification = builder.build();
			notifications.put(notifyId, notification);
		} else {// 已有通知时更新
			notification.number++;
			// An empty title gives an empty ticker; otherwise the title and message are joined by
			// a colon, so "A" and "hi" give "A:hi".
			notification.tickerText = title.equals("") ? "" : title + ":"
					+ message;
			notification.when = System.currentTimeMillis();
			notification.contentIntent = this.createPendingIntent(context,
					Notification.FLAG_AUTO_CANCEL, data);
		}
		// Set on both paths so that tapping removes the notification; notify with the same id
		// replaces what is shown.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(notifyId, notification);
	}
}
