/*
 * Collects the modules for the application component and turns them into an AppComponent whose
 * three getters each read one factory-made provider. The setters reject null at once through
 * Preconditions. build checks that each required module was set and creates SystemApiModule when
 * it is absent. Component takes its providers from the builder in its constructor, so every setter
 * call must come before build.
 */
package com.selranix.tini_live.ui;

import com.selranix.tini_live.customer.CustomerApi;
import com.selranix.tini_live.customer.CustomerApiFactory;
import com.selranix.tini_live.customer.EmojiAdapterFactory;
import com.selranix.tini_live.presenter.DataPresenter;
import com.selranix.tini_live.presenter.PresenterModule;
import com.selranix.tini_live.presenter.PresenterModuleFactory;
import com.selranix.tini_live.presenter.system.SystemApi;
import com.selranix.tini_live.presenter.system.SystemApiFactory;
import com.selranix.tini_live.presenter.system.SystemApiModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builder of the AppComponent. The three modules BaseApplication passes in must be set;
 * SystemApiModule has no arguments and is created here.
 */
public final class UiBuilder {
    private UiCallback uiCallback;
    private EmojiAdapterFactory emojiAdapterFactory;
    private PresenterModule presenterModule;
    private SystemApiModule systemApiModule;

    /**
     * Private, so builder() is the only way to get an instance.
     */
    private UiBuilder() {}

    public static UiBuilder builder() {
        return new UiBuilder();
    }

    public UiBuilder setUiCallback(UiCallback uiCallback) {
        // checkNotNull fails at the setter on a null argument, so the checks in build only catch a
        // setter that was never called.
        this.uiCallback = Preconditions.checkNotNull(uiCallback);
        return this;
    }

    public UiBuilder setEmojiAdapterFactory(EmojiAdapterFactory emojiAdapterFactory) {
        this.emojiAdapterFactory = Preconditions.checkNotNull(emojiAdapterFactory);
        return this;
    }

    public UiBuilder setPresenterModule(PresenterModule presenterModule) {
        this.presenterModule = Preconditions.checkNotNull(presenterModule);
        return this;
    }

    /**
     * The checks run in this order, so with no module set the message names UiCallback first.
     */
    public AppComponent build() {
        if (uiCallback == null) {
            throw new IllegalStateException(UiCallback.class.getCanonicalName() + " must be set");
        }
        if (emojiAdapterFactory == null) {
            throw new IllegalStateException(EmojiAdapterFactory.class.getCanonicalName() + " must be set");
        }
        if (presenterModule == null) {
            throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
        }
        // No setter exists for this module, so it is always created here; left null, it would
        // reach SystemApiFactory.create.
        if (systemApiModule == null) {
            systemApiModule = new SystemApiModule();
        }
        // The providers are made from the modules held at this moment, so calling a setter after
        // build does not change a component already returned.
        return new Component(this);
    }

    /**
     * The providers are not scoped, as their modules are not: each getter asks its module again.
     */
    private static final class Component implements AppComponent {
        private final Provider<CustomerApi> apiServiceProvider;
        private final Provider<DataPresenter> requestHelperProvider;
        private final Provider<SystemApi> serverApiProvider;

        Component(UiBuilder builder) {
            // Each provider wraps exactly one module; the getters below call get on it every time.
            apiServiceProvider = CustomerApiFactory.create(builder.emojiAdapterFactory);
            requestHelperProvider = PresenterModuleFactory.create(builder.presenterModule);
            serverApiProvider = SystemApiFactory.create(builder.systemApiModule);
        }

        @Override
        public CustomerApi getApiService() {
            return apiServiceProvider.get();
        }

        @Override
        public DataPresenter getRequestHelper() {
            return requestHelperProvider.get();
        }

        @Override
        public SystemApi getServerApi() {
            return serverApiProvider.get();
        }
    }
}
