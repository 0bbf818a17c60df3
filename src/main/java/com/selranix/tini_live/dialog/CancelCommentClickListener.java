/*
 * Click handler for the popup's like button when the comment has an ID. It dismisses the popup
 * first, then passes the clicked view, the ID as a string and the item container to onReplyAction.
 */
package com.selranix.tini_live.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

	final class CancelCommentClickListener implements View.OnClickListener{
		final PopupWindow popupWindow;
		final CommentActionListener actionListener;
		final long commentID;
		final LinearLayout itemContainer;
		
		CancelCommentClickListener(PopupWindow popupWindow,CommentActionListener actionListener,long commentID,LinearLayout itemContainer){
			this.popupWindow=popupWindow;
			this.actionListener=actionListener;
			this.commentID=commentID;
			this.itemContainer=itemContainer;
		}

		@Override
		public void onClick(View v) {
			popupWindow.dismiss();// 关闭弹出框后处理取消点赞
			actionListener.onReplyAction(v,String.valueOf(commentID),itemContainer);
		}
}
