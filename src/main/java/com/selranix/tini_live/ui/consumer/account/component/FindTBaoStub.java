/*
 * Declares an empty package-private class with no members.
 */
package com.selranix.tini_live.ui.consumer.account.component;

class FindTBaoStub {
}
