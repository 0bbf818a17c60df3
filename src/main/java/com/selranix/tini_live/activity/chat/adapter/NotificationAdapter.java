/*
 * Shows notification messages as rows with a formatted time and text content, reusing rows through
 * a NotificationHolder. Rows are drawn in reverse list order, so the last element of the list
 * appears at the top.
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
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.util.DateUtils;

import java.util.List;

public class NotificationAdapter extends BaseAdapter{

	private Context context;
	
	private LayoutInflater inflater;
	
	private List<MessageInfo> messages;
	
	public NotificationAdapter(Context context, List<MessageInfo> messages){
		this.context = context;
		this.messages = messages;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		NotificationHolder holder;
		
		if(convertView == null){
			holder = new NotificationHolder();
			convertView = inflater.inflate(R.layout.listitem_notification, null);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_user_head);
			convertView.setTag(holder);
		}else{
			holder = (NotificationHolder) convertView.getTag();
		}
		
		// The position maps to the mirrored index: with 5 messages, position 0 reads index 4 and
		// position 4 reads index 0.
		MessageInfo message = messages.get(messages.size() - (position + 1));
		
		// The pattern gives the month and day, each followed by its Chinese marker, then the time
		// on a 24-hour clock.
		holder.timeView.setText(DateUtils.formatMillis(message.getTimestamp(), "MM月dd日 HH:mm"));
		// Content is set only for "txt" messages; for any other format the content view is left
		// unchanged.
		if(message.getFormat().equals("txt")){
			holder.contentView.setText(message.getContent());
		}
		
		return convertView;
	}

}
