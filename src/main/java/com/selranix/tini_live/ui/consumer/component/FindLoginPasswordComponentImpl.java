/*
 * Implements FindLoginPasswordComponent. initialize wraps the module's factory in a ScopedProvider
 * and hands it to FindLoginPasswordActivityInjector; inject then sets the activity's presenter and
 * returns the same activity.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.consumer.FindLoginPasswordActivity;
import com.selranix.tini_live.ui.consumer.FindLoginPasswordActivityInjector;
import com.selranix.tini_live.ui.consumer.di.FindLoginPasswordModuleFactory;
import com.selranix.tini_live.ui.consumer.presenter.FindPasswordPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

public final class FindLoginPasswordComponentImpl implements FindLoginPasswordComponent{
    private Provider<FindPasswordPresenter> presenterProvider;
    private MembersInjector<FindLoginPasswordActivity> injector;

    FindLoginPasswordComponentImpl(FindLoginPasswordComponentBuilder builder) {
        assert builder != null;
        this.initialize(builder);
    }

    public static FindLoginPasswordComponentBuilder builder(){
        return new FindLoginPasswordComponentBuilder();
    }

    private void initialize(FindLoginPasswordComponentBuilder builder) {
        // The provider must exist before the injector is created, since create() stores it. The
        // scoped wrapper makes repeated inject calls on this component share one
        // FindPasswordPresenter.
        this.presenterProvider = ScopedProvider.create(FindLoginPasswordModuleFactory.create(builder.module));
        this.injector = FindLoginPasswordActivityInjector.create(this.presenterProvider);
    }

    @Override
    public FindLoginPasswordActivity inject(FindLoginPasswordActivity activity) {
        this.injector.injectMembers(activity);
        return activity;
    }
}
