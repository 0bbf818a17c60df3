/*
 * Assigns a ModifyUserHeadPresenter to a ModifyUserHeadActivity. The provider given to create() is
 * stored, and each injectMembers call writes its get() result into the activity's presenter field.
 */
package com.selranix.tini_live.ui.consumer;

import com.selranix.tini_live.ui.consumer.presenter.ModifyUserHeadPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ModifyUserHeadActivityInjector implements MembersInjector<ModifyUserHeadActivity> {
    private final Provider<ModifyUserHeadPresenter> presenterProvider;

    public ModifyUserHeadActivityInjector(Provider<ModifyUserHeadPresenter> presenterProvider) {
        // This is checked only when the JVM runs with assertions enabled. Otherwise a null
        // provider surfaces as a NullPointerException on the first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ModifyUserHeadActivity> create(Provider<ModifyUserHeadPresenter> presenterProvider) {
        return new ModifyUserHeadActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ModifyUserHeadActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }
}
