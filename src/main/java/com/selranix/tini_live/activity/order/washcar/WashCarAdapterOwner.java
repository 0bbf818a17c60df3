/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.selranix.tini_live.activity.order.washcar;

class WashCarAdapterOwner {
}
