/*
 * Holds one presenter provider and, on each injectMembers call, writes that provider's result into
 * the activity's presenter field; create is a static shortcut for the constructor.
 */
package com.selranix.tini_live.ui.base;

import com.selranix.tini_live.ui.base.presenter.WelcomePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets WelcomeActivity.presenter from the given provider.
 */
public final class WelcomeActivityMembersInjector implements MembersInjector<WelcomeActivity> {
    private final Provider<WelcomePresenter> presenterProvider;

    public WelcomeActivityMembersInjector(Provider<WelcomePresenter> presenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is accepted
        // and fails later, in injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WelcomeActivity> create(Provider<WelcomePresenter> presenterProvider) {
        return new WelcomeActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WelcomeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Only presenter is injected; locationController is set by the activity itself in
        // onCreate.
        instance.presenter = presenterProvider.get();
    }
}
