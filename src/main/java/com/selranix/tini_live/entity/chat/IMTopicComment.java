/*
 * Models one like or comment on a topic as a LitePal row, tied to its IMTopic through the topic
 * field. A comment can point to another comment through parentId and parentPublisher; parentId
 * starts at 0. IMTopic.getCommentList reads these rows back by topic, type and state, oldest
 * first.
 */
package com.selranix.tini_live.entity.chat;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class IMTopicComment extends DataSupport implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private int id;
	private long mId; //自增长id
	private String commentPublisher; //发布者
	private String content;
	private long parentId=0;
	private String uuid;
	private String state="1";
	private String commentType = "1001"; //1001 表示 点赞; 1002表示 评论
	private long timestamp=System.currentTimeMillis();
	private long updateTimestamp=System.currentTimeMillis(); // 点赞或评论的最新时间
	private String parentPublisher;
	/**
	 * This many-to-one link gives the table the IMTopic_id column that IMTopic.getCommentList
	 * filters on.
	 */
	private IMTopic topic;
    /**
     * Public and null by default, so callers can set it directly without setRemarkName.
     */
    public String remarkName=null; //查询取得的remarkName
	
	/**
	 * Leaves every field at its declared default: state "1", commentType "1001", parentId 0 and
	 * both timestamps at construction time.
	 */
	public IMTopicComment() {
		
	}
	/**
	 * Takes parentId as a boxed Long and unboxes it into the long field, so passing null throws a
	 * NullPointerException. id, mId, the timestamps and remarkName keep their defaults.
	 */
	public IMTopicComment(String commentPublisher, String content, Long parentId,
			String parentPublisher, String uuid, String state,
			String commentType,IMTopic topic) {
		super();
		this.commentPublisher = commentPublisher;
		this.content = content;
		this.parentId = parentId;
		this.parentPublisher = parentPublisher;
		this.uuid = uuid;
		this.state = state;
		this.commentType = commentType;
		this.topic=topic;
	}
	public String getCommentPublisher() {
		return commentPublisher;
	}
	public String getCommentType() {
		return commentType;
	}
	public String getContent() {
		return content;
	}
	public int getId() {
		return id;
	}
	public long getParentId() {
		return parentId;
	}
	public String getParentPublisher() {
		return parentPublisher;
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
    public IMTopic getTopic() {
		return topic;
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
	public void setCommentPublisher(String commentPublisher) {
		this.commentPublisher = commentPublisher;
	}
	public void setCommentType(String commentType) {
		this.commentType = commentType;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setParentId(long parentId) {
		this.parentId = parentId;
	}
	public void setParentPublisher(String parentPublisher) {
		this.parentPublisher = parentPublisher;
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
	public void setTopic(IMTopic topic) {
		this.topic = topic;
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
	 * Leaves out topic, so printing a comment does not also print its topic, whose own toString
	 * prints its comment list.
	 */
	@Override
	public String toString() {
		return "IMTopicComment{" +
				"id=" + id +
				", mId=" + mId +
				", commentPublisher='" + commentPublisher + '\'' +
				", content='" + content + '\'' +
				", parentId=" + parentId +
				", uuid='" + uuid + '\'' +
				", state='" + state + '\'' +
				", commentType='" + commentType + '\'' +
				", timestamp=" + timestamp +
				", updateTimestamp=" + updateTimestamp +
				", parentPublisher='" + parentPublisher + '\'' +
				", remarkName='" + remarkName + '\'' +
				'}';
	}
}
