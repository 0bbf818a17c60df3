/*
 * Implements ModifyUserHeadComponent. The constructor calls initialize, which turns the module
 * into a scoped ModifyUserHeadPresenter provider and builds a ModifyUserHeadActivityInjector
 * around it. inject applies that injector and returns the same activity.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.consumer.ModifyUserHeadActivity;
import com.selranix.tini_live.ui.consumer.ModifyUserHeadActivityInjector;
import com.selranix.tini_live.ui.consumer.di.ModifyUserHeadModuleFactory;
import com.selranix.tini_live.ui.consumer.presenter.ModifyUserHeadPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

public final class ModifyUserHeadComponentImpl implements ModifyUserHeadComponent {
    private Provider<ModifyUserHeadPresenter> presenterProvider;
    private MembersInjector<ModifyUserHeadActivity> injector;

    /**
     * All wiring happens here in the constructor, so both fields are set before inject can be
     * called.
     */
    ModifyUserHeadComponentImpl(ModifyUserHeadComponentBuilder builder) {
        assert builder != null;
        this.initialize(builder);
    }

    public static ModifyUserHeadComponentBuilder builder() {
        return new ModifyUserHeadComponentBuilder();
    }

    private void initialize(ModifyUserHeadComponentBuilder builder) {
        // The scoped provider caches the first presenter it makes, so every activity injected by
        // this component instance receives that one presenter.
        this.presenterProvider = ScopedProvider.create(ModifyUserHeadModuleFactory.create(builder.module));
        this.injector = ModifyUserHeadActivityInjector.create(this.presenterProvider);
    }

    @Override
    public ModifyUserHeadActivity inject(ModifyUserHeadActivity activity) {
        this.injector.injectMembers(activity);
        return activity;
    }
}
