/*
 * Declares an empty package-private class with no members of its own.
 */
package com.selranix.tini_live.activity.washcar.adapter;

class UnusedPlaceholder {
}
