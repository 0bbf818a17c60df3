/*
 * Builds and shows a small popup beside a comment's anchor view, with a like-or-cancel button and
 * a comment button. Each button is wired to a click handler that dismisses the popup and then
 * calls the CommentActionListener.
 */
package com.selranix.tini_live.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.views.NoScrollListView;

/**
 * 评论弹出框辅助类
 */
public class CommentPopupHelper {
	public static void showCommentPopup(final Context context, long commentID, View v, int screenWidth,
			final CommentActionListener actionListener, final NoScrollListView likeListView,final LinearLayout itemContainer) {
		View layout = LayoutInflater.from(context).inflate(
				R.layout.pop_window_comment, null);
		TextView like = (TextView) layout.findViewById(R.id.tv_zan);
		TextView comment = (TextView) layout.findViewById(R.id.tv_comment);
		// Both buttons carry the anchor's tag, so a handler that receives the button view can read
		// the same data.
		like.setTag(v.getTag());
		comment.setTag(v.getTag());

		final PopupWindow popupWindow = new PopupWindow(layout, (int)(screenWidth / 1.6), ViewGroup.LayoutParams.WRAP_CONTENT,
				true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(false);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
		popupWindow.setAnimationStyle(R.style.popwindow_anim_style);

		int[] location = new int[2];
		v.getLocationOnScreen(location);
		// An ID of -1 shows "赞" and routes to onCommentAction; any other ID shows "取消" and routes
		// to onReplyAction with that ID.
		if (commentID == -1) {
			like.setText("赞");
			like.setOnClickListener(new ZanClickListener(popupWindow,actionListener,itemContainer));
		} else {
			like.setText("取消");
			like.setOnClickListener(new CancelCommentClickListener(popupWindow,actionListener,commentID,itemContainer));
		}
		comment.setOnClickListener(new CommentClickListener(popupWindow,actionListener,likeListView));
		// The popup sits to the left of the anchor. With screenWidth 1080 the width is 675, so an
		// anchor at x 900 gives x = 900 - 675 - 10 = 215, and y is 20 px above the anchor's top.
		popupWindow.showAtLocation(v, Gravity.NO_GRAVITY,
				location[0] - popupWindow.getWidth() - 10,
				location[1] - 20);

	}
}
