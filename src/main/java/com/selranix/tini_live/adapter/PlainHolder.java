/*
 * An empty package-private class that carries no state or behavior.
 */
package com.selranix.tini_live.adapter;

class PlainHolder {
}
