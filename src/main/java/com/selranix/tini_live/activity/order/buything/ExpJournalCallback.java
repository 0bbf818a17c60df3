/*
 * Handles the tracking-log response for BuyThingExpActivity. Every outcome first closes the
 * progress dialog. A usable log is stored in the activity's journalBody before initData is called
 * on it.
 */
package com.selranix.tini_live.activity.order.buything;

import com.squareup.okhttp.Request;
import com.selranix.tini_live.entity.express.ExpJournal;
import com.selranix.tini_live.entity.express.ExpJournalBody;
import com.selranix.tini_live.entity.express.ExpJournalResult;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.HttpCallback;

import java.util.List;

/**
 * Loads the courier tracking log for BuyThingExpActivity and shows it there only when it holds at
 * least one entry.
 */
class ExpJournalCallback extends HttpCallback<ExpJournalResult> {
    final BuyThingExpActivity activity;

	ExpJournalCallback(BuyThingExpActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFailure(Request request, Exception e) {
		activity.dismissProgressDialog();
        ToastUtil.showToast(activity.context, "无法获取订单物流信息");
	}

	@Override
	public void onSuccess(ExpJournalResult result) {
		activity.dismissProgressDialog();
		// A nonzero response code and a false flag both show the same failure toast. A zero code
		// with the flag set but a null or empty list ends without any message.
		if (result.getShowapi_res_code()==0) {
			ExpJournalBody expJournalBody = result.getShowapi_res_body();
			if (expJournalBody.isFlag()) {
				List<ExpJournal> journals = expJournalBody.getData();
				if (journals!=null&&journals.size()>0) {
					activity.journalBody=expJournalBody;
					activity.initData();
				}
			}else {
                ToastUtil.showToast(activity.context, "无法获取订单物流信息");
			}
			
		}else{
            ToastUtil.showToast(activity.context, "无法获取订单物流信息");
		}
	}
}
