/*
 * Supplies the information-completion screen with a PerfectInfoFormPresenter, built from that
 * activity and the component it holds.
 */
package com.selranix.tini_live.ui.consumer.di;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.PerfectInformationActivity;
import com.selranix.tini_live.ui.consumer.presenter.PerfectInfoFormPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PerfectInformationModule {
    private PerfectInformationActivity activity;
    private AppComponent appComponent;

    public PerfectInformationModule(PerfectInformationActivity activity) {
        this.activity = activity;
        // appComponent is copied once, here, so the activity must have it set before the module is
        // created.
        appComponent = activity.appComponent;
    }

    @Provides
    PerfectInfoFormPresenter providePresenter() {
        // The presenter's name differs from the module's; each call builds a new instance.
        return new PerfectInfoFormPresenter(activity, appComponent);
    }
}
