/*
 * Implements BindPhoneNumComponent by wrapping the module's presenter factory in a scoped provider
 * and handing that provider to BindPhoneNumActivityInjector. Instances come from
 * builder().build(), and inject fills the activity and returns it.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.consumer.BindPhoneNumActivity;
import com.selranix.tini_live.ui.consumer.BindPhoneNumActivityInjector;
import com.selranix.tini_live.ui.consumer.di.BindPhoneNumModuleFactory;
import com.selranix.tini_live.ui.consumer.presenter.BindPhoneNumPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

public final class BindPhoneNumComponentImpl implements BindPhoneNumComponent {
    private Provider<BindPhoneNumPresenter> presenterProvider;
    private MembersInjector<BindPhoneNumActivity> injector;

    /**
     * This constructor is package-private and is reached through the builder, which has already
     * checked both inputs.
     */
    BindPhoneNumComponentImpl(BindPhoneNumComponentBuilder builder) {
        assert builder != null;
        this.initialize(builder);
    }

    public static BindPhoneNumComponentBuilder builder() {
        return new BindPhoneNumComponentBuilder();
    }

    private void initialize(BindPhoneNumComponentBuilder builder) {
        // ScopedProvider caches the first presenter, so every inject through this component
        // instance gets the same presenter.
        this.presenterProvider = ScopedProvider.create(BindPhoneNumModuleFactory.create(builder.module));
        this.injector = BindPhoneNumActivityInjector.create(this.presenterProvider);
    }

    @Override
    public BindPhoneNumActivity inject(BindPhoneNumActivity activity) {
        this.injector.injectMembers(activity);
        return activity;
    }
}
