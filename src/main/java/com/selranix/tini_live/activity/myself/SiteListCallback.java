/*
 * Receives the site list requested by PersonalInfoMoreItemClickListener. A progress dialog shows
 * from start to finish. On success the list is cached on PersonalInformationActivity and the
 * picker opens; on failure only the error text is shown.
 */
package com.selranix.tini_live.activity.myself;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.site.ESiteInfo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

class SiteListCallback extends EntityCallback<List<ESiteInfo>> {
	final PersonalInfoMoreItemClickListener parent;

	SiteListCallback(PersonalInfoMoreItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onStart() {
		parent.activity.showProgressDialog("加载中...");
	}

	@Override
	public void onSuccess(WebServiceResultEntity result) {
		// The raw List cast keeps the result untyped, and SiteSelectConfirmListener later casts
		// each picked element to ESiteInfo.
		parent.activity.esiteList = (List) result.getResult();
		parent.activity.showEsiteDialog();
	}

	@Override
	public void onFailure(String errorMsg) {
		ToastUtil.showToast(parent.activity.context, errorMsg);
	}

	@Override
	public void onFinish() {
		parent.activity.dismissProgressDialog();
	}
}
