/*
 * Holds mutable bookkeeping for one line (index, height, start, end) tied to a NewlineLayout.
 */
package com.selranix.tini_live.views;

class NewlineLayoutState {
    int lineIndex;
    int lineHeight;
    int lineStart;
    int lineEnd;
    final NewlineLayout layout;

    NewlineLayoutState(NewlineLayout layout) {
        this.layout = layout;
    }
}
