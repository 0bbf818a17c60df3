/*
 * Lets the user find a friend by typing a username or by scanning a code. The search button and
 * list items are handled by separate listener classes, and a scan comes back through
 * onActivityResult as request 9001. A result with the "TINIACCTOUNT:" prefix triggers a server
 * lookup, a URL opens in WebViewActivity, and anything else is shown in a dialog. searchUser posts
 * the username to ChatApi.findFriendUrl behind a progress dialog and leaves the reply to
 * FindFriendUserCallback.
 */
package com.selranix.tini_live.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.WebViewActivity;
import com.selranix.tini_live.activity.chat.dao.RosterDao;
import com.selranix.tini_live.activity.chat.protocol.ProtocolConverter;
import com.selranix.tini_live.adapter.IconTextAdapter;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ChatApi;
import com.selranix.tini_live.util.HttpHelper;
import com.selranix.tini_live.util.NameValuePair;
import com.selranix.tini_live.util.PhoneUtil;

public class FindFriendActivity extends BaseActivity {
    EditText searchInput;
    private Button searchButton;
    private ListView resultList;
    private IconTextAdapter resultAdapter;
    RosterDao chatManager;
    ProtocolConverter friendHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_findfriend);
        setActionBarTitle("查找好友",true);
        chatManager = RosterDao.getInstance();
        friendHelper = new ProtocolConverter();
        initView();
        initData();
    }

    @Override
    protected void initView() {
        searchInput = (EditText) findViewById(R.id.et_chat_find);
        searchButton = (Button) findViewById(R.id.bt_chat_find);
        resultList = (ListView) findViewById(R.id.nslv_chat_code);
        // Icons pair by position with the chat_findfriend_code string entries; the second and
        // third entries share the same icon.
        int[] resource = new int[]{R.drawable.icon_chat_mycode,R.drawable.icon_scan_code,R.drawable.icon_scan_code};
        resultAdapter = new IconTextAdapter(context, resource,getResources().getStringArray(R.array.chat_findfriend_code));
        resultList.setAdapter(resultAdapter);
    }

    @Override
    protected void initData() {
        searchButton.setOnClickListener(new FindFriendSearchClickListener(this));
        resultList.setOnItemClickListener(new FindFriendItemClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // scan result: account code, web link or plain text
                case 9001:
                    Bundle bundle = data.getExtras();
                    String scanResult = bundle.getString("result");
                    if(scanResult.startsWith("TINIACCTOUNT:")){
                        // The prefix is removed before the lookup, so "TINIACCTOUNT:xyz" searches
                        // for "xyz".
                        searchUser(scanResult.replace("TINIACCTOUNT:",""));
                    }else{
                        if(PhoneUtil.isUrl(scanResult)){
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("URL",scanResult);
                            startActivity(intent);
                        }else{
                            showDialog("结果",scanResult, "确定", new FindFriendDismissListener(this));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Package-private so listener classes in this package can call it.
     */
    final void searchUser(String username) {
        showProgressDialog("查找中...");
        HttpHelper.postParams(ChatApi.findFriendUrl, new NameValuePair[]{new NameValuePair("username", username)}, new FindFriendUserCallback(this));
    }
}
