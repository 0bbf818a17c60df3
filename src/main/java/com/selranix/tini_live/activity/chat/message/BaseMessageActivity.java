/*
 * Provides the base for chat screens: the shared message list, adapter and input-panel views, plus
 * helpers that open or close the soft keyboard and keep the list at its newest message. onCreate
 * inflates the chat layout and then runs initView before initData. A subclass therefore assigns
 * the view fields in initView and wires listeners in initData. The view fields stay null until a
 * subclass fills them, and the helpers here dereference them.
 */
package com.selranix.tini_live.activity.chat.message;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.adapter.ChatMessageAdapter;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.views.ChatListView;
import com.selranix.tini_live.views.EmoteInputView;
import com.selranix.tini_live.views.EmoticonsEditText;
import com.selranix.tini_live.views.RecordButton;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMessageActivity extends BaseActivity implements TextWatcher, View.OnClickListener, View.OnTouchListener {

    protected ChatListView listView;
    protected TextView titleView;
    protected ChatMessageAdapter adapter;
    protected List<MessageInfo> messages = new ArrayList<>();

    protected RelativeLayout rootLayout;
    protected LinearLayout moreLayout;
    protected EmoteInputView emoteInputView;
    protected LinearLayout editorLayout;
    protected ImageButton emoteButton;
    protected ImageButton voiceButton;
    protected ImageButton moreButton;
    protected EmoticonsEditText editText;
    protected RecordButton recordButton;
    protected GridView moreGrid;
    protected ImageButton keyboardButton;
    protected ImageButton sendButton;

    protected int selectedIndex = 0;
    /**
     * This flag is true while a finger is down on the list. KeyboardLayoutListener reads it so a
     * layout change does not jump to the bottom during a drag.
     */
    protected boolean listTouched = false;

    /**
     * Closes the emoticon panel first so it and the keyboard are not open together. Focus is
     * requested before showSoftInput because the input method opens only for the focused view.
     */
    protected void showInput() {
        if (emoteInputView.isShown()) {
            emoteInputView.setVisibility(View.GONE);
        }
        editText.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }

    /**
     * HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
     */
    protected void hideKeyboard3() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Must run after rootLayout is set. Each call adds a new listener, so calling it twice
     * registers two listeners.
     */
    protected void observeLayout() {
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        initView();
        initData();
    }
}
