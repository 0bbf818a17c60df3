/*
 * Click handler for the popup's like button when the comment has no ID (-1). It dismisses the
 * popup, then passes the clicked view and item container to onCommentAction.
 */
package com.selranix.tini_live.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

	final class ZanClickListener implements View.OnClickListener{
		final PopupWindow popupWindow;
		final CommentActionListener actionListener;
		final LinearLayout itemContainer;
		
		ZanClickListener(PopupWindow popupWindow,CommentActionListener actionListener,LinearLayout itemContainer){
			this.popupWindow=popupWindow;
			this.actionListener=actionListener;
			this.itemContainer=itemContainer;
		}

		@Override
		public void onClick(View v) {
			popupWindow.dismiss();// 关闭弹出框后处理点赞
			actionListener.onCommentAction(v,itemContainer);
		}
	}
