/*
 * Runs a clothing price search when the keyboard's search action fires on LaundryPriceActivity's
 * search box. It sends the trimmed text to TiniApi with the activity as listener and
 * searchRequestCode, so the activity can tell this reply apart from its other requests.
 */
package com.selranix.tini_live.activity.washclothes;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.net.ToastUtil;

import java.util.HashMap;

class PriceSearchEditorActionListener implements TextView.OnEditorActionListener
{
	private final LaundryPriceActivity activity;

	PriceSearchEditorActionListener(LaundryPriceActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		// Other editor actions return false, so their default handling still applies.
		boolean flag = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH)
		{
			// An empty search only shows a toast.
			if (activity.searchEdit.getText().toString().trim().length() == 0)
			{
				ToastUtil.showToast(activity.activityContext, "请输入衣物类型");
				// Returning true consumes the search action even though nothing is sent.
				return true;
			}

			HashMap<String, Object> params = new HashMap<String, Object>();
			// The text is trimmed, so "  shirt " is sent as "shirt".
			params.put("strSearch", activity.searchEdit.getText().toString().trim());
			params.put("Top", "10");
			params.put("SmallIndex", "-1");
			params.put("BigType", "-1");
			params.put("SmallType", "-1");
			TiniApi.getClothingInfo(activity.activityContext, params, activity, activity.searchRequestCode);
			flag = true;
		}
		return flag;
	}
}
