/*
 * Dagger component for the phone-binding screen. It depends on AppComponent and uses
 * BindPhoneNumModule, and inject fills the given activity and returns it.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.BindPhoneNumActivity;
import com.selranix.tini_live.ui.consumer.di.BindPhoneNumModule;

import dagger.Component;

@Component(
        dependencies = {AppComponent.class}
        , modules = {BindPhoneNumModule.class}
)
public interface BindPhoneNumComponent {
    BindPhoneNumActivity inject(BindPhoneNumActivity activity);
}
