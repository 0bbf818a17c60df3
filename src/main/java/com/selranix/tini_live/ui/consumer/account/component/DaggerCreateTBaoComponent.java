/*
 * Wires the create-T宝 screen. The module's presenter factory is wrapped in a scoped provider, and
 * that provider is handed to the members injector, so inject fills the activity's presenter field.
 * Because the provider is scoped, the presenter is created once per component instance and reused
 * on later injections.
 */
package com.selranix.tini_live.ui.consumer.account.component;

import com.selranix.tini_live.ui.consumer.account.CreateTBaoActivity;
import com.selranix.tini_live.ui.consumer.account.CreateTBaoActivityMembersInjector;
import com.selranix.tini_live.ui.consumer.account.di.CreateTBaoModuleFactory;
import com.selranix.tini_live.ui.consumer.account.presenter.CreateTBaoPresenter;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerCreateTBaoComponent implements CreateTBaoComponent {
  private MembersInjector<CreateTBaoActivity> membersInjector;

  private Provider<CreateTBaoPresenter> presenterProvider;

  DaggerCreateTBaoComponent(CreateTBaoComponentBuilder builder) {
    assert builder != null;
    // Runs from the builder's build only after both required values have been checked.
    initialize(builder);
  }

  public static CreateTBaoComponentBuilder builder() {
    return new CreateTBaoComponentBuilder();
  }

  private void initialize(final CreateTBaoComponentBuilder builder) {
    // This provider must exist before the injector below, because the injector keeps a reference
    // to it.
    this.presenterProvider =
        ScopedProvider.create(CreateTBaoModuleFactory.create(
            builder.module));

    this.membersInjector =
        CreateTBaoActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public CreateTBaoActivity inject(CreateTBaoActivity activity) {
    membersInjector.injectMembers(activity);
    return activity;
  }
}
