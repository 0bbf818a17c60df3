/*
 * Builder for UserRegisterComponentImpl that requires both an AppComponent and a
 * UserRegisterModule. The setters reject null with NullPointerException and chain, and build()
 * throws IllegalStateException naming whichever input is missing.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.di.UserRegisterModule;

import dagger.internal.Preconditions;

public final class UserRegisterComponentBuilder {
    private AppComponent appComponent;
    UserRegisterModule module;

    /**
     * This constructor is package-private; get instances through
     * UserRegisterComponentImpl.builder().
     */
    UserRegisterComponentBuilder() {
    }

    public UserRegisterComponent build() {
        // When both inputs are missing the module is reported, because it is checked first.
        if (this.module == null) {
            throw new IllegalStateException(UserRegisterModule.class.getCanonicalName() + " must be set");
        } else if (this.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        } else {
            return new UserRegisterComponentImpl(this);
        }
    }

    public UserRegisterComponentBuilder appComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    }

    public UserRegisterComponentBuilder module(UserRegisterModule module) {
        this.module = Preconditions.checkNotNull(module);
        return this;
    }
}
