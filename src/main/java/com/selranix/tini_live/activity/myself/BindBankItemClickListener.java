/*
 * Tapping any bound-card row opens a confirm dialog. Cancel only dismisses it. Confirm passes the
 * tapped row's view to UnbindBankConfirmListener, which reads the card from that view's tag.
 */
package com.selranix.tini_live.activity.myself;

import android.view.View;
import android.widget.AdapterView;

class BindBankItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final BindBankActivity activity;

    BindBankItemClickListener(BindBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击弹出解除绑定确认框
        activity.showDialogWithButtons("提示", "确定解除绑定？", "取消", new DialogCancelListener2(this), "确定", new UnbindBankConfirmListener(this,view));
    }
}
