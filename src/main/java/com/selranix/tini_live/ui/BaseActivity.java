package com.selranix.tini_live.ui;

import android.os.Bundle;

/**
 * Base of the injected screens: the shared activity base plus the AppComponent. onCreate sets
 * appComponent before it calls inject, because each screen module reads the field when it is
 * built, and the screens use their injected presenter right after super.onCreate.
 */
public abstract class BaseActivity extends com.selranix.tini_live.BaseActivity {

    public AppComponent appComponent;

    /**
     * Screens build their own component here and inject themselves. This runs once per onCreate,
     * after appComponent is set.
     */
    protected abstract void inject(AppComponent appComponent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must stay before inject: the screen modules read appComponent while they are built.
        appComponent = application.getUiManager();
        inject(appComponent);
    }

    /**
     * These are empty defaults, so a screen overrides only the steps it uses.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
