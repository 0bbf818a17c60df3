/*
 * Dagger component contract for the profile-completion screen. It depends on AppComponent and uses
 * WXLoginPerfectInfoModule, and inject fills the given activity and returns it.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.WXLoginPerfectInfoActivity;
import com.selranix.tini_live.ui.consumer.di.WXLoginPerfectInfoModule;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {WXLoginPerfectInfoModule.class})
public interface WXLoginPerfectInfoComponent {
    WXLoginPerfectInfoActivity inject(WXLoginPerfectInfoActivity activity);
}
