/*
 * Gson TypeToken capturing List<AreaInfo> for town lists; the stored activity does not affect the
 * captured type.
 */
package com.selranix.tini_live.activity.myself;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.AreaInfo;

import java.util.List;

class TownListToken extends TypeToken<List<AreaInfo>> {

    final ManagementAreaActivity activity;

    TownListToken(ManagementAreaActivity activity) {
        this.activity = activity;
    }
}
