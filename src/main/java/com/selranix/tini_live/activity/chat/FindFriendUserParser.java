/*
 * JSON parser that produces an IMUser on top of BaseJsonParser, holding the search callback that
 * created it.
 */
package com.selranix.tini_live.activity.chat;

import com.selranix.tini_live.entity.chat.IMUser;
import com.selranix.tini_live.net.BaseJsonParser;

class FindFriendUserParser extends BaseJsonParser<IMUser> {

    final FindFriendUserCallback activity;

    FindFriendUserParser(FindFriendUserCallback activity) {
        this.activity = activity;
    }
}
