/*
 * Opens CircleOfFriendsActivity when the view it is bound to is clicked. It uses an explicit-class
 * intent with no extras and starts it through ShopMessageFragment.
 */
package com.selranix.tini_live.activity.buythings.fragment;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.chat.CircleOfFriendsActivity;

class FriendCircleClickListener implements View.OnClickListener {
    final ShopMessageFragment fragment;

    FriendCircleClickListener(ShopMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), CircleOfFriendsActivity.class);
        fragment.startActivity(intent);
    }
}
