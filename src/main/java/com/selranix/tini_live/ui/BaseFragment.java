package com.selranix.tini_live.ui;

import android.os.Bundle;
import android.view.View;

import com.selranix.tini_live.BaseApplication;

/**
 * Base of the injected fragments. onCreate sets appComponent and injects, so the presenter is
 * there before onCreateView.
 */
public abstract class BaseFragment extends com.selranix.tini_live.BaseFragment {

    public AppComponent appComponent;

    /**
     * Fragments build their component here. After this the presenter is there for onCreateView.
     */
    protected abstract void injectDependencies(AppComponent appComponent);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is reached through the activity, so this needs the fragment to be
        // attached, which holds during onCreate.
        appComponent = BaseApplication.getInstance(getActivity()).getUiManager();
        injectDependencies(appComponent);
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
    }
}
