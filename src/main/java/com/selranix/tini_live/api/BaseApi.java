/*
 * Empty abstract parent extended by several of the static request-helper classes.
 */
package com.selranix.tini_live.api;

public abstract class BaseApi {
}
