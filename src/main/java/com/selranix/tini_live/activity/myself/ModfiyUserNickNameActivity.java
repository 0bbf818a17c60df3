/*
 * Edits the user's nickname. initView fills the field from userInfo, and NickNameSaveListener on
 * the floating button sends the change. On success, onResult writes the trimmed text into
 * UserPrefs and closes the screen. A progress dialog opens for every request and is dismissed in
 * onFailed.
 */
package com.selranix.tini_live.activity.myself;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.widget.EditText;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.prefs.UserPrefs;

/**
 * ClassName: ModfiyUserNickNameActivity
 * 修改用户昵称
 */
public class ModfiyUserNickNameActivity extends BaseActivity implements
        ResultListener {

    EditText nickNameEdit;
    private FloatingActionButton saveButton;

    @Override
    public void onStateChanged(int requestType) {

        showProgressDialog("提交中...");

    }

    @Override
    public void onResult(WebServiceResult result, int requestType) {
        if (result.isSuccess()) {
            // The nickname is read from the field again when the reply arrives and trimmed, so
            // stored spaces at either end are dropped.
            UserPrefs.getInstance(context).updateNickName(nickNameEdit.getText().toString().trim());
            finish();
        }
        // The server message is shown on both success and failure; on success finish() has already
        // been called.
        ToastUtil.showToast(context, result.getMessage());
    }

    @Override
    protected void initView() {
        nickNameEdit = (EditText) findViewById(R.id.met_nick_name);
        saveButton = (FloatingActionButton)findViewById(R.id.fab);
        String nickName = userInfo.getCNickName();
        if(nickName != null) {
            nickNameEdit.setText(nickName);
            // Places the cursor after the last character so the user can keep typing at the end of
            // the name.
            nickNameEdit.setSelection(nickName.length());
        } else {
            // A null nickname leaves the field empty instead of showing the text "null".
            nickNameEdit.setText("");
        }
    }

    @Override
    public void onFailed(int requestType) {
        dismissProgressDialog();
    }

    @Override
    protected void initData() {
        saveButton
                .setOnClickListener(new NickNameSaveListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name);
        setActionBarTitle("昵称", true);
        initView();
        initData();
    }

}
