/*
 * Runs a one-to-one chat screen. It loads the stored conversation with one friend, shows it
 * through ChatMessageAdapter, sends text over the push connection and sends pictures or voice
 * recordings by HTTP upload. Each outgoing message is saved, added to the list as "PROCEED",
 * tracked by uuid in pendingMessages and sendResults, and given its own Timer timeout. Upload
 * callbacks, push callbacks or TimeoutHandler later settle its state. Incoming messages and push
 * results reach this screen only while it is resumed and registered with ChatEventHandler. The
 * input bar switches between text, voice, emoticon and extra-actions modes by toggling view
 * visibility.
 */
package com.selranix.tini_live.activity.chat.message;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranix.cim.sdk.android.CIMPushManager;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.adapter.ChatMessageAdapter;
import com.selranix.tini_live.activity.chat.adapter.FunctionModuleAdapter;
import com.selranix.tini_live.activity.chat.im.ChatEventHandler;
import com.selranix.tini_live.activity.chat.dao.MessageDao;
import com.selranix.tini_live.activity.chat.dao.RosterDao;
import com.selranix.tini_live.activity.chat.callback.MessageListener;
import com.selranix.tini_live.net.StoragePaths;
import com.selranix.tini_live.api.ChatApi;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.util.BitmapUtils;
import com.selranix.tini_live.util.HttpHelper;
import com.selranix.tini_live.util.NameValuePair;
import com.selranix.tini_live.util.StorageUtils;
import com.selranix.tini_live.views.ChatListView;
import com.selranix.tini_live.views.EmoteInputView;
import com.selranix.tini_live.views.EmoticonsEditText;
import com.selranix.tini_live.views.RecordButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class ChatActivity extends BaseMessageActivity implements MessageListener {

    /**
     * This is the base send timeout in milliseconds. A text message waits 5000 ms for a result,
     * and a file message waits four times as long, 20000 ms.
     */
    private int timeoutMillis = 5000;

    /**
     * Icons and labels for the extra-actions grid, paired by index. MoreItemClickListener treats
     * position 0 as picking an image and position 1 as taking a photo, so this order must match
     * it.
     */
    private int[] moreIcons = new int[]{R.drawable.ic_chat_more_image, R.drawable.ic_chat_more_camera};
    private String[] moreLabels = new String[]{"图片", "拍照"};

    private RosterDao rosterManager;
    MessageDao messageManager;
    private String senderAccount;
    private String receiverAccount;
    private String friendDisplayName;
    private String friendHeadUrl;

    /**
     * Holds the photo path, set by MoreItemClickListener before the camera starts.
     * onActivityResult falls back to the copy in settings when this field is null or empty.
     */
    String cameraImagePath;

    /**
     * Maps each message sent from this screen and still awaiting a result to its uuid. The values
     * are the same objects given to the adapter, which is how lastIndexOf finds their rows again.
     */
    private Map<String, MessageInfo> pendingMessages = new HashMap<>();
    /**
     * Records per uuid whether the send has succeeded, false while pending. SendTimeoutTask reads
     * it from a Timer thread. The entry is removed there on success, or by TimeoutHandler on
     * timeout.
     */
    Map<String, Boolean> sendResults = new HashMap<>();

    /**
     * Built with the activity on the main thread, so timeout messages posted from Timer threads
     * are handled where views may be changed.
     */
    Handler timeoutHandler = new TimeoutHandler(this);

    /**
     * Each call starts its own Timer, which runs the task once after millis. That is 5000 ms for
     * text and 4 × 5000 = 20000 ms for files.
     */
    private void scheduleTimeout(int millis, String uuid) {
        Timer timer = new Timer();
        TimerTask task = new SendTimeoutTask(this, uuid);
        timer.schedule(task, millis);
    }

    /**
     * 更新消息状态
     *
     * @param info
     * @param state
     * FAIL:发送失败
     * SUCCEE:发送成功
     * PROCEED:发送中
     */
    void updateMessageState(MessageInfo info, String state) {
        // A null info, such as when TimeoutHandler finds no stored message for the uuid, changes
        // nothing.
        if (info != null) {
            // Any state other than "FAIL" is recorded as success, including "PROCEED".
            if(state.equals("FAIL")){
                sendResults.put(info.getUuid(), false);
            } else {
                sendResults.put(info.getUuid(), true);
            }

            info.setMessageState(state);
            // Writes the new state to every stored row with this uuid.
            info.updateAll("uuid=?", info.getUuid());

            // The row is found through the pending entry, not through info, because info may be a
            // separate copy loaded from the database, as TimeoutHandler passes. If the uuid is no
            // longer pending, the key is null and normally matches no row, though the database
            // write above has already happened.
            MessageInfo oldInfo = pendingMessages.get(info.getUuid());
            int index = adapter.getData().lastIndexOf(oldInfo);
            if(index != -1){
                MessageInfo oldobj = (MessageInfo) adapter.getData().get(index);
                oldobj.setMessageState(state);
            }
            pendingMessages.remove(info.getUuid());
            adapter.notifyDataSetChanged();
            listView.setSelection(listView.getBottom());
        }
    }

    /**
     * Creates, stores and shows a file message, then uploads the file with the message fields as
     * form values. ImageUploadCallback reports the outcome through updateMessageState. fileSize is
     * stored as the message content: photos pass "" and voice recordings pass the recorder's
     * number.
     */
    void sendFileMessage(String fileLocalPath, String fileName, String fileSize, String fileType) {
        MessageInfo messageInfo = new MessageInfo();

        messageInfo.setUuid(UUID.randomUUID().toString());
        messageInfo.setType("0");
        messageInfo.setTitle(fileName);
        messageInfo.setTimestamp(System.currentTimeMillis());
        messageInfo.setActionType("SEND");
        messageInfo.setContent(fileSize);
        messageInfo.setFileType(fileType);
        messageInfo.setFormat("file");
        messageInfo.setSender(senderAccount);
        messageInfo.setReceiver(receiverAccount);
        messageInfo.setState(MessageDao.STATE_READ);
        messageInfo.setMessageState("PROCEED");
        messageInfo.setLocalFilePath(fileLocalPath);

        // The message is saved and entered in sendResults and pendingMessages before the upload
        // starts, so an early callback or timeout can find it.
        messageManager.saveMessage(messageInfo);

        sendResults.put(messageInfo.getUuid(), false);
        pendingMessages.put(messageInfo.getUuid(), messageInfo);
        adapter.addMessage(messageInfo);

        listView.setSelection(listView.getBottom() - 1);

        // Records the send time on the friend's roster entry.
        RosterInfo rosterInfo = messageInfo.getRosterInfo();
        rosterInfo.setLastContactTimeStamp(System.currentTimeMillis());
        rosterManager.updateRoster(rosterInfo);

        // If sendResults still holds false for this uuid after 20000 ms, the timeout marks the
        // message "FAIL".
        scheduleTimeout(4 * timeoutMillis, messageInfo.getUuid());

        File f = new File(fileLocalPath);

        HttpHelper.uploads().upload(ChatApi.chatUrl, fileType, f, new NameValuePair[]{
                new NameValuePair("receiver", messageInfo.getReceiver()),
                new NameValuePair("sender", messageInfo.getSender()),
                new NameValuePair("uuid", messageInfo.getUuid()),
                new NameValuePair("type", messageInfo.getType()),
                new NameValuePair("title", messageInfo.getTitle()),
                new NameValuePair("fileType", messageInfo.getFileType()),
                new NameValuePair("format", messageInfo.getFormat()),
                new NameValuePair("content", messageInfo.getContent())
        }, new ImageUploadCallback(this, messageInfo), this);
    }

    /**
     * Needs friendDisplayName, friendHeadUrl and messages set first, so onCreate calls it last.
     * The adapter shares the messages list, and the user's own head path comes from settings,
     * defaulting to "".
     */
    private void initChatList() {
        setActionBarTitle(friendDisplayName, true);
        emoteInputView.setEditText(editText);
        adapter = new ChatMessageAdapter(application, this, messages, settings.getString("HeadPath", ""), friendHeadUrl);
        listView.setAdapter(adapter);
    }

    @Override
    public void onMessageAdded(MessageInfo messageInfo) {
        // Only messages from the friend in this conversation are handled. Each one has its stored
        // state updated, is appended, and the list moves to the end.
        if (messageInfo.getSender().equals(this.receiverAccount)) {
            messageManager.updateState(messageInfo);
            adapter.addMessage(messageInfo);
            listView.setSelection(messages.size());
        }

    }

    @Override
    public void onMessagesLoaded(List<MessageInfo> messages) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 不需要实现
    }

    /**
     * Called from BaseMessageActivity.onCreate before initData. It finds every input-panel view
     * and fills the extra-actions grid from moreIcons and moreLabels.
     */
    @Override
    protected void initView() {
        rootLayout = (RelativeLayout) findViewById(R.id.chat_root_layout);
        editorLayout = (LinearLayout) findViewById(R.id.chat_layout_editor);
        titleView = (TextView) findViewById(android.R.id.title);
        listView = (ChatListView) findViewById(R.id.chat_clv_list);
        emoteInputView = (EmoteInputView) findViewById(R.id.chat_eiv_inputview);
        voiceButton = (ImageButton) findViewById(R.id.chat_textditor_ib_voice);
        keyboardButton = (ImageButton) findViewById(R.id.chat_textditor_ib_keyboard);
        sendButton = (ImageButton) findViewById(R.id.chat_textditor_btn_send);
        editText = (EmoticonsEditText) findViewById(R.id.chat_textditor_eet_editer);
        recordButton = (RecordButton) findViewById(R.id.chat_textditor_bt_voice);
        moreButton = (ImageButton) findViewById(R.id.chat_textditor_ib_more);
        emoteButton = (ImageButton) findViewById(R.id.chat_textditor_ib_emote);
        moreLayout = (LinearLayout) findViewById(R.id.layout_chat_more);
        moreGrid = (GridView) findViewById(R.id.chat_gv_more);

        // A transparent selector removes the default highlight on grid items.
        moreGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        FunctionModuleAdapter fmAdapter = new FunctionModuleAdapter(this, moreIcons, moreLabels);
        moreGrid.setAdapter(fmAdapter);
    }


    @Override
    public void onMessageSent(String msgId) {
        MessageInfo params = pendingMessages.get(msgId);
        if (params != null) {
            updateMessageState(params, "FAIL");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 不需要实现
    }

    /**
     * Makes this activity the click, text and touch listener for the input widgets, so onClick and
     * onTouch branch on view id. observeLayout can run here because initView has already set
     * rootLayout.
     */
    @Override
    protected void initData() {
        keyboardButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        editText.addTextChangedListener(this);
        editText.setOnTouchListener(this);
        voiceButton.setOnClickListener(this);
        emoteButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        observeLayout();
        listView.setOnTouchListener(this);
        recordButton.setRecordListener(new VoiceRecordListener(this));
        moreGrid.setOnItemClickListener(new MoreItemClickListener(this));
    }

    @Override
    public void onMessageFailed(String msgId) {
        // Only messages this screen is tracking are updated; these handlers set the state without
        // saving it to the database.
        // A message no longer pending was already settled, and is left as it is.
        if (sendResults.containsKey(msgId) && pendingMessages.containsKey(msgId)) {
            MessageInfo info = pendingMessages.get(msgId);
            int index = adapter.getData().lastIndexOf(info);
            MessageInfo oldObj = (MessageInfo) adapter.getData().get(index);
            oldObj.setMessageState("SUCCEE");
            pendingMessages.remove(msgId);
            adapter.notifyDataSetChanged();
            listView.setSelection(listView.getBottom());
            sendResults.put(msgId, true);
        }
    }

    @Override
    public void onMessageRead(String msgId) {
        if (sendResults.containsKey(msgId) && pendingMessages.containsKey(msgId)) {
            MessageInfo info = pendingMessages.get(msgId);
            int index = adapter.getData().lastIndexOf(info);
            MessageInfo oldObj = (MessageInfo) adapter.getData().get(index);
            oldObj.setMessageState("FAIL");
            pendingMessages.remove(msgId);
            adapter.notifyDataSetChanged();
            listView.setSelection(listView.getBottom());
            sendResults.put(msgId, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 9001:
                    if (resultCode == RESULT_OK) {
                        // A recreated activity starts with this field null, so the path saved in
                        // settings before the camera started is used instead.
                        if (cameraImagePath == null || cameraImagePath.equals("")) {
                            cameraImagePath = settings.getString("CameraPathTemp", "");
                        }
                        BitmapUtils.compressImageFile(new File(cameraImagePath), this);
                        sendFileMessage(cameraImagePath, "", "", "image");
                    }
                    break;
                case 9002:
                    if (resultCode == RESULT_OK) {
                        Bitmap b = null;
                        // The image arrives either as a bitmap in the "data" extra or as a content
                        // URI. If loading fails, b stays null and nothing is sent.
                        if (data.getExtras() == null) {
                            if (data.getData() != null) {
                                try {
                                    b = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            b = (Bitmap) data.getExtras().get("data");
                        }

                        if (b != null) {
                            // The bitmap is written to a new uniquely named JPEG in the image
                            // directory, so it can be uploaded from a file path like a camera
                            // photo.
                            String localFileName = StoragePaths.imageDir + UUID.randomUUID().toString() + ".jpg";
                            StorageUtils.saveBitmapAsJpeg(localFileName, b);
                            sendFileMessage(localFileName, "", "", "image");
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (emoteInputView.isShown()) {
            keyboardButton.setVisibility(View.GONE);
            emoteInputView.setVisibility(View.GONE);
        } else if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
            keyboardButton.setVisibility(View.VISIBLE);
            hideKeyboard3();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves all input-bar buttons and picks the action by view id.
        switch (v.getId()) {
            // Switches between the emoticon panel and the keyboard, closing the extra-actions
            // panel either way.
            case R.id.chat_textditor_ib_emote:
                if (emoteInputView.isShown()) {
                    emoteInputView.setVisibility(View.GONE);
                    moreLayout.setVisibility(View.GONE);
                    showInput();
                } else {
                    hideKeyboard3();
                    emoteInputView.setVisibility(View.VISIBLE);
                    moreLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.chat_textditor_btn_send:
                // The text is trimmed, so input of only spaces is not sent. Clearing the field
                // triggers onTextChanged, which brings back the extra-actions button.
                String str = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    editText.setText(null);
                    MessageInfo messageInfo = new MessageInfo();
                    messageInfo.setUuid(UUID.randomUUID().toString());
                    messageInfo.setType("0");
                    messageInfo.setTimestamp(System.currentTimeMillis());
                    messageInfo.setActionType("SEND");
                    messageInfo.setContent(str);
                    messageInfo.setFormat("txt");
                    messageInfo.setSender(senderAccount);
                    messageInfo.setReceiver(receiverAccount);
                    messageInfo.setState(MessageDao.STATE_READ);
                    messageInfo.setMessageState("PROCEED");
                    messageInfo.setLocalFilePath("");
                    messageInfo.setFileType("");
                    messageInfo.setFileUrl("");
                    messageInfo.setTitle("");

                    // Follows the same order as sendFileMessage: stored, tracked as pending with
                    // result false, and then sent, but with a 5000 ms timeout instead of 20000.
                    messageManager.saveMessage(messageInfo);
                    sendResults.put(messageInfo.getUuid(), false);
                    pendingMessages.put(messageInfo.getUuid(), messageInfo);
                    adapter.addMessage(messageInfo);
                    listView.setSelection(listView.getBottom() - 1);
                    RosterInfo rosterInfo = messageInfo.getRosterInfo();
                    rosterInfo.setLastContactTimeStamp(System.currentTimeMillis());
                    rosterManager.updateRoster(rosterInfo);

                    scheduleTimeout(this.timeoutMillis, messageInfo.getUuid());

                    // The message goes out over the push connection as a protocol message built
                    // from the stored record. Its result arrives later through the MessageListener
                    // callbacks, but only while this screen is resumed.
                    CIMPushManager.sendMessage(context, messageManager.toProtoMessage(messageInfo));
                }

                break;
            // Voice mode swaps the editor and emoticon button for the record button and shows the
            // keyboard button as the way back. Both panels and the keyboard are closed.
            case R.id.chat_textditor_ib_voice:
                voiceButton.setVisibility(View.GONE);
                recordButton.setVisibility(View.VISIBLE);
                keyboardButton.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
                emoteButton.setVisibility(View.GONE);
                moreLayout.setVisibility(View.GONE);
                emoteInputView.setVisibility(View.GONE);
                hideKeyboard3();
                break;
            // Reverses voice mode: the editor, voice and emoticon buttons return and the keyboard
            // opens.
            case R.id.chat_textditor_ib_keyboard:
                keyboardButton.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
                voiceButton.setVisibility(View.VISIBLE);

                recordButton.setVisibility(View.GONE);
                emoteButton.setVisibility(View.VISIBLE);
                moreLayout.setVisibility(View.GONE);
                emoteInputView.setVisibility(View.GONE);
                showInput();
                break;
            // Toggles the extra-actions panel. Opening it closes the keyboard and the emoticon
            // panel.
            case R.id.chat_textditor_ib_more:
                if (moreLayout.isShown()) {
                    moreLayout.setVisibility(View.GONE);
                } else {
                    hideKeyboard3();
                    emoteInputView.setVisibility(View.GONE);
                    moreLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has already run initView and initData. The conversation data is loaded
        // afterwards, and initChatList runs last, once the adapter's inputs are ready.
        super.onCreate(savedInstanceState);
        rosterManager = RosterDao.getInstance();

        messageManager = MessageDao.getInstance();

        // The friend's account comes from the "Account" extra. If no roster entry matches,
        // senderAccount, the display name and the head URL stay null.
        this.receiverAccount = getIntent().getStringExtra("Account");

        RosterInfo rosterInfo = rosterManager.findByFriendUsername(this.receiverAccount);
        if (rosterInfo != null) {
            this.senderAccount = rosterInfo.getMyUsername();
            // Display: 备注名称优先，如果没有，显示好友昵称
            if (rosterInfo.getRemarkName() == null || rosterInfo.getRemarkName().equals("")) {
                this.friendDisplayName = rosterInfo.getFriendNickName();
            } else {
                this.friendDisplayName = rosterInfo.getRemarkName();
            }

            this.friendHeadUrl = rosterInfo.getFriendHeadUrl();
        }

        List<MessageInfo> oldMessages = messageManager.listRecentMessages(this.receiverAccount, "-1");

        messageManager.markSenderRead(this.receiverAccount);
        messages.addAll(oldMessages);

        initChatList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first Back press with either panel open closes both panels. It returns without calling
        // the superclass, which skips the default back handling and so onBackPressed. Repeated key
        // events fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 判断更多按钮是否可见
            if (moreLayout.getVisibility() == View.VISIBLE || emoteInputView.getVisibility() == View.VISIBLE) {
                moreLayout.setVisibility(View.GONE);
                emoteInputView.setVisibility(View.GONE);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listener is set only between onResume and onPause, so incoming messages and push
        // results arriving while the screen is hidden are not applied here.
        ChatEventHandler.setChatMessageListener((MessageListener)null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatEventHandler.setChatMessageListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty input shows the extra-actions button; any text shows the send button in its place.
        if (TextUtils.isEmpty(s)) {
            sendButton.setVisibility(View.GONE);
            moreButton.setVisibility(View.VISIBLE);
        } else {
            sendButton.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // listener's callback function is invoked when the control is touched
        if (v.getId() == R.id.chat_textditor_eet_editer) {
            // Touching the editor closes both panels, opens the keyboard and scrolls to the newest
            // message.
            emoteInputView.setVisibility(View.GONE);
            moreLayout.setVisibility(View.GONE);
            showInput();
            listView.setSelection(listView.getBottom());// Scroll to bottom
        }
        if (v.getId() == R.id.chat_clv_list) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Finger touch listView
                    listTouched = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // Finger leave listView
                    listTouched = false;
                    break;
                default:
                    break;
            }
        }

        return false;
    }
}
