/*
 * Declares the Dagger component that injects FindTBaoPayPasswordActivity, depending on
 * AppComponent and taking its bindings from FindTBaoPayPasswordModule.
 */
package com.selranix.tini_live.ui.consumer.account.component;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.account.FindTBaoPayPasswordActivity;
import com.selranix.tini_live.ui.consumer.account.di.FindTBaoPayPasswordModule;

import dagger.Component;

@Component(dependencies = {
        AppComponent.class
},modules = {
        FindTBaoPayPasswordModule.class
})
public interface FindTBaoPayPasswordComponent {
    FindTBaoPayPasswordActivity inject(FindTBaoPayPasswordActivity activity);
}
