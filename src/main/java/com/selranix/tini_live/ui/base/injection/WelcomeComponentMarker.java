/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.selranix.tini_live.ui.base.injection;

class WelcomeComponentMarker {}
