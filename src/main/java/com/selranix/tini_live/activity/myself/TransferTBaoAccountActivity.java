/*
 * Transfer form for one target TBao user, received as a serialized TransferTBaoUserInfo under the
 * "UserInfo" extra. initView fills in the name, phone and avatar from it. initData attaches
 * TransferAmountWatcher to the amount field and TransferSubmitClickListener to the transfer
 * button.
 */
package com.selranix.tini_live.activity.myself;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.TransferTBaoUserInfo;
import com.selranix.tini_live.util.ImageLoader;
import com.selranix.tini_live.views.CircleImageView;

/**
 * 转账界面
 */
public class TransferTBaoAccountActivity extends BaseActivity {
	private CircleImageView avatarView;
	private TextView nameView;
	private TextView phoneView;
	/**
	 * Package-visible fields let the amount watcher and the submit listener read the inputs, the
	 * button and the target user.
	 */
	EditText moneyEdit;
	EditText tipEdit;
	private LinearLayout successLayout;

	Button transferButton;
	TransferTBaoUserInfo targetUserInfo;

	@Override
	protected void initView() {
		avatarView = (CircleImageView) findViewById(R.id.iv_user_avatar);
		nameView = (TextView) findViewById(R.id.tv_tbao_name);
		phoneView = (TextView) findViewById(R.id.tv_tbao_phone_num);
		moneyEdit = (EditText) findViewById(R.id.tv_transfer_money);
		tipEdit = (EditText) findViewById(R.id.tv_transfer_tip);
		transferButton = (Button) findViewById(R.id.btn_transfer);
		successLayout = (LinearLayout) findViewById(R.id.layout_transfer_successful);
		// The extra is required, because its getters are called at once without a null check.
		targetUserInfo = (TransferTBaoUserInfo) getIntent().getSerializableExtra("UserInfo");
		nameView.setText(targetUserInfo.getRealName());
		phoneView.setText(targetUserInfo.getUserName());
		ImageLoader.getInstance(context).display(targetUserInfo.getUrl(), avatarView);
	}

	@Override
	protected void initData() {
		moneyEdit.addTextChangedListener(new TransferAmountWatcher(this));
		transferButton.setOnClickListener(new TransferSubmitClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer_tbao_account);
		setActionBarTitle("转到T宝账户", true);
		initView();
		initData();
	}
}
