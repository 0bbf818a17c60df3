/*
 * Stand-in for LitePal 1.x's org.litepal.LitePalApplication (LitePal is served by no registry): an
 * Application that hands its context to the small ORM in org.litepal.crud.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    /** Hands the ORM a context, for an application that doesn't extend this one or sets it again. */
    public static void initialize(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
