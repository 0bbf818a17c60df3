/*
 * Supplies a FindLoginPasswordActivity with its FindPasswordPresenter. create() wraps a provider,
 * and injectMembers, called by FindLoginPasswordComponentImpl.inject, writes provider.get() into
 * the activity's presenter field.
 */
package com.selranix.tini_live.ui.consumer;

import com.selranix.tini_live.ui.consumer.presenter.FindPasswordPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FindLoginPasswordActivityInjector implements MembersInjector<FindLoginPasswordActivity> {
    private final Provider<FindPasswordPresenter> presenterProvider;

    public FindLoginPasswordActivityInjector(Provider<FindPasswordPresenter> presenterProvider) {
        // This is evaluated only with assertions enabled; without them a null provider is accepted
        // here.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FindLoginPasswordActivity> create(Provider<FindPasswordPresenter> presenterProvider) {
        return new FindLoginPasswordActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FindLoginPasswordActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks get() again. With the component's scoped provider, the same presenter
            // comes back every time.
            instance.presenter = this.presenterProvider.get();
        }
    }
}
