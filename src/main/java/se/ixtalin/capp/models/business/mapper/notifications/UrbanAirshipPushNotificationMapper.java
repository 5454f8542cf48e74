/*
 * Copies three string extras from a push message (user segment, trigger type and push date) into a
 * notification model. Any extra the message lacks is replaced by a fixed placeholder string. A
 * null message gives null.
 */
package se.ixtalin.capp.models.business.mapper.notifications;

import com.urbanairship.push.PushMessage;

import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.notification.UrbanAirshipPushNotificationModel;

public class UrbanAirshipPushNotificationMapper implements Mapper<PushMessage, UrbanAirshipPushNotificationModel> {
    /**
     * These are the extra keys read from the push payload.
     */
    private static final String EXTRA_DATA_USER_SEGMENT = "uaUserSegment";
    private static final String EXTRA_DATA_USER_TRIGGER_TYPE = "uaUserTriggerType";
    private static final String EXTRA_DATA_PUSH_DATE = "uaPushDate";

    /**
     * getExtra returns these placeholders when a key is missing, so an absent extra shows up as a
     * known marker string rather than as null.
     */
    private static final String DEFAULT_USER_SEGMENT = "emptySegment";
    private static final String DEFAULT_USER_TRIGGER_TYPE = "emptyTriggerType";
    private static final String DEFAULT_PUSH_DATE = "emptyPushDate";

    @Override
    public UrbanAirshipPushNotificationModel map(PushMessage message) {
        // The constructor arguments follow the order segment, trigger type, push date.
        return message != null
                ? new UrbanAirshipPushNotificationModel(
                    message.getExtra(EXTRA_DATA_USER_SEGMENT, DEFAULT_USER_SEGMENT),
                    message.getExtra(EXTRA_DATA_USER_TRIGGER_TYPE, DEFAULT_USER_TRIGGER_TYPE),
                    message.getExtra(EXTRA_DATA_PUSH_DATE, DEFAULT_PUSH_DATE))
                : null;
    }
}
