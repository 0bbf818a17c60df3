/*
 * Abstract fragment base that makes subclasses supply view and data setup.
 */
package com.selranix.tini_live;

import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BaseFragment extends Fragment{

    protected abstract void initView( View view);
    protected abstract void initData( );

}
