/*
 * Declares the Dagger component that injects ModifyUserHeadActivity, depending on AppComponent and
 * taking its bindings from ModifyUserHeadModule.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.ModifyUserHeadActivity;
import com.selranix.tini_live.ui.consumer.di.ModifyUserHeadModule;

import dagger.Component;

@Component(dependencies = {
        AppComponent.class
},modules = {
        ModifyUserHeadModule.class
})
public interface ModifyUserHeadComponent {
    ModifyUserHeadActivity inject(ModifyUserHeadActivity activity);
}
