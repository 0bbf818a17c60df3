/*
 * Implements WXLoginPerfectInfoComponent from a ConsumerComponentBuilder. The builder's module
 * field feeds WXLoginPerfectInfoModuleFactory, the result is wrapped in a ScopedProvider, and
 * WXLoginPerfectInfoActivityInjector uses it to fill the activity's presenter when inject is
 * called.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.consumer.WXLoginPerfectInfoActivity;
import com.selranix.tini_live.ui.consumer.WXLoginPerfectInfoActivityInjector;
import com.selranix.tini_live.ui.consumer.di.WXLoginPerfectInfoModuleFactory;
import com.selranix.tini_live.ui.consumer.presenter.WXPerfectInfoPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

public final class WXLoginPerfectInfoComponentImpl implements WXLoginPerfectInfoComponent {
    private Provider<WXPerfectInfoPresenter> presenterProvider;
    private MembersInjector<WXLoginPerfectInfoActivity> injector;

    WXLoginPerfectInfoComponentImpl(ConsumerComponentBuilder builder) {
        assert builder != null;
        this.initialize(builder);
    }

    /**
     * Returns a new ConsumerComponentBuilder; the activity chains setAppComponent, setModule and
     * build on it before calling inject.
     */
    public static ConsumerComponentBuilder builder() {
        return new ConsumerComponentBuilder();
    }

    private void initialize(ConsumerComponentBuilder builder) {
        // This gives one presenter per component instance, since the scoped provider caches its
        // first result.
        this.presenterProvider = ScopedProvider.create(WXLoginPerfectInfoModuleFactory.create(builder.module));
        this.injector = WXLoginPerfectInfoActivityInjector.create(this.presenterProvider);
    }

    @Override
    public WXLoginPerfectInfoActivity inject(WXLoginPerfectInfoActivity activity) {
        this.injector.injectMembers(activity);
        return activity;
    }
}
