/*
 * Fills the presenter field of a FindTBaoPayPasswordActivity from a provider. The component
 * creates it through create and calls injectMembers each time its inject method runs.
 */
package com.selranix.tini_live.ui.consumer.account;

import com.selranix.tini_live.ui.consumer.account.presenter.FindTBaoPayPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindTBaoPayPasswordActivityMembersInjector
        implements MembersInjector<FindTBaoPayPasswordActivity> {
  private final Provider<FindTBaoPayPasswordPresenter> presenterProvider;

  public FindTBaoPayPasswordActivityMembersInjector(
      Provider<FindTBaoPayPasswordPresenter> presenterProvider) {
    // Checked only when JVM assertions are enabled; without them a null provider is kept and fails
    // on the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FindTBaoPayPasswordActivity> create(
      Provider<FindTBaoPayPasswordPresenter> presenterProvider) {
    return new FindTBaoPayPasswordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindTBaoPayPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get. Through the scoped provider from the component, every activity
    // injected by one component shares a single presenter.
    instance.presenter = presenterProvider.get();
  }
}
