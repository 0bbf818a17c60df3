/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.selranix.tini_live.activity.buythings.shoppingadapter;

class EmptyMarker {
}
