/*
 * Typed BaseJsonParser that BankListCallback creates for each reply to turn the bindcardlist
 * string into a YiBaoBankInfo list.
 */
package com.selranix.tini_live.controller;

import com.selranix.tini_live.entity.YiBaoBankInfo;
import com.selranix.tini_live.net.BaseJsonParser;

import java.util.List;

class BankListParser extends BaseJsonParser<List<YiBaoBankInfo>> {
	final BankListCallback parent;
	BankListParser(BankListCallback parent) {
		this.parent = parent;
	}
}
