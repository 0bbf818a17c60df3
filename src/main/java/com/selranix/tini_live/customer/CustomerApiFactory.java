/*
 * Dagger-style provider that hands out CustomerApi by asking the EmojiAdapterFactory module for it
 * on each get(), so every call yields a newly built Retrofit client.
 */
package com.selranix.tini_live.customer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerApiFactory implements Factory<CustomerApi> {
    private final EmojiAdapterFactory module;

    public CustomerApiFactory(EmojiAdapterFactory module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<CustomerApi> create(EmojiAdapterFactory module) {
        return new CustomerApiFactory(module);
    }

    @Override
    public CustomerApi get() {
        return provideInstance();
    }

    public CustomerApi provideInstance() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
