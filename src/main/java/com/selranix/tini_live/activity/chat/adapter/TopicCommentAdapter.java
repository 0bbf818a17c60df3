/*
 * Renders a topic's comments as rows of HTML-styled text inside a NoScrollListView. Each row holds
 * the publisher's display name in blue, then either a colon or "回复" with the replied-to
 * publisher's name, then the content. Publisher names come from RosterDao and are cached in each
 * comment's remark name after the first lookup. The content layout of each row forwards taps
 * through a CommentClickListener, which reads this adapter's listener, topic and list view fields.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.dao.RosterDao;
import com.selranix.tini_live.activity.chat.dao.TopicCommentDao;
import com.selranix.tini_live.entity.chat.IMTopic;
import com.selranix.tini_live.entity.chat.IMTopicComment;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.views.EmoticonsTextView;
import com.selranix.tini_live.views.NoScrollListView;

import java.util.List;

public class TopicCommentAdapter extends BaseAdapter{
	
	private Context context;
	private LayoutInflater inflater;
	private UserInfo currentUser;
	private List<IMTopicComment> comments;
	/**
	 * These three fields are package-private so that CommentClickListener can read them when a row
	 * is tapped.
	 */
	OnCommentClickListener listener;
	IMTopic topic;
	NoScrollListView listView;
	private TopicCommentDao topicManager;
	private RosterDao rosterManager;
	public TopicCommentAdapter(Context context, IMTopic topic, List<IMTopicComment> comments, OnCommentClickListener listener, NoScrollListView listView){
		this.comments = comments;
		this.context = context;
		this.listener = listener;
		this.topic = topic;
		this.listView = listView;
		this.inflater = LayoutInflater.from(context);
		UserPrefs userPrefs = UserPrefs.getInstance(context);
		this.currentUser = userPrefs.loadUser();
		this.topicManager = TopicCommentDao.getInstance();
		rosterManager = RosterDao.getInstance();
	}
	
	/**
	 * Adds to the shared list and then calls removeAllViews and setAdapter(this) on the list view,
	 * so the rows are built again from the updated list.
	 */
	public void addComment(IMTopicComment comment){
		this.comments.add(comment);
		listView.removeAllViews();
		listView.setAdapter(this);
	}

	@Override
	public int getCount() {
		
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentHolder holder;
		if(convertView == null){
			holder = new CommentHolder();
			convertView = inflater.inflate(R.layout.listitem_comment, null);
			holder.contentView = (EmoticonsTextView) convertView.findViewById(R.id.tv_comment_content);
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.layout_comment_content);
			convertView.setTag(holder);
		}else{
			holder = (CommentHolder) convertView.getTag();
		}
		IMTopicComment comment = comments.get(position);
		
		StringBuilder sb = new StringBuilder();
		
		// A parentId of 0 marks a top-level comment, shown as "name: content". Any other id marks
		// a reply, shown as "name回复parentName: content".
		if(comment.getParentId() == 0){
			
			// A null remark name triggers one RosterDao lookup, and the result is stored on the
			// comment so later binds of that row skip it.
			if(comment.getRemarkName() == null){
				String remarkName = rosterManager.getDisplayName(context, comment.getCommentPublisher());
				sb.append("<font color=#427fed>" + remarkName + "</font>:");
				comment.setRemarkName(remarkName);
			}else{
				sb.append("<font color=#427fed>" + comment.getRemarkName() + "</font>:");
			}
			
		}else{
			
			if(comment.getRemarkName() == null){
				String remarkName = rosterManager.getDisplayName(context, comment.getCommentPublisher());
				sb.append("<font color=#427fed>" + remarkName + "</font>");
				comment.setRemarkName(remarkName);
			}else{
				sb.append("<font color=#427fed>" + comment.getRemarkName() + "</font>");
			}
			sb.append("回复");
			// Unlike the publisher's name, the parent publisher's name is not cached and is looked
			// up on every bind.
			sb.append("<font color=#427fed>" + rosterManager.getDisplayName(context, comment.getParentPublisher()) + "</font>:");
		}
		
		sb.append(" " + comment.getContent());
		
		holder.contentView.setText(Html.fromHtml(sb.toString()));
		// A new listener is set on every bind, so a recycled row's layout always points to the
		// comment now at its position.
		holder.contentLayout.setOnClickListener(new CommentClickListener(this, comment));
		
		return convertView;
	}

}
