/*
 * Builds the push notification analytics payload from either of two push models. Each of segment,
 * trigger type and push date is written under two keys, one with a pc prefix and one with a ua
 * prefix, both carrying the same value whichever model supplied it. Null values are skipped, so
 * the key is absent rather than null. build() copies the collected entries into the map subclass.
 */
package se.ixtalin.capp.analytics;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import se.ixtalin.capi.models.push.PushNotificationMessageModel;
import se.ixtalin.capp.models.business.notification.UrbanAirshipPushNotificationModel;

public class GAPushNotificationData extends HashMap<String, Object> {

    private static final long serialVersionUID = -7571508829368743558L;
    private static final String DATA_KEY_PC_USER_SEGMENT = "pcUserSegment";
    private static final String DATA_KEY_PC_USER_TRIGGER_TYPE = "pcUserTriggerType";
    private static final String DATA_KEY_PC_PUSH_DATE = "pcPushDate";

    private static final String DATA_KEY_UA_USER_SEGMENT = "uaUserSegment";
    private static final String DATA_KEY_UA_USER_TRIGGER_TYPE = "uaUserTriggerType";
    private static final String DATA_KEY_UA_PUSH_DATE = "uaPushDate";

    public static class Builder {

        /**
         * Accumulates across calls; since every setter writes both prefixes, calling
         * pushAnalyticsModel and then urbanAirshipPushNotificationModel replaces the first model's
         * non-null values with the second's, while a null from the second keeps the first value.
         */
        private Map<String, Object> mMap = new HashMap<>();

        public GAPushNotificationData build() {
            return new GAPushNotificationData(mMap);
        }

        public Builder userSegment(@Nullable final String userSegment) {
            if (userSegment != null) {
                mMap.put(DATA_KEY_PC_USER_SEGMENT, userSegment);
                mMap.put(DATA_KEY_UA_USER_SEGMENT, userSegment);
            }

            return this;
        }

        public Builder userTriggerType(@Nullable final String userTriggerType) {
            if (userTriggerType != null) {
                mMap.put(DATA_KEY_PC_USER_TRIGGER_TYPE, userTriggerType);
                mMap.put(DATA_KEY_UA_USER_TRIGGER_TYPE, userTriggerType);
            }

            return this;
        }

        public Builder pushDate(@Nullable final String pushDate) {
            if (pushDate != null) {
                mMap.put(DATA_KEY_PC_PUSH_DATE, pushDate);
                mMap.put(DATA_KEY_UA_PUSH_DATE, pushDate);
            }

            return this;
        }

        /**
         * Delegates each field to the setters above, so the model itself must not be null because
         * its getters are called directly.
         */
        public Builder pushAnalyticsModel(PushNotificationMessageModel.PushNotificationAnalyticsModel pushAnalyticsModel) {
            return userSegment(pushAnalyticsModel.getPCUserSegment())
                    .userTriggerType(pushAnalyticsModel.getPCUserTriggerType())
                    .pushDate(pushAnalyticsModel.getPCPushDate());
        }

        /**
         * Takes the same path as pushAnalyticsModel, so a segment from this model also lands under
         * the pc-prefixed key as well as the ua-prefixed one.
         */
        public Builder urbanAirshipPushNotificationModel(UrbanAirshipPushNotificationModel urbanAirshipPushNotificationModel) {
            return userSegment(urbanAirshipPushNotificationModel.getUserSegment())
                    .userTriggerType(urbanAirshipPushNotificationModel.getUserTriggerType())
                    .pushDate(urbanAirshipPushNotificationModel.getPushDate());
        }

    }

    private GAPushNotificationData(final Map<String, Object> map) {
        super(map);
    }

}
