/*
 * Shows every key of BaseApplication.emojiKeys in a seven-column grid. Once setEditText has bound
 * a field, a tapped key is inserted into that field at its cursor.
 */
package com.selranix.tini_live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.selranix.tini_live.BaseApplication;
import com.selranix.tini_live.activity.chat.adapter.EmoteAdapter;

/**
 * The emoji panel under a chat input: a grid of every emoji of BaseApplication's tables; a tap puts
 * its key into the bound EmoticonsEditText.
 */
public class EmoteInputView extends LinearLayout implements AdapterView.OnItemClickListener {
	/**
	 * Null until setEditText is called, and taps before that are ignored.
	 */
	private EmoticonsEditText editText;

	public EmoteInputView(Context context) {
		this(context, null);
	}

	public EmoteInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		GridView grid = new GridView(context);
		grid.setNumColumns(7);
		grid.setAdapter(new EmoteAdapter(context, BaseApplication.emojiKeys));
		grid.setOnItemClickListener(this);
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setEditText(EmoticonsEditText editText) {
		this.editText = editText;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (editText != null) {
			// The grid's adapter is built from this same list, so a grid position indexes straight
			// into emojiKeys.
			editText.insertEmoticon(BaseApplication.emojiKeys.get(position));
		}
	}
}
