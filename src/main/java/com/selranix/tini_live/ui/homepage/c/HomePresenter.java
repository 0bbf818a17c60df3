/*
 * Drives the home fragment. loadHomeData requests the index data, runs it on the io scheduler, and
 * delivers it on the main thread to HomeDataSubscriber. checkPersonalInfo queries personal info
 * for the stored user id through PersonalInfoCallback. Both helpers reach back into this
 * presenter's package-private view and progressDialog fields.
 */
package com.selranix.tini_live.ui.homepage.c;

import com.selranix.tini_live.dialog.FragmentProgressDialog;
import com.selranix.tini_live.modle.system.ActivityInfo;
import com.selranix.tini_live.api.TiniHospitalApi;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BasePresenter;
import com.selranix.tini_live.ui.homepage.HomeViewFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends BasePresenter {
	/**
	 * Package-private so HomeDataSubscriber and PersonalInfoCallback can reach the fragment and
	 * its activity.
	 */
	HomeViewFragment view;
	/**
	 * Written by PersonalInfoCallback.onStart and dismissed in onFinish.
	 */
	FragmentProgressDialog progressDialog;
	private AppComponent appComponent;
 
	public HomePresenter(HomeViewFragment view, final AppComponent appComponent) {
		this.view = view;
		this.appComponent = appComponent;
	}

	/**
	 * Returns a new list of the items whose type id equals typeId, keeping their order. For
	 * example, ids [A, B, A] with typeId A give the first and third items. An item with a null
	 * type id throws NullPointerException.
	 */
	public List<ActivityInfo> filterByTypeId(List<ActivityInfo> list,
			String typeId) {
		List<ActivityInfo> returnList = new ArrayList<ActivityInfo>();
		for (ActivityInfo activityInfo : list) {
			if (activityInfo.getTypeId().equals(typeId)) {
				returnList.add(activityInfo);
			}
		}
		return returnList;
		
	}
 
	public void loadHomeData() {
		// The server call is unwrapped by the request helper and subscribed on the io thread.
		// observeOn delivers results on the main thread, so the subscriber can touch views.
		appComponent.getRequestHelper().unwrapResult(appComponent.getServerApi().getAppIndexBaseInfo(buildRequest(null))).subscribeOn(Schedulers.io()).
		observeOn(AndroidSchedulers.mainThread()).subscribe(new HomeDataSubscriber(this));
	}

	public void checkPersonalInfo() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Needs a logged-in user stored in UserPrefs; the id is sent under the key CID.
		params.put("CID", UserPrefs.getInstance(view.getActivity()).loadUser().getId());
		TiniHospitalApi.getPersonalInfo(params, new PersonalInfoCallback(this));
	}
 
}
