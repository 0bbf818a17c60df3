package com.selranix.tini_live.ui.base;

import android.os.Bundle;

import com.selranix.tini_live.R;
import com.selranix.tini_live.controller.LocationController;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BaseActivity;
import com.selranix.tini_live.ui.base.injection.DaggerWelcomeComponent;
import com.selranix.tini_live.ui.base.module.WelcomeModule;
import com.selranix.tini_live.ui.base.presenter.WelcomePresenter;

/**
 * 欢迎界面: the launcher. It logs in again with the stored login guid and then leaves for the home
 * page, or for the profile form when the stored profile is incomplete.
 */
public class WelcomeActivity extends BaseActivity {

	public WelcomePresenter presenter;
	/**
	 * This field is not injected: onCreate sets it from the base activity.
	 */
	public LocationController locationController;

	@Override
	protected void inject(AppComponent appComponent) {
		// WelcomeModule gets this activity. The presenter built from it can reach
		// locationController.
		DaggerWelcomeComponent.createBuilder()
				.appComponent(appComponent)
				.welcomeModule(new WelcomeModule(this))
				.build()
				.inject(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs inject, so presenter is set from here on.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		// The presenter sends the last known position with the login request.
		locationController = getLocationController();
		presenter.doLogin();
	}
}
