/*
 * Lists friend requests with avatar, area, nickname and a request-state control. Each bind picks
 * the state text: state 3 shows a fixed label, and otherwise a LitePal query on RosterInfo by
 * friendUsername decides between an already-added label and an accept control. Only the accept
 * case attaches a FriendAcceptClickListener, which reports the row's friend to the listener set
 * through setActionListener.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.chat.FriendInfo;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.util.ImageLoader;

import java.util.List;

import org.litepal.crud.DataSupport;

public class FriendAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	List<FriendInfo> friends;
	/**
	 * Package-visible so FriendAcceptClickListener can read it at click time; it may be null, in
	 * which case clicks do nothing.
	 */
	FriendActionListener actionListener;
	private Context context;

	public FriendAdapter(Context context, List<FriendInfo> friends) {
		this.context = context;
		this.friends = friends;
		this.inflater = LayoutInflater.from(context);
	}

	public void setActionListener(FriendActionListener actionListener) {
		this.actionListener = actionListener;
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int arg0) {
		return friends.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they change when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		FriendViewHolder viewHolder;

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.listitem_requestfriend, null);
			viewHolder = new FriendViewHolder(this);
			viewHolder.avatar = (ImageView) convertView.findViewById(R.id.iv_header_icon);
			viewHolder.area = (TextView) convertView.findViewById(R.id.tv_area);
			viewHolder.requestState = (TextView) convertView.findViewById(R.id.tv_request);
			viewHolder.nickname = (TextView) convertView.findViewById(R.id.tv_user_nickname);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (FriendViewHolder) convertView.getTag();
		}
		// All fields are reset on every bind because convertView may carry another friend's data.
		ImageLoader.getInstance(this.context).display(friends.get(position).getHeadUrl(), viewHolder.avatar);
		viewHolder.area.setText(friends.get(position).getArea());
		viewHolder.nickname.setText(friends.get(position).getNickName());

		// setOnClickListener makes a view clickable again, so after this reset only rows in the
		// accept branch end up clickable.
		viewHolder.requestState.setOnClickListener(null);
		viewHolder.requestState.setClickable(false);
		// State 3 skips the roster lookup entirely.
		if (friends.get(position).getState() == 3) {
			viewHolder.requestState.setText("已发送");
			viewHolder.requestState.setTextColor(Color.BLACK);
			viewHolder.requestState.setBackgroundColor(Color.TRANSPARENT);
		}
		else {

			// Any matching local roster row means the friend is already added; a null or empty
			// result falls through to the accept control.
			List<RosterInfo> existingRosters = DataSupport.where("friendUsername=?", friends.get(position).getUserName()).find(RosterInfo.class);
			if (null != existingRosters && existingRosters.size() > 0) {
				viewHolder.requestState.setText("已添加");
				viewHolder.requestState.setTextColor(Color.BLACK);
				viewHolder.requestState.setBackgroundColor(Color.TRANSPARENT);
				// The row view carries a marker string and the friend under two tag keys for code
				// that holds the view.
				convertView.setTag(R.id.tag_first, "exits");
				convertView.setTag(R.id.tag_second, friends.get(position));

			} else {
				viewHolder.requestState.setText("同意");
				convertView.setTag(R.id.tag_first, "receiver");
				convertView.setTag(R.id.tag_second, friends.get(position));
				// Only rows that can still be accepted get a listener; any listener set earlier
				// on a recycled view is cleared above.
				viewHolder.requestState.setOnClickListener(new FriendAcceptClickListener(this, position));
			}

		}

		return convertView;
	}
}
