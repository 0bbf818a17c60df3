/*
 * Records which site row the user picked in the single-choice dialog. The index is only stored
 * here, and SiteSelectConfirmListener reads it later when the user confirms.
 */
package com.selranix.tini_live.activity.myself;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class DialogChoiceListener implements OnClickListener {
	final PersonalInformationActivity activity;

	DialogChoiceListener(PersonalInformationActivity parent) {
		activity = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.selectedEsiteIndex = which;
	}
}
