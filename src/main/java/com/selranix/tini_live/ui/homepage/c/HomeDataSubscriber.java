/*
 * Receives the home-page data stream and pushes each result into the presenter's fragment. Errors
 * are shown as a toast.
 */
package com.selranix.tini_live.ui.homepage.c;

import com.selranix.tini_live.modle.system.HomeDataInfo;
import com.selranix.tini_live.net.ToastUtil;

import rx.Subscriber;

class HomeDataSubscriber  extends Subscriber<Object> {

		final HomePresenter presenter;
		
		HomeDataSubscriber(HomePresenter presenter) {
			this.presenter = presenter;
		} 
		
		@Override
		public void onCompleted() {
		}

		@Override
		public void onError(Throwable e) {
			// The error message is shown as-is, so an exception without a message produces an
			// empty or null toast text.
			ToastUtil.showToast(presenter.view.getActivity(), e.getMessage());
		}

		@Override
		public void onNext(Object o) {
			// Assumes every emitted item is a HomeDataInfo; any other type throws
			// ClassCastException here.
			HomeDataInfo result = (HomeDataInfo)o;
			// The same advices list feeds both the popup and the banner.
			presenter.view.showPopupActivities(result.getAdvices());
			presenter.view.showBannerActivities(result.getAdvices());
			presenter.view.showButtons(result.getButtons());
		}
}
