/*
 * Supplies list rows for topic comments. Each row shows the publisher's avatar and display name,
 * the comment text, a relative time and the first image of the commented topic. Rows reuse
 * inflated views through a CircleMessageHolder kept in the view's tag. Names are found in
 * RosterDao by publisher username, and the chosen name is written back into the comment through
 * setRemarkName, so binding a row also changes the list items.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.dao.RosterDao;
import com.selranix.tini_live.entity.chat.IMTopic;
import com.selranix.tini_live.entity.chat.IMTopicComment;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.util.ImageLoader;
import com.selranix.tini_live.util.DateUtils;
import com.selranix.tini_live.views.EmoticonsTextView;

import java.util.List;

public class CircleMessageAdapter extends BaseAdapter{
	
	private Context context;
	private LayoutInflater inflater;
	private List<IMTopicComment> comments;
	private RosterDao rosterManager;

	/**
	 * The list is kept by reference, so later changes to it show once the adapter is notified.
	 */
	public CircleMessageAdapter(Context context, List<IMTopicComment> comments){
		this.context = context;
		this.comments = comments;
		this.inflater = LayoutInflater.from(context);
		this.rosterManager = RosterDao.getInstance();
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
		
		// The position doubles as the id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CircleMessageHolder holder;
		// A null convertView means there is no recycled row, so the layout is inflated and its
		// child views are cached in a holder; later binds skip findViewById.
		if(convertView == null){
			holder = new CircleMessageHolder();
			convertView = inflater.inflate(R.layout.listitem_circle_message, null);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_user_head);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_username);
			holder.contentView = (EmoticonsTextView) convertView.findViewById(R.id.tv_release_content);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_release_time);
			holder.contentImage = (ImageView) convertView.findViewById(R.id.iv_content_image);
			convertView.setTag(holder);
		}else{
			holder = (CircleMessageHolder) convertView.getTag();
		}
		IMTopicComment comment = comments.get(position);
		
		RosterInfo roster = rosterManager.findByFriendUsername(comment.getCommentPublisher());
		// When there is no roster entry, the raw publisher username is shown and also stored as
		// the name.
		if(roster != null){
			ImageLoader.getInstance(context).display(roster.getFriendHeadUrl(), holder.avatarView);

			// A non-empty remark name wins over the nickname, and both null and "" fall back to
			// the nickname.
			if(roster.getRemarkName() != null && !roster.getRemarkName().equals("")){
				holder.nameView.setText(roster.getRemarkName());
				comment.setRemarkName(roster.getRemarkName());
			}else{
				holder.nameView.setText(roster.getFriendNickName());
				comment.setRemarkName(roster.getFriendNickName());
			}
		}else{
			holder.nameView.setText(comment.getCommentPublisher());
			comment.setRemarkName(comment.getCommentPublisher());
		}


		holder.contentView.setText(comment.getContent());
		holder.timeView.setText(DateUtils.friendlyTime(comment.getTimestamp()));
		
		IMTopic topic = comment.getTopic();
		if(topic != null){
			String fileUrl = topic.getFileUrl();
			// split(",") always returns at least one element, so fileUrls[0] is the first URL, or
			// the whole string if there is no comma; for "a.jpg,b.jpg" only a.jpg is shown.
			String[] fileUrls = fileUrl.split(",");
			if(fileUrls != null && fileUrls.length > 0){
				ImageLoader.getInstance(context).display(fileUrls[0], holder.contentImage);
			}
		}
		
		return convertView;
	}

}
