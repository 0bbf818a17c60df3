/*
 * Caches the four views of one friend-request row so a recycled row skips findViewById; it also
 * keeps the adapter that created it.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FriendViewHolder {
	
	 public ImageView avatar;
     public TextView area;
     public TextView requestState;
     public TextView nickname;
     
     final FriendAdapter owner;
     
     FriendViewHolder(FriendAdapter adapter)
     {
     	this.owner = adapter;
     }
}
