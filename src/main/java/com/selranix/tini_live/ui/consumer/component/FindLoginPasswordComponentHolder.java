/*
 * Empty package-private class with no fields or methods.
 */
package com.selranix.tini_live.ui.consumer.component;

class FindLoginPasswordComponentHolder {
}
