/*
 * Switches LaundryPriceActivity from its search view back to its content view by hiding the search
 * layout and showing the content layout.
 */
package com.selranix.tini_live.activity.washclothes;

import android.view.View;

class PriceToggleClickListener implements View.OnClickListener
{
	private final LaundryPriceActivity activity;

	PriceToggleClickListener(LaundryPriceActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.searchLayout.setVisibility(View.GONE);
		activity.contentLayout.setVisibility(View.VISIBLE);
	}
}
