/*
 * Fills the presenter field of a CreateTBaoActivity from a provider. The component builds one
 * through create and calls injectMembers from its inject method.
 */
package com.selranix.tini_live.ui.consumer.account;

import com.selranix.tini_live.ui.consumer.account.presenter.CreateTBaoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTBaoActivityMembersInjector
        implements MembersInjector<CreateTBaoActivity> {
  private final Provider<CreateTBaoPresenter> presenterProvider;

  public CreateTBaoActivityMembersInjector(
      Provider<CreateTBaoPresenter> presenterProvider) {
    // The assert only fires when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateTBaoActivity> create(
      Provider<CreateTBaoPresenter> presenterProvider) {
    return new CreateTBaoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateTBaoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection. With the scoped provider the component supplies,
    // repeated injections through one component receive the same presenter.
    instance.presenter = presenterProvider.get();
  }
}
