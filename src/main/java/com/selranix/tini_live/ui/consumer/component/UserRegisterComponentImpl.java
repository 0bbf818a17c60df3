/*
 * Implements UserRegisterComponent. The constructor runs initialize, which turns the module into a
 * scoped RegisterPresenter provider and builds a UserRegisterActivityInjector over it. inject
 * applies that injector to the activity and returns it.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.consumer.UserRegisterActivity;
import com.selranix.tini_live.ui.consumer.UserRegisterActivityInjector;
import com.selranix.tini_live.ui.consumer.di.UserRegisterModuleFactory;
import com.selranix.tini_live.ui.consumer.presenter.RegisterPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

public final class UserRegisterComponentImpl implements UserRegisterComponent {
    private Provider<RegisterPresenter> presenterProvider;
    private MembersInjector<UserRegisterActivity> injector;

    UserRegisterComponentImpl(UserRegisterComponentBuilder builder) {
        // Initialization happens once, in the constructor, so the fields are set before inject can
        // run.
        assert builder != null;
        this.initialize(builder);
    }

    public static UserRegisterComponentBuilder builder() {
        return new UserRegisterComponentBuilder();
    }

    private void initialize(UserRegisterComponentBuilder builder) {
        // Because the provider is scoped, a single RegisterPresenter serves every inject call on
        // this component instance.
        this.presenterProvider = ScopedProvider.create(UserRegisterModuleFactory.create(builder.module));
        this.injector = UserRegisterActivityInjector.create(this.presenterProvider);
    }

    @Override
    public UserRegisterActivity inject(UserRegisterActivity activity) {
        this.injector.injectMembers(activity);
        return activity;
    }
}
