/*
 * Holds one chat message as a LitePal-persisted row, with text, attachment fields, sender and
 * receiver names, a timestamp and read state. Its getRosterInfo method links the message to a
 * stored RosterInfo by querying rosters whose friendUsername equals the sender or the receiver,
 * depending on actionType. The roster is resolved from the database on each call rather than kept
 * as a stored key.
 */
package com.selranix.tini_live.entity.chat;

import com.selranix.tini_live.activity.chat.dao.MessageDao;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Because it extends LitePal's DataSupport, its fields map to table columns, and the int id is the
 * row key that LitePal assigns on save. LitePal treats a field typed as another model, such as
 * rosterInfo, as an association rather than a plain column.
 */
public class MessageInfo extends DataSupport implements Serializable {
	private int id;
	private String uuid;
	private String type;
	private String title;
	private String content;
	private String sender;
	private String receiver;
	private String fileUrl;
	private String fileType;
	private String format;
	private long timestamp;
	/**
	 * A new message starts with the unread state constant from MessageDao; callers change it
	 * through setState.
	 */
	private String state = MessageDao.STATE_UNREAD;
	/**
	 * Defaults to "RECEIVER". Any other value, including a different letter case, sends
	 * getRosterInfo down the receiver lookup. A null value makes getRosterInfo throw
	 * NullPointerException, because equals is called on this field.
	 */
	private String actionType = "RECEIVER";
	private String messageState;
	private long mId;
	private String localFilePath;
	/**
	 * Holds the last roster that was found or set; getRosterInfo overwrites it only when its query
	 * finds a row.
	 */
	private RosterInfo rosterInfo;

	public String getActionType() {
		return actionType;
	}

	public String getContent() {
		return content;
	}

	public String getFileType() {
		return fileType;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public String getFormat() {
		return format;
	}

	public int getId() {
		return id;
	}

	public String getLocalFilePath() {
		return localFilePath;
	}

	public String getMessageState() {
		return messageState;
	}

	public String getReceiver() {
		return receiver;
	}

	// 收到的消息按发送者查找好友，自己发的按接收者查找
	public RosterInfo getRosterInfo() {
		// Runs a fresh query on every call and takes the first match. For example, actionType
		// "RECEIVER" with sender "u1" selects rosters where friendUsername = 'u1'. When nothing
		// matches, the previously held rosterInfo, which may be null, is returned unchanged.
		List<RosterInfo> rosters;
		if(actionType.equals("RECEIVER")){
			rosters = DataSupport.where("friendUsername=?", sender).find(RosterInfo.class);

		}else{
			rosters = DataSupport.where("friendUsername=?", receiver).find(RosterInfo.class);

		}
		if(rosters!=null && rosters.size()>0){
			rosterInfo = rosters.get(0);
		}
		return rosterInfo;
	}

	public String getSender() {
		return sender;
	}

	public String getState() {
		return state;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUuid() {
		return uuid;
	}

	public long getmId() {
		return mId;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLocalFilePath(String localFilePath) {
		this.localFilePath = localFilePath;
	}

	public void setMessageState(String messageState) {
		this.messageState = messageState;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public void setRosterInfo(RosterInfo rosterInfo) {
		this.rosterInfo = rosterInfo;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setmId(long mId) {
		this.mId = mId;
	}

	@Override
	public String toString() {
		// Lists every field except mId. rosterInfo is printed through RosterInfo.toString, which
		// leaves out its message list, so the two classes do not print each other endlessly.
		return "MessageInfo{" +
				"id=" + id +
				", uuid='" + uuid + '\'' +
				", type='" + type + '\'' +
				", title='" + title + '\'' +
				", content='" + content + '\'' +
				", sender='" + sender + '\'' +
				", receiver='" + receiver + '\'' +
				", fileUrl='" + fileUrl + '\'' +
				", fileType='" + fileType + '\'' +
				", format='" + format + '\'' +
				", timestamp=" + timestamp +
				", state='" + state + '\'' +
				", actionType='" + actionType + '\'' +
				", messageState='" + messageState + '\'' +
				", localFilePath='" + localFilePath + '\'' +
				", rosterInfo=" + rosterInfo +
				'}';
	}
}
