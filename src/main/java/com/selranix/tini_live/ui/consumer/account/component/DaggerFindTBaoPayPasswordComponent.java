/*
 * Wires the find-payment-password screen. initialize wraps the module's presenter factory in a
 * scoped provider and gives that provider to the members injector, and inject then fills the
 * activity's presenter field. The scoped provider makes one component instance create its
 * presenter once and hand the same one to every activity it injects.
 */
package com.selranix.tini_live.ui.consumer.account.component;

import com.selranix.tini_live.ui.consumer.account.FindTBaoPayPasswordActivity;
import com.selranix.tini_live.ui.consumer.account.FindTBaoPayPasswordActivityMembersInjector;
import com.selranix.tini_live.ui.consumer.account.di.FindTBaoPayPasswordModuleFactory;
import com.selranix.tini_live.ui.consumer.account.presenter.FindTBaoPayPasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerFindTBaoPayPasswordComponent implements FindTBaoPayPasswordComponent {
  private MembersInjector<FindTBaoPayPasswordActivity> membersInjector;

  private Provider<FindTBaoPayPasswordPresenter> presenterProvider;

  DaggerFindTBaoPayPasswordComponent(FindTBaoComponentBuilder builder) {
    assert builder != null;
    // Reached through FindTBaoComponentBuilder.build, which has already required both the module
    // and the AppComponent.
    initialize(builder);
  }

  public static FindTBaoComponentBuilder builder() {
    return new FindTBaoComponentBuilder();
  }

  private void initialize(final FindTBaoComponentBuilder builder) {
    // Created first because the members injector below is built around this provider.
    this.presenterProvider =
        ScopedProvider.create(FindTBaoPayPasswordModuleFactory.create(
            builder.module));

    this.membersInjector =
        FindTBaoPayPasswordActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public FindTBaoPayPasswordActivity inject(FindTBaoPayPasswordActivity activity) {
    membersInjector.injectMembers(activity);
    return activity;
  }
}
