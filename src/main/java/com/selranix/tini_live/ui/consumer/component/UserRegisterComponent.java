/*
 * Dagger component for the registration screen. It depends on AppComponent and uses
 * UserRegisterModule, and inject populates a UserRegisterActivity and returns it.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.UserRegisterActivity;
import com.selranix.tini_live.ui.consumer.di.UserRegisterModule;

import dagger.Component;

@Component(dependencies = {AppComponent.class},
           modules = {UserRegisterModule.class})
public interface UserRegisterComponent {
    UserRegisterActivity inject(UserRegisterActivity activity);
}
