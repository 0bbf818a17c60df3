/*
 * Full-width share sheet at the bottom of the screen, with two share targets and a cancel view.
 * Callers fill the public share fields through setShareData; the click listeners read those fields
 * only when tapped. The first image goes to ShareWeixinListener, the second to
 * ConfirmClickListener, and the cancel text to CancelClickListener.
 */
package com.selranix.tini_live.dialog;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.GenericDialog;
import com.selranix.tini_live.R;

public class ShareDialog extends GenericDialog {

	public ImageView weixinButton;
	public ImageView circleButton;
	private TextView cancelView;
	public String shareUrl;
	public String shareContent;
	public String shareTitle;
	public byte[] shareThumbnail;

	public ShareDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_share);

		Display d = getWindow().getWindowManager().getDefaultDisplay();

		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.width = d.getWidth();
		getWindow().setAttributes(p);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setWindowAnimations(R.style.PayWayDialogAnim);
		this.setCanceledOnTouchOutside(false);

		weixinButton = (ImageView) findViewById(R.id.iv_weixin);
		circleButton = (ImageView) findViewById(R.id.iv_circle_friends);
		cancelView = (TextView) findViewById(R.id.tv_cancel);
		weixinButton.setOnClickListener(new ShareWeixinListener(this));
		// Each listener holds this dialog, so it sees share data set after construction.
		circleButton.setOnClickListener(new ConfirmClickListener(this));
		cancelView.setOnClickListener(new CancelClickListener(this));
	}

	/**
	 * Stores the references as given; the thumbnail array is not copied, so later changes to the
	 * caller's array show up when sharing.
	 */
	public void setShareData(String url, String content, String title,
			byte[] thumbnail) {
		this.shareUrl = url;
		this.shareContent = content;
		this.shareTitle = title;
		this.shareThumbnail = thumbnail;
	}

}
