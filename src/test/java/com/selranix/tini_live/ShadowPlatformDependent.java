package com.selranix.tini_live;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's answer to RxJava's "which Android is this?": RxJava asks the system class loader for android.os.Build,
 * which outside Robolectric's sandbox cannot initialize; under Robolectric the answer is the emulated SDK.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowPlatformDependent {

    /**
     * Replaces the class's static initializer with nothing, so the android.os.Build lookup the
     * class comment describes never runs.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static int getAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }

    @Implementation
    protected static boolean isAndroid() {
        return true;
    }
}
