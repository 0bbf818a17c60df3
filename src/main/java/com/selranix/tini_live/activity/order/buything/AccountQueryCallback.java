/*
 * Handles the reply to an account query on the order detail screen. It parses the shop owner's
 * user name, shop name, logo and mobile from the JSON content. When the local chat store has no
 * roster entry for that user yet, it saves one. It then puts the mobile and user name as tags on
 * the phone and chat layouts and makes both layouts visible.
 */
package com.selranix.tini_live.activity.order.buything;

import android.util.Log;
import android.view.View;

import com.selranix.tini_live.api.ResultCallback;
import com.selranix.tini_live.entity.chat.RosterInfo;

import org.json.JSONObject;

class AccountQueryCallback extends ResultCallback<String> {

    final BuyThingsOrderInfoActivity activity;

    AccountQueryCallback(BuyThingsOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        Log.i("getAccount", message);
    }

    @Override
    public void onSuccess(String msg, String s_type, String content) {
        Log.i("getAccount", content);

        try {
            JSONObject object = new JSONObject(content);

            String CUserName = object.getString("CUserName");
            String ShopName = object.getString("ShopName");
            String ShopLogo = object.getString("ShopLogo");
            String CMobile = object.getString("CMobile");

            // A roster entry is created only when none exists for this friend user name, so
            // repeated queries never add duplicates; the relation is always set to "6".
            if (activity.chatHelper.findByFriendUsername(CUserName) == null) {

                RosterInfo info = new RosterInfo();
                info.setFriendHeadUrl(ShopLogo);
                info.setFriendUsername(CUserName);
                info.setFriendNickName(ShopName);
                info.setMyUsername(activity.userInfo.getCUserName());
                info.setRelation("6");
                activity.chatHelper.saveRoster(info);
            }

            // If any of the four keys is missing, getString throws before this point, so the
            // layouts keep their earlier tags and visibility.
            activity.phoneLayout.setTag(CMobile);
            activity.chatLayout.setTag(CUserName);
            activity.phoneLayout.setVisibility(View.VISIBLE);
            activity.chatLayout.setVisibility(View.VISIBLE);

        } catch (Exception e) {
        }

    }
}
