/*
 * Models one posted topic as a LitePal row. It holds the publisher, the content and any attached
 * file, the release place, permission settings, state, timestamps and uuid, plus a list of
 * comments. Callers fill the comment list through setComment. getCommentList instead reads
 * matching IMTopicComment rows straight from the database, by this topic's id, a comment type and
 * state. toString prints every field, including the comment list.
 */
package com.selranix.tini_live.entity.chat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class IMTopic extends DataSupport implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * LitePal treats a field named id as the primary key. getCommentList uses this value to find
	 * comments, so a topic that was never saved or loaded searches with 0.
	 */
	private int id; //mysql 表中的id
	private long mId; //自增长id
	private String publisher; //发布者
	private String format;
	private String fileUrl;
	private String fileType;
	private String content;
	private String action;
	private String deviceType;
	private String releaseAddress;
	private String releaseLatLng;
	private String state = "1"; //删除 ： 1 删除,状态为-2 ，默认为1
	private String uuid ;
	/**
	 * Both timestamps take the clock at construction, in milliseconds since the epoch; after that
	 * they change only through their setters.
	 */
	private long timestamp = System.currentTimeMillis();
	private long updateTimestamp = System.currentTimeMillis(); //点赞或评论的最新时间
	private int permission =1; //权限设置
	private String permissionPerson;
	private String ATWho;
	private List<IMTopicComment> comment;
	private String remarkName;//查询取得的remarkName
	private String headUrl;  //查询取得的headUrl
	/**
	 * Starts the comment list empty, so getComment does not return null and toString can call
	 * comment.toString() unless setComment later stores null.
	 */
	public IMTopic() {
		comment = new ArrayList<IMTopicComment>();
	}
		
	public String getATWho() {
		return ATWho;
	}
	public String getAction() {
		return action;
	}

	public List<IMTopicComment> getComment() {
		return comment;
	}
	
	/**
	 * Runs a fresh LitePal query on each call and ignores the comment field. It selects
	 * IMTopicComment rows whose IMTopic_id column equals this topic's id, whose commentType equals
	 * type and whose state is not "2", sorted by timestamp, oldest first. For example, with id 5
	 * and type "1002" it returns topic 5's rows of type "1002" in posting order, skipping any with
	 * state "2".
	 */
	public List<IMTopicComment> getCommentList(String type) {
		List<IMTopicComment> commentList = DataSupport.where("IMTopic_id = ? and commentType=? and state<>? ", String.valueOf(id), type, "2").order("timestamp asc").find(IMTopicComment.class);
		return commentList;
	}

	public String getContent() {
		return content;
	}

	public String getDeviceType() {
		return deviceType;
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
	public String getHeadUrl() {
		return headUrl;
	}
	public int getId() {
		return id;
	}

	public int getPermission() {
		return permission;
	}


	public String getPermissionPerson() {
		return permissionPerson;
	}

	public String getPublisher() {
		return publisher;
	}

	public String getReleaseAddress() {
		return releaseAddress;
	}

	public String getReleaseLatLng() {
		return releaseLatLng;
	}

	public String getRemarkName() {
		return remarkName;
	}

	public String getState() {
		return state;
	}
	
	public long getTimestamp() {
		return timestamp;
	}
	
	public long getUpdateTimestamp() {
		return updateTimestamp;
	}

	public String getUuid() {
		return uuid;
	}

	public long getmId() {
		return mId;
	}
    
    public void setATWho(String aTWho) {
		ATWho = aTWho;
	}
	
    public void setAction(String action) {
		this.action = action;
	}

	/**
	 * Replaces the list reference; storing null here makes toString throw a NullPointerException.
	 */
	public void setComment(List<IMTopicComment> comment) {
		this.comment = comment;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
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
    public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPermission(int permission) {
		this.permission = permission;
	}

	public void setPermissionPerson(String permissionPerson) {
		this.permissionPerson = permissionPerson;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public void setReleaseAddress(String releaseAddress) {
		this.releaseAddress = releaseAddress;
	}

	public void setReleaseLatLng(String releaseLatLng) {
		this.releaseLatLng = releaseLatLng;
	}

	public void setRemarkName(String remarkName) {
		this.remarkName = remarkName;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setUpdateTimestamp(long updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setmId(long mId) {
		this.mId = mId;
	}

	/**
	 * Calls comment.toString(), so the comment list is printed using each element's own toString.
	 */
	@Override
	public String toString() {
		return "IMTopic{" +
				"id=" + id +
				", mId=" + mId +
				", publisher='" + publisher + '\'' +
				", format='" + format + '\'' +
				", fileUrl='" + fileUrl + '\'' +
				", fileType='" + fileType + '\'' +
				", content='" + content + '\'' +
				", action='" + action + '\'' +
				", deviceType='" + deviceType + '\'' +
				", releaseAddress='" + releaseAddress + '\'' +
				", releaseLatLng='" + releaseLatLng + '\'' +
				", state='" + state + '\'' +
				", uuid='" + uuid + '\'' +
				", timestamp=" + timestamp +
				", updateTimestamp=" + updateTimestamp +
				", permission=" + permission +
				", permissionPerson='" + permissionPerson + '\'' +
				", ATWho='" + ATWho + '\'' +
				", comment=" + comment.toString() +
				", remarkName='" + remarkName + '\'' +
				", headUrl='" + headUrl + '\'' +
				'}';
	}
}
