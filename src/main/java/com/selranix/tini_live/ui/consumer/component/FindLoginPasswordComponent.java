/*
 * Declares the Dagger component that injects FindLoginPasswordActivity, depending on AppComponent
 * and taking its bindings from FindLoginPasswordModule.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.FindLoginPasswordActivity;
import com.selranix.tini_live.ui.consumer.di.FindLoginPasswordModule;

import dagger.Component;

@Component(dependencies = {
        AppComponent.class
},modules = {
        FindLoginPasswordModule.class
})
public interface FindLoginPasswordComponent {
    FindLoginPasswordActivity inject(FindLoginPasswordActivity activity);
}
