/*
 * Opens the photo menu for the ID card back slot. It marks this slot in photoType before showing
 * the menu, so the returned image and its path land here.
 */
package com.selranix.tini_live.activity.communityhealth;

import android.view.Gravity;
import android.view.View;

import com.selranix.tini_live.R;
import com.selranix.tini_live.views.PhotoPopupWindow;

/**
 * 身份证反面
 */
class IdCardOppositeClickListener implements View.OnClickListener {

  final   BindIdentityInformationActivity activity;

    IdCardOppositeClickListener(BindIdentityInformationActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.photoType = "idCardOpposite";
        // Each tap builds a new popup and stores it in the activity, where the chooser listener
        // later dismisses it.
        activity.photoPopup = new PhotoPopupWindow(activity, activity.photoMenuListener);// 启动拍照窗口
        activity.photoPopup.showAtLocation(activity.findViewById(R.id.tv_identity_info_error), Gravity.BOTTOM, 0, 0);
    }
}
