/*
 * Implements PerfectInformationComponent. initialize builds a scoped PerfectInfoFormPresenter
 * provider from the module through PerfectInformationModuleFactory and passes it to
 * PerfectInformationActivityInjector. inject runs that injector on the activity and returns it.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.consumer.PerfectInformationActivity;
import com.selranix.tini_live.ui.consumer.PerfectInformationActivityInjector;
import com.selranix.tini_live.ui.consumer.di.PerfectInformationModuleFactory;
import com.selranix.tini_live.ui.consumer.presenter.PerfectInfoFormPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

public final class PerfectInformationComponentImpl implements PerfectInformationComponent {
    private Provider<PerfectInfoFormPresenter> presenterProvider;
    private MembersInjector<PerfectInformationActivity> injector;

    /**
     * Initialization runs once, in the constructor, so the provider and injector exist before any
     * inject call.
     */
    PerfectInformationComponentImpl(PerfectInformationComponentBuilder builder) {
        assert builder != null;
        this.initialize(builder);
    }

    public static PerfectInformationComponentBuilder builder() {
        return new PerfectInformationComponentBuilder();
    }

    private void initialize(PerfectInformationComponentBuilder builder) {
        // With the scoped provider, the factory supplies the presenter once and every later inject
        // on this component reuses it.
        this.presenterProvider = ScopedProvider.create(PerfectInformationModuleFactory.create(builder.module));
        this.injector = PerfectInformationActivityInjector.create(this.presenterProvider);
    }

    @Override
    public PerfectInformationActivity inject(PerfectInformationActivity activity) {
        this.injector.injectMembers(activity);
        return activity;
    }
}
