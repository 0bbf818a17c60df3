/*
 * Binds a list of FriendInfo into rows that show an avatar, a nickname and an area, with the
 * request view hidden. Rows reuse inflated views through a FriendRequestHolder in the default tag.
 * Each row also carries its FriendInfo under R.id.tag_first, so code that holds only the row view
 * can read the friend back.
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
import com.selranix.tini_live.entity.chat.FriendInfo;
import com.selranix.tini_live.util.ImageLoader;

import java.util.List;

public class FriendRequestAdapter extends BaseAdapter{
	
	private Context context;
	private LayoutInflater inflater;
	private List<FriendInfo> friends;

	public FriendRequestAdapter(Context context, List<FriendInfo> friends){
		this.context = context;
		this.friends = friends;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override		
	public int getCount() {
		
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    FriendRequestHolder holder;
	    if(convertView == null){
	    	convertView = inflater.inflate(R.layout.listitem_requestfriend, null);
		    holder = new FriendRequestHolder();
	    	holder.headIcon = (ImageView) convertView.findViewById(R.id.iv_header_icon);
	    	holder.areaView = (TextView) convertView.findViewById(R.id.tv_area);
	    	holder.requestView = (TextView) convertView.findViewById(R.id.tv_request);
	    	holder.nicknameView = (TextView) convertView.findViewById(R.id.tv_user_nickname);
	    	convertView.setTag(holder);
	    }else{
	    	holder = (FriendRequestHolder) convertView.getTag();
	    }
	    
	    //设置用户头像
		ImageLoader.getInstance(context).display(friends.get(position).getHeadUrl(), holder.headIcon);
	    holder.areaView.setText(friends.get(position).getArea());
	    holder.nicknameView.setText(friends.get(position).getNickName());
	    // GONE is set on every bind, so the view takes no space and a recycled row never shows it.
	    holder.requestView.setVisibility(View.GONE);
	    
	    // The keyed tag is separate from setTag(holder), so storing the friend does not overwrite
	    // the cached holder. It is reset on each bind, so a recycled row always points at the
	    // friend now at its position.
	    convertView.setTag(R.id.tag_first, friends.get(position));
	    
		return convertView;
	}
}
