/*
 * Declares the Dagger component that injects LoginActivity, depending on AppComponent and taking
 * bindings from LoginModule.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.LoginActivity;
import com.selranix.tini_live.ui.consumer.di.LoginModule;

import dagger.Component;

@Component(dependencies = {
        AppComponent.class
},modules = LoginModule.class)
public interface LoginComponent {
    LoginActivity inject(LoginActivity activity);
}
