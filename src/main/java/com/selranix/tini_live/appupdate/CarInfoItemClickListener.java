package com.selranix.tini_live.appupdate;

import com.google.gson.Gson;

/**
 * Parses the version information the update check fetches: a JSON object with the fields of
 * UpdateInfo.
 */
class CarInfoItemClickListener {

    static UpdateInfo parse(String json) {
        // Null input gives null; malformed JSON throws Gson's JsonSyntaxException.
        return new Gson().fromJson(json, UpdateInfo.class);
    }
}
