/*
 * Receives one page of orders and applies it to the activity's list. A reply only counts if its
 * page still equals activity.page, so a refresh that reset page to 1 drops older load-more
 * replies. Page 1 replaces the adapter and later pages append to it, then page is advanced.
 * Failures and stale replies still end the list's refresh or load-more state.
 */
package com.selranix.tini_live.activity.order.breakfast;

import android.view.View;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.site.BreakfastOrder;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

class OrderListCallback extends EntityCallback<List<BreakfastOrder>> {
	final BreakfastOrderActivity activity;
	final int requestedPage;

	OrderListCallback(BreakfastOrderActivity activity, final int requestedPage) {
		this.activity = activity;
		this.requestedPage = requestedPage;
	}

	@Override
	public void onSuccess(WebServiceResultEntity data) {
		// Stale reply: for example, after a refresh page is 1, so a reply for page 2 is ignored
		// apart from ending load-more.
		if (requestedPage != activity.page) {
			activity.listView.finishLoadMore();
			return;
		}
		List<BreakfastOrder> orders = (List<BreakfastOrder>) data.getResult();
		if (activity.page == 1) {
			activity.listView.finishRefresh();
			// The result size lets the list tell whether more pages may follow.
			activity.listView.setResultSize(orders.size());
			activity.adapter = new BreakfastOrderAdapter(
					activity,
					orders);
			activity.listView.setAdapter(activity.adapter);
		} else {
			activity.listView.finishLoadMore();
			activity.listView.setResultSize(orders.size());
			activity.adapter.addOrders(orders);
		}
		// For example, a first load leaves page at 2, so the next perform asks for page 2.
		activity.page += 1;
	}

	@Override
	public void onFailure(String error) {
		ToastUtil.showToast(activity.context, error);
		if (requestedPage == 1) {
			activity.listView.finishRefresh();
		} else {
			activity.listView.finishLoadMore();
		}
		// Reports zero results, which ends the current refresh or load-more.
		activity.listView.setResultSize(0);
	}

	@Override
	public void onFinish() {
		if (requestedPage == 1) {
			// Only the first page hides the top progress bar; load-more replies leave it alone.
			activity.progressBar.setVisibility(View.GONE);
		}
	}
}
