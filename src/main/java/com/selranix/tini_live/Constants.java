/*
 * Final class with no members, so it cannot be subclassed.
 */
package com.selranix.tini_live;

public final class Constants {

}
