/*
 * Transparent loading dialog that outside touches cannot close. It shows a frame animation:
 * onCreate inflates the layout, sets the animation drawable as the image's background and posts
 * the start call to the image view.
 */
package com.selranix.tini_live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.selranix.tini_live.R;

public class LoadingDialog extends Dialog {
	private int loadingIcon = R.drawable.dialog_running;
	AnimationDrawable animation;
	private ImageView loadingView;

	public LoadingDialog(Context context) {
		super(context, R.style.dialog_transparent);
		setCanceledOnTouchOutside(false);
	}
	private void startLoading() {
		// 下面的方法用来启动动画
		loadingView.setBackgroundResource(loadingIcon);
		// The cast holds only if the drawable resource is an animation drawable; any other kind
		// throws ClassCastException here.
		animation = (AnimationDrawable) loadingView.getBackground();
		// The posted runnable reads the animation field, so that field must be assigned first, as
		// on the line above.
		loadingView.post(new LoadingAnimStarter(this));
	}
	private void initView() {
		setContentView(R.layout.dialog_running);
		loadingView = (ImageView) findViewById(R.id.loadingIv);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		// initView must run first, because startLoading uses the image view that initView looks
		// up.
		startLoading();
	}
}
