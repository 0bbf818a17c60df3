/*
 * Handles the personal-info request started by HomePresenter.checkPersonalInfo. It shows a
 * progress dialog while the call runs. On success it opens either the identity-binding screen or
 * the community-health home. Failures show a toast. All UI work goes through the presenter's
 * fragment activity.
 */
package com.selranix.tini_live.ui.homepage.c;

import android.content.Intent;

import com.selranix.tini_live.activity.communityhealth.BindIdentityInformationActivity;
import com.selranix.tini_live.activity.communityhealth.CommunityHealthHomeActivity;
import com.selranix.tini_live.dialog.FragmentProgressDialog;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.communityhealth.HealthPersonalInfo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class PersonalInfoCallback extends EntityCallback<HealthPersonalInfo> {
		final HomePresenter presenter;
		
		PersonalInfoCallback(HomePresenter presenter) {
			this.presenter = presenter;
		} 

		@Override
		public void onStart() {
			super.onStart();
			// Stored on the presenter rather than locally so onFinish can find and dismiss it.
			presenter.progressDialog = FragmentProgressDialog.newInstance("数据获取中...");
			presenter.progressDialog.show(presenter.view.getActivity().getFragmentManager(), "progressDialog");
		}
		
		@Override
		public void onSuccess(WebServiceResultEntity remoteDataResult) {
			// A result whose obj equals the string "false" opens the binding screen. Any other
			// value is treated as success, and the result is cast to HealthPersonalInfo.
			if(remoteDataResult.getObj().equals("false")) {
				Intent intent = new Intent(presenter.view.getActivity(), BindIdentityInformationActivity.class);
				presenter.view.getActivity().startActivity(intent);
			} else {
				HealthPersonalInfo entity = (HealthPersonalInfo) remoteDataResult.getResult();
				Intent intent = new Intent(presenter.view.getActivity(), CommunityHealthHomeActivity.class);
				// Passed under the key personalInfo for CommunityHealthHomeActivity to read.
				intent.putExtra("personalInfo", entity);
				presenter.view.getActivity().startActivity(intent);
			}
		}
		
		@Override
		public void onFailure(String error) {
			super.onFailure(error);
			// The super call runs first, then the raw error text is shown.
			ToastUtil.showToast(presenter.view.getActivity(), error);
		}
		
		@Override
		public void onFinish() {
			super.onFinish();
			// Dismisses only when onStart created a dialog and the activity is still alive.
			if (presenter.progressDialog != null && !presenter.view.getActivity().isFinishing()) {
				presenter.progressDialog.dismiss();
			}
		}
	};
