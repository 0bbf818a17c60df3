/*
 * Declares an empty package-private class with no members.
 */
package com.selranix.tini_live.ui.homepage.a;

class ComponentHolder {
}
