/*
 * Dagger module that supplies WelcomePresenter for the welcome screen, built from the activity
 * given at construction and the AppComponent that activity already holds.
 */
package com.selranix.tini_live.ui.base.module;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.base.WelcomeActivity;
import com.selranix.tini_live.ui.base.presenter.WelcomePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * 欢迎界面模块
 *  
 */
@Module
public class WelcomeModule {

	private WelcomeActivity welcomeActivity;
	private AppComponent appComponent;

	public WelcomeModule(WelcomeActivity welcomeActivity) {
		this.welcomeActivity = welcomeActivity;
		// The activity's appComponent is read now, so it must be set before this module is
		// created.
		this.appComponent = welcomeActivity.appComponent;
	}
	
	@Provides
	WelcomePresenter provideWelcomePresenter() {
	    return new WelcomePresenter(welcomeActivity, appComponent);
	}
}
