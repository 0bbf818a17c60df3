/*
 * Declares the Dagger component that injects CreateTBaoActivity, depending on AppComponent and
 * taking its bindings from CreateTBaoModule.
 */
package com.selranix.tini_live.ui.consumer.account.component;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.account.CreateTBaoActivity;
import com.selranix.tini_live.ui.consumer.account.di.CreateTBaoModule;

import dagger.Component;

@Component(dependencies = {
        AppComponent.class
},modules = {
        CreateTBaoModule.class
})
public interface CreateTBaoComponent {
    // Returns the same activity it receives, after its presenter field is filled.
    CreateTBaoActivity inject(CreateTBaoActivity activity);
}
