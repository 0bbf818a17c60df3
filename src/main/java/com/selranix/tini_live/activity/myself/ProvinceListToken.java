/*
 * Gson TypeToken capturing List<AreaInfo> for province lists; the stored activity does not affect
 * the captured type.
 */
package com.selranix.tini_live.activity.myself;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.AreaInfo;

import java.util.List;

class ProvinceListToken extends TypeToken<List<AreaInfo>> {

    final ManagementAreaActivity activity;

    ProvinceListToken(ManagementAreaActivity activity) {
        this.activity = activity;
    }
}
