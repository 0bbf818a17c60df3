/*
 * Parses the roster sync result into RosterInfo entries, using BaseJsonParser's parsing with no
 * overrides here.
 */
package com.selranix.tini_live.activity.chat.im;

import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.net.BaseJsonParser;

import java.util.List;

class RosterListCallback extends BaseJsonParser<List<RosterInfo>> {

    final RosterSyncCallback parent;

    RosterListCallback(RosterSyncCallback parent) {
        super();
        this.parent = parent;
    }

}
