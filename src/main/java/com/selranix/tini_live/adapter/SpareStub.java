/*
 * Declares an empty package-private class that has no members at all.
 */
package com.selranix.tini_live.adapter;

class SpareStub {

}
