/*
 * Holds one localization entry: the key, value and type strings, plus every other property that
 * came with it. The constructor copies the given map, then removes the three known entries, so
 * properties keeps only the rest. equals and hashCode compare only key, type and value, so two
 * entries that differ only in their extra properties are equal.
 */
package se.ixtalin.capi.halligan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Localization implements Serializable {

    // ------------------------------------------------------------------------
    // serialVersionUID
    // ------------------------------------------------------------------------

    private static final long serialVersionUID = 1578972284774966933L;

    // ------------------------------------------------------------------------
    // constants
    // ------------------------------------------------------------------------

    public static final String KEY_KEY = "key";
    public static final String KEY_VALUE = "value";
    public static final String KEY_TYPE = "type";

    // ------------------------------------------------------------------------
    // instance variables
    // ------------------------------------------------------------------------

    /** The localization property key */
    @SerializedName(KEY_KEY)
    public final String key;

    /** The localization property type */
    @SerializedName(KEY_TYPE)
    public final String type;

    /** The localization property value */
    @SerializedName(KEY_VALUE)
    public final String value;

    @SerializedName("properties")
    private final Map<String, Object> properties = new HashMap<String, Object>();

    // ------------------------------------------------------------------------
    // Constructor
    // ------------------------------------------------------------------------

    public Localization(final Map<String, Object> pProperties) {
        super();

        // A null map leaves all three strings null and properties empty.
        if(pProperties != null) {
            properties.putAll(pProperties);
            // Each lookup removes its entry; e.g. {key:"a", value:"b", flag:true} leaves
            // properties as {flag:true}.
            key = getValue(KEY_KEY, properties);
            value = getValue(KEY_VALUE, properties);
            type = getValue(KEY_TYPE, properties);
        } else {
            key = null;
            value = null;
            type = null;
        }
    }

    // ------------------------------------------------------------------------
    // private methods
    // ------------------------------------------------------------------------

    private String getValue(final String pKey, final Map<String, Object> pProperties) {
        // Removes rather than reads, so the known fields are not stored twice; a non-string value
        // becomes its toString form, and an absent or JSON-null entry gives null.
        final Object object = pProperties.remove(pKey);
        return object != null ? object.toString() : null;
    }

    // ------------------------------------------------------------------------
    // public methods
    // ------------------------------------------------------------------------

    @Override
    public boolean equals(final Object pO) {

        if(this == pO) {
            return true;
        }

        if(pO == null || getClass() != pO.getClass()) {
            return false;
        }

        final Localization that = (Localization) pO;

        // Null-tolerant comparison: two null keys match, but a null and a non-null key do not;
        // type and value follow the same rule.
        if(key != null ? !key.equals(that.key) : that.key != null) {
            return false;
        }
        if(type != null ? !type.equals(that.type) : that.type != null) {
            return false;
        }
        return value != null ? value.equals(that.value) : that.value == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping the two consistent.
        return Arrays.hashCode(new Object[]{ key, type, value });
    }
}
