/*
 * Fills the activity's latest-logistics line from an express-journal query. A usable reply is
 * stored in expJournalBody and its first entry's time and text are shown. A network failure, a
 * nonzero result code or a false flag instead shows the current time with empty content.
 */
package com.selranix.tini_live.activity.order.buything;

import com.squareup.okhttp.Request;
import com.selranix.tini_live.entity.express.ExpJournal;
import com.selranix.tini_live.entity.express.ExpJournalResult;
import com.selranix.tini_live.util.DateUtils;
import com.selranix.tini_live.util.HttpCallback;

import java.util.List;

class ExpJournalCallback2 extends HttpCallback<ExpJournalResult> {

    final BuyThingsOrderInfoActivity activity;

    ExpJournalCallback2(BuyThingsOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {

        // The progress dialog is dismissed first on both paths, so it closes even when the reply
        // carries no data.
        activity.dismissProgressDialog();
        activity.logisticsTimeText.setText(DateUtils.nowWithTime());
        activity.logisticsContentText.setText("");
    }

    @Override
    public void onSuccess(ExpJournalResult result) {

        activity.dismissProgressDialog();

        if (result.getShowapi_res_code() == 0) {
            // expJournalBody is stored whenever the result code is 0, even when its flag then
            // turns out false.
            activity.expJournalBody = result.getShowapi_res_body();

            if (activity.expJournalBody.isFlag()) {
                List<ExpJournal> journalList = activity.expJournalBody.getData();

                // A null or empty list leaves both text views as they were, rather than resetting
                // them to the current time.
                if (journalList != null && journalList.size() > 0) {
                    activity.logisticsTimeText.setText(journalList.get(0).getTime());
                    activity.logisticsContentText.setText(journalList.get(0).getContext());
                }
            } else {
                activity.logisticsTimeText.setText(DateUtils.nowWithTime());
                activity.logisticsContentText.setText("");
            }
        } else {
            activity.logisticsTimeText.setText(DateUtils.nowWithTime());
            activity.logisticsContentText.setText("");
        }
    }
}
