/*
 * Shows one emoticon image per cell from a list of emote keys. The superclass holds the list and
 * provides the inflater and getItem. Rows reuse inflated views through an EmoteHolder in the
 * view's tag.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selranix.tini_live.BaseApplication;
import com.selranix.tini_live.CarInfoItemClickListener;
import com.selranix.tini_live.R;

import java.util.List;

public class EmoteAdapter extends CarInfoItemClickListener{

	public EmoteAdapter(Context context, List<String> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EmoteHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.listitem_emote, null);
			holder = new EmoteHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.emote_item_iv_image);
			convertView.setTag(holder);
		}else{
			holder = (EmoteHolder) convertView.getTag();
		}
		
	    String emotePinyin = (String) getItem(position);
	    // The key at this position is mapped to a drawable resource id through
	    // BaseApplication.emojiResIds, and that id is set on the recycled or new image view.
	    int emoteResource = BaseApplication.emojiResIds.get(emotePinyin);
	    holder.imageView.setImageResource(emoteResource);
	
		return convertView;
	}

}
