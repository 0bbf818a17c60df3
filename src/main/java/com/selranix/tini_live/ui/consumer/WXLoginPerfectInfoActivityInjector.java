/*
 * Writes a WXPerfectInfoPresenter into WXLoginPerfectInfoActivity.presenter.
 * WXLoginPerfectInfoComponentImpl creates this injector over a scoped provider, and it runs when
 * the activity's inject override builds and uses the component.
 */
package com.selranix.tini_live.ui.consumer;

import com.selranix.tini_live.ui.consumer.presenter.WXPerfectInfoPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WXLoginPerfectInfoActivityInjector implements MembersInjector<WXLoginPerfectInfoActivity> {
    private final Provider<WXPerfectInfoPresenter> presenterProvider;

    public WXLoginPerfectInfoActivityInjector(Provider<WXPerfectInfoPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WXLoginPerfectInfoActivity> create(Provider<WXPerfectInfoPresenter> presenterProvider) {
        return new WXLoginPerfectInfoActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WXLoginPerfectInfoActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The activity's presenter stays null until this line runs, so its click handlers
            // depend on inject having happened first.
            instance.presenter = this.presenterProvider.get();
        }
    }
}
