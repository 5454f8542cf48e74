/*
 * Builds the message center analytics payload. builder() starts an empty map, unreadMessages
 * stores the count under KEY_UNREAD_MESSAGES, and build() wraps the map in this HashMap subclass.
 */
package se.ixtalin.capp.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Message center screen view payload as a plain map, holding the number of unread messages.
 */
public class GAMessageCenterData extends HashMap<String, Object> {

    public static final String KEY_UNREAD_MESSAGES = "unreadMessages";

    /**
     * Copies the builder's entries, so later builder calls do not change a payload already built.
     */
    private GAMessageCenterData(final Map<String, Object> map) {
        super(map);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private final Map<String, Object> map;

        private Builder() {
            map = new HashMap<>();
        }

        /**
         * The int is boxed to an Integer; a second call overwrites the previous count.
         */
        public Builder unreadMessages(final int unreadMessages) {
            map.put(KEY_UNREAD_MESSAGES, unreadMessages);

            return this;
        }

        public GAMessageCenterData build() {
            return new GAMessageCenterData(map);
        }

    }

}
