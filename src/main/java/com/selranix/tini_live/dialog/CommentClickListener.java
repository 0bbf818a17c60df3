/*
 * Click handler for the popup's comment button. It dismisses the popup, then passes the clicked
 * view and the like list view given at construction to onListAction.
 */
package com.selranix.tini_live.dialog;

import android.view.View;
import android.widget.PopupWindow;

import com.selranix.tini_live.views.NoScrollListView;

final class CommentClickListener implements View.OnClickListener{
	final PopupWindow popupWindow;
	final CommentActionListener actionListener;
	final NoScrollListView likeListView;
	
	CommentClickListener(PopupWindow popupWindow,CommentActionListener actionListener,NoScrollListView likeListView){
		this.popupWindow=popupWindow;
		this.actionListener=actionListener;
		this.likeListView=likeListView;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		actionListener.onListAction(v,likeListView);
	}
	
}
