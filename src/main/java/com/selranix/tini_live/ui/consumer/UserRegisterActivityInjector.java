/*
 * Connects UserRegisterActivity to a RegisterPresenter. The constructor keeps the provider, and
 * injectMembers sets the activity's presenter from it, throwing NullPointerException for a null
 * activity.
 */
package com.selranix.tini_live.ui.consumer;

import com.selranix.tini_live.ui.consumer.presenter.RegisterPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserRegisterActivityInjector implements MembersInjector<UserRegisterActivity> {
    private final Provider<RegisterPresenter> presenterProvider;

    public UserRegisterActivityInjector(Provider<RegisterPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * UserRegisterComponentImpl uses this static factory; it returns the MembersInjector interface
     * type rather than this class.
     */
    public static MembersInjector<UserRegisterActivity> create(Provider<RegisterPresenter> presenterProvider) {
        return new UserRegisterActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UserRegisterActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }
}
