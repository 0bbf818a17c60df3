/*
 * Handles the server reply to a remark name change and writes the name locally whatever the server
 * state. On a true state the returned timestamp is stored as well; on a false state only the name
 * is. The edited name is then returned to the caller with RESULT_OK and the screen finishes. A
 * network failure instead shows the error and leaves the screen open.
 */
package com.selranix.tini_live.activity.chat;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;

import com.squareup.okhttp.Request;
import com.selranix.netty.protocol.ResultMessage;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.HttpCallback;

import org.litepal.crud.DataSupport;

class ModifyRemarkNameCallback extends HttpCallback<ResultMessage> {

    final ModifyRemarkNameSubmitClickListener callback;

    ModifyRemarkNameCallback(ModifyRemarkNameSubmitClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // Reaches the activity through the submit listener that created this callback.
        ToastUtil.showToast(callback.activity.context, e.getMessage());
        callback.activity.dismissProgressDialog();
    }

    @Override
    public void onSuccess(ResultMessage resultMessage) {
        callback.activity.dismissProgressDialog();
        if (resultMessage.isState()) {
            ContentValues values = new ContentValues();
            // On success the result must be a decimal long such as "12345"; anything else throws
            // NumberFormatException before the row is updated.
            values.put("timeStamp", Long.parseLong(resultMessage.getResult()));
            // Read again from the edit box without trimming, whereas the submit listener sent the
            // trimmed text.
            values.put("remarkName", callback.activity.remarkNameEdit.getText().toString());
            // Updates every RosterInfo row whose uuid matches the roster being edited.
            DataSupport.updateAll(RosterInfo.class, values, "uuid=?", callback.activity.rosterInfo.getUuid());
        } else {
            ContentValues values = new ContentValues();
            values.put("remarkName", callback.activity.remarkNameEdit.getText().toString());
            DataSupport.updateAll(RosterInfo.class, values, "uuid=?", callback.activity.rosterInfo.getUuid());
        }
        Intent intent = new Intent();
        // The caller receives the name under the remarkName key together with RESULT_OK.
        intent.putExtra("remarkName", callback.activity.remarkNameEdit.getText().toString());
        callback.activity.setResult(Activity.RESULT_OK, intent);
        callback.activity.finish();
    }
}
