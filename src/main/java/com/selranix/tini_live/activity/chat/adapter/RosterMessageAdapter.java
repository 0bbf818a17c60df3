package com.selranix.tini_live.activity.chat.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.dao.MessageDao;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.util.DateUtils;
import com.selranix.tini_live.util.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * Conversation list adapter: one row per roster entry with avatar, latest message summary, time
 * and an unread badge keyed by username.
 */
public class RosterMessageAdapter extends BaseAdapter{
	
	private Context context;
	private LayoutInflater inflater;
	private List<RosterInfo> rosters;
	private Map<String, Integer> badgeCounts;
	MessageDao messageManager;
	
	public RosterMessageAdapter(List<RosterInfo> rosters, Map<String, Integer> badgeCounts, Context context){
		this.rosters = rosters;
		this.badgeCounts = badgeCounts;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.messageManager = MessageDao.getInstance();
	}
	
	/**
	 * Replaces both lists and redraws; the roster list and the badge map are kept by reference,
	 * not copied.
	 */
	public void updateData(List<RosterInfo> rosters, Map<String, Integer> badgeCounts){
		this.rosters = rosters;
		this.badgeCounts = badgeCounts;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		
		return rosters.size();
	}


	@Override
	public Object getItem(int position) {
		
		// Returns the position, not the RosterInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    RosterMessageHolder holder;
	    if(convertView == null){
	    	convertView = inflater.inflate(R.layout.listitem_message, null);
		    holder = new RosterMessageHolder();
		    holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.layout_header);
	    	holder.icon = (ImageView) convertView.findViewById(R.id.iv_header_icon);
	    	holder.messageView = (TextView) convertView.findViewById(R.id.tv_message);
	    	holder.timeView = (TextView) convertView.findViewById(R.id.tv_receive_time);
	    	holder.nicknameView = (TextView) convertView.findViewById(R.id.tv_user_nickname);
	    	holder.badgeView = new com.jauker.widget.BadgeView(context);
	    	convertView.setTag(holder);
	    }else{
	    	holder = (RosterMessageHolder) convertView.getTag();
	    }
	    
	    // The "system" account uses a fixed local icon instead of a loaded avatar.
	    if(rosters.get(position).getFriendUsername().equals("system")){
    	   holder.icon.setBackgroundResource(R.drawable.icon_guide_logo);
    	}else {
    		ImageLoader.getInstance(context).display(rosters.get(position).getFriendHeadUrl(), holder.icon);
    	}
	    
	    MessageInfo msg = messageManager.findLatestMessage(rosters.get(position).getFriendUsername());
	    // Rows with no stored message skip text, name, time and badge, so a recycled view keeps
	    // the previous row's values.
	    if(msg != null){
	    	//根据format和文件类型显示消息摘要
		    if(msg.getFormat().equals("file")){
		    	// A file type other than the three listed leaves the previous summary text in
		    	// place.
		    	if(msg.getFileType().equals("image")){
		    		holder.messageView.setText("[图片]");
		    	}else if(msg.getFileType().equals("voide")){
		    		holder.messageView.setText("[语音]");
		    	}else if(msg.getFileType().equals("media")){
		    		holder.messageView.setText("[视频]");
		    	}
		    }else if(msg.getFormat().equals("txt")){
			    holder.messageView.setText(msg.getContent());
		    }else{
		    	holder.messageView.setText("...");
		    }
		    String remarkName = rosters.get(position).getRemarkName();
		    String nickName = rosters.get(position).getFriendNickName();
		    if(remarkName == null || remarkName.equals("")){
		    	holder.nicknameView.setText(nickName);
		    }else{
		    	holder.nicknameView.setText(remarkName);
		    }
		    
		    holder.timeView.setText(DateUtils.friendlyTime(msg.getTimestamp()));
		    
		    // The username is stored under tag_first, separate from the holder tag, so click
		    // handlers can read it.
		    convertView.setTag(R.id.tag_first, rosters.get(position).getFriendUsername());
	    
		    if(badgeCounts.containsKey(rosters.get(position).getFriendUsername())){
		    	// The badge view is created with the holder, so this null check only matters if
		    	// the field was cleared elsewhere.
		    	if(holder.badgeView == null){
		    		holder.badgeView = new com.jauker.widget.BadgeView(context);
		    	}
	    		holder.badgeView.setTargetView(holder.icon);
	    	    holder.badgeView.setBadgeGravity(Gravity.RIGHT);
	    	    holder.badgeView.setBadgeMargin(0, 5, 5, 0);
			    holder.badgeView.setBadgeCount(badgeCounts.get(rosters.get(position).getFriendUsername()));
		    }else{
		    	if(holder.badgeView != null){
		    		holder.badgeView.setVisibility(View.GONE);
		    	}
		    }
	    }
	    
		return convertView;
	}

}
