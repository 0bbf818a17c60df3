/*
 * Opens a chat with the seller account stored in the clicked view's tag. It rejects an empty tag,
 * and it rejects an account equal to the logged-in user's own user name.
 */
package com.selranix.tini_live.activity.order.buything;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.chat.message.ChatActivity;
import com.selranix.tini_live.net.ToastUtil;

class ChatSellerClickListener implements View.OnClickListener {

    final BuyThingsOrderInfoActivity activity;

    ChatSellerClickListener(BuyThingsOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The tag is cast to String here and below, so it must hold a String or be null.
        if ((String) v.getTag() != null && !v.getTag().equals("")) {
            // Comparing against getCUserName keeps the user from opening a chat with their own
            // account.
            if (((String) v.getTag()).equals(activity.userInfo.getCUserName())) {
                ToastUtil.showToast(activity.context, "无法建立聊天，账号一致");
            } else {
                Intent intent = new Intent(activity.context, ChatActivity.class);
                intent.putExtra("Account", (String) v.getTag());
                activity.startActivity(intent);
            }
        } else {
            ToastUtil.showToast(activity.context, "商家还没有创建聊天账号");
        }
    }
}
