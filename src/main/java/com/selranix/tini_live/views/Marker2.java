package com.selranix.tini_live.views;

/**
 * Marker interface.
 */
public interface Marker2
{
}
