/*
 * Collects the TBao account to transfer to. TBaoAccountWatcher observes edits to the account
 * field, and TBaoTransferToTBaoConfirmListener handles the next button.
 */
package com.selranix.tini_live.activity.myself;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;

public class TBaoTransferToTBaoActivity extends BaseActivity {

	/**
	 * Package-visible so both listeners can reach the field and the button through their activity
	 * reference.
	 */
	EditText accountEdit;
	Button nextButton;

	@Override
	protected void initView() {
		accountEdit = (EditText) findViewById(R.id.et_tbao_account);
		nextButton = (Button) findViewById(R.id.btn_transfer_next);
	}

	@Override
	protected void initData() {
		accountEdit.addTextChangedListener(new TBaoAccountWatcher(this));
		nextButton.setOnClickListener(new TBaoTransferToTBaoConfirmListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tbao_transfer_to_tbao);
		setActionBarTitle("转到T宝账户", true);
		initView();
		initData();
	}

}
