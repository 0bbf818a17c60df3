/*
 * Callback contract that the comment popup's click handlers call after dismissing it, passing the
 * clicked view and the target container or list.
 */
package com.selranix.tini_live.dialog;

import android.view.View;
import android.widget.LinearLayout;

import com.selranix.tini_live.views.NoScrollListView;

public interface CommentActionListener{
		public void onCommentAction(View v,LinearLayout itemContainer);
		public void onListAction(View v,NoScrollListView likeList);
		public void onReplyAction(View v,String replyID,LinearLayout itemContainer);
	}
