/*
 * Declares the Dagger component that injects PerfectInformationActivity, depending on AppComponent
 * and taking its bindings from PerfectInformationModule.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.PerfectInformationActivity;
import com.selranix.tini_live.ui.consumer.di.PerfectInformationModule;

import dagger.Component;

@Component(dependencies = {
        AppComponent.class
},modules = {
        PerfectInformationModule.class
})
public interface PerfectInformationComponent {
    PerfectInformationActivity inject(PerfectInformationActivity activity);
}
