/*
 * Captures SchedulePerson as a generic type for Gson through its TypeToken superclass, used when
 * serializing a new address.
 */
package com.selranix.tini_live.activity.buythings;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.SchedulePerson;

class NewAddressTypeToken extends TypeToken<SchedulePerson> {
    final AddressSaveClickListener listener;

    NewAddressTypeToken(AddressSaveClickListener listener) {
        this.listener = listener;
    }
}
