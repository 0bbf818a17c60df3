/*
 * On confirm, reads the card from the tapped row's tag_first, shows a progress dialog and asks
 * bankController to unbind it by bind id. UnbindBankCallback receives the card so it can remove it
 * from the list.
 */
package com.selranix.tini_live.activity.myself;

import android.content.DialogInterface;
import android.view.View;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.YiBaoBankInfo;

class UnbindBankConfirmListener implements DialogInterface.OnClickListener {
    final BindBankItemClickListener parent;
    final View view;

    UnbindBankConfirmListener(BindBankItemClickListener parent,View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The confirm dialog closes before the request starts, so only the progress dialog stays
        // on screen.
        dialog.dismiss();
        final YiBaoBankInfo info = (YiBaoBankInfo) view
                .getTag(R.id.tag_first);
        // 提交解除绑定到服务器
        parent.activity.showProgressDialog("提交中...");
        // The bind id becomes a string by concatenation with an empty string.
        parent.activity.bankController.unbindCard("" + info.getBindId(), new UnbindBankCallback(this,info));
    }
}
