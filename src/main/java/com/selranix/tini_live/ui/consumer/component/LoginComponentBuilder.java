/*
 * Holds the LoginModule and AppComponent until build() creates a LoginComponentImpl. Each setter
 * throws on a null argument and returns this builder, and build() throws IllegalStateException if
 * either input was never set.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.di.LoginModule;

import dagger.internal.Preconditions;

public final class LoginComponentBuilder {

    private AppComponent appComponent;
    LoginModule module;

    LoginComponentBuilder() {
    }

    public LoginComponentBuilder appComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    }

    public LoginComponentBuilder module(LoginModule module) {
        this.module = Preconditions.checkNotNull(module);
        return this;
    }

    public LoginComponent build() {
        // The module is validated before AppComponent, so a builder with neither set reports
        // LoginModule.
        if (this.module == null) {
            throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
        } else if (this.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        } else {
            return new LoginComponentImpl(this);
        }
    }
}
