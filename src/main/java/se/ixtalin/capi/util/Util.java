package se.ixtalin.capi.util;

import java.util.Collections;
import java.util.List;

public class Util {

    private Util() {
        /*
         * empty private constructor for util class
        */
    }

    /**
     * Returns the list, or an empty list for null. The empty list is immutable, so callers must
     * not add to the result.
     */
    public static <T> List<T> nullSafe(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }
}
