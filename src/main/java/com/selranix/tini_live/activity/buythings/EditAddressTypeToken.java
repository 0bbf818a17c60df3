/*
 * Captures SchedulePerson as a generic type for Gson through its TypeToken superclass, used when
 * serializing an edited address.
 */
package com.selranix.tini_live.activity.buythings;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.SchedulePerson;

class EditAddressTypeToken extends TypeToken<SchedulePerson> {
    final AddressSaveClickListener listener;

    EditAddressTypeToken(AddressSaveClickListener listener) {
        this.listener = listener;
    }

}
