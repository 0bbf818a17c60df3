/*
 * Injects a PerfectInfoFormPresenter into PerfectInformationActivity.
 * PerfectInformationComponentImpl passes its scoped provider to create() and then calls
 * injectMembers, which checks the activity for null and sets its presenter field.
 */
package com.selranix.tini_live.ui.consumer;

import com.selranix.tini_live.ui.consumer.presenter.PerfectInfoFormPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PerfectInformationActivityInjector implements MembersInjector<PerfectInformationActivity> {
    private final Provider<PerfectInfoFormPresenter> presenterProvider;

    public PerfectInformationActivityInjector(Provider<PerfectInfoFormPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PerfectInformationActivity> create(Provider<PerfectInfoFormPresenter> presenterProvider) {
        return new PerfectInformationActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PerfectInformationActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Calling get() here resolves the presenter at injection time, not when the injector
            // was built.
            instance.presenter = this.presenterProvider.get();
        }
    }
}
