/*
 * Assigns a HomeViewFragment's presenter field from a provider. create wraps the provider, and
 * injectMembers delegates to injectPresenter. injectPresenter takes a presenter from the provider
 * on each call and rejects a null fragment with a NullPointerException.
 */
package com.selranix.tini_live.ui.homepage;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selranix.tini_live.ui.homepage.c.HomePresenter;

public final class HomeViewFragment_MembersInjector
        implements MembersInjector<HomeViewFragment>
{
    private final Provider<HomePresenter> presenterProvider;


    public HomeViewFragment_MembersInjector(Provider<HomePresenter> presenterProvider)
    {


        // This check only runs when assertions are enabled; otherwise a null provider fails later,
        // when injectPresenter calls get.
        assert (presenterProvider != null);
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HomeViewFragment> create(Provider<HomePresenter> presenterProvider)
    {
        return new HomeViewFragment_MembersInjector(presenterProvider);
    }

    public void injectPresenter(HomeViewFragment instance)
    {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        else {
            instance.presenter = ((HomePresenter)this.presenterProvider.get());
        }
    }

    @Override
    public void injectMembers(HomeViewFragment instance)
    {
        injectPresenter(instance);
    }
}
