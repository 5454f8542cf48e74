/*
 * Lists the three contact channels, each paired with a lowercase key that fromString matches
 * regardless of case.
 */
package se.ixtalin.capp.models.business.booking.contactinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum Type {
    PHONE("phone"),
    SMS("sms"),
    EMAIL("email");

    private final String value;

    Type(@NonNull
                 String value) {
        this.value = value;
    }

    /**
     * Scans the constants in declaration order. "SMS" or "Sms" gives SMS, while null or an unknown
     * key such as "fax" gives null.
     */
    @Nullable
    public static Type fromString(String value) {
        for (Type type : Type.values()) {
            if (type.value.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
