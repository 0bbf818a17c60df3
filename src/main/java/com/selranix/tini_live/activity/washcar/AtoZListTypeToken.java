/*
 * Gson type token that keeps the generic type List<AtoZSortInfo>, so BrandParseThread can turn a
 * JSON array into brand entries.
 */
package com.selranix.tini_live.activity.washcar;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.car.AtoZSortInfo;

import java.util.List;

class AtoZListTypeToken extends TypeToken<List<AtoZSortInfo>> {
    final BrandParseThread thread;

    AtoZListTypeToken(BrandParseThread thread) {
        this.thread = thread;
    }
}
