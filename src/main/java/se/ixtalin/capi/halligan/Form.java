/*
 * Gson-mapped description of a form: a title, an href and a map of Template entries, where each
 * Template gives a required flag, a regular expression and a type. TcResource fills instances by
 * reflection from the "_forms" section of a resource.
 */
package se.ixtalin.capi.halligan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class Form implements Serializable {
    private static final long serialVersionUID = -6459667153943635378L;


    // ------------------------------------------------------------------------
    // static inner classes
    // ------------------------------------------------------------------------

    public static class Template implements Serializable {
        private static final long serialVersionUID = -4351867523720145016L;

        @SerializedName("isRequired")
        public boolean isRequired;
        /**
         * Either JSON name fills this field, so payloads spelled "regExp" or "reqExp" both work.
         */
        @SerializedName(value = "regExp", alternate = {"reqExp"})
        public String regExp;
        @SerializedName(value = "type")
        public String type;
    }

    // ------------------------------------------------------------------------
    // constants
    // ------------------------------------------------------------------------

    private static final String KEY_TITLE = "title";
    private static final String KEY_HREF = "href";

    // ------------------------------------------------------------------------
    // instance variables
    // ------------------------------------------------------------------------

    @SerializedName(KEY_TITLE)
    public String title;

    @SerializedName(KEY_HREF)
    public String href;

    /**
     * Keyed by the member names inside "template"; stays null when the JSON has no "template"
     * member.
     */
    @SerializedName(value = "template")
    public Map<String, Template> templateMap;

}
