/*
 * Declares an empty package-private class with only a no-argument constructor.
 */
package com.selranix.tini_live.views;

class EmptyMarker {
    EmptyMarker() { }
}
