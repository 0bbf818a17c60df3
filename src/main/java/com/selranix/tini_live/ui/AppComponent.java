package com.selranix.tini_live.ui;

import com.selranix.tini_live.customer.CustomerApi;
import com.selranix.tini_live.customer.EmojiAdapterFactory;
import com.selranix.tini_live.presenter.DataPresenter;
import com.selranix.tini_live.presenter.PresenterModule;
import com.selranix.tini_live.presenter.system.SystemApi;
import com.selranix.tini_live.presenter.system.SystemApiModule;

import dagger.Component;

/**
 * Application-wide component, built once by BaseApplication through UiBuilder. The screen
 * components depend on it for the two Retrofit services and the presenter that unwraps their
 * replies.
 */
@Component(modules = {UiCallback.class, EmojiAdapterFactory.class, PresenterModule.class, SystemApiModule.class})
public interface AppComponent {
    // Each getter asks its module again, because nothing in UiBuilder is scoped. Two calls can
    // give two instances.
    CustomerApi getApiService();

    // The presenter that unwraps the replies of both services.
    DataPresenter getRequestHelper();

    SystemApi getServerApi();
}
