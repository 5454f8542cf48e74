/*
 * Carries three optional text values from a push notification: a user segment, a trigger type and
 * a push date. All three may be null and are stored as given; the date stays a plain String and is
 * not parsed here.
 */
package se.ixtalin.capp.models.business.notification;

import androidx.annotation.Nullable;

public class UrbanAirshipPushNotificationModel {
    private final String userSegment;
    private final String userTriggerType;
    private final String pushDate;

    public UrbanAirshipPushNotificationModel(@Nullable String userSegment, @Nullable String userTriggerType, @Nullable String pushDate) {
        this.userSegment = userSegment;
        this.userTriggerType = userTriggerType;
        this.pushDate = pushDate;
    }

    @Nullable
    public String getUserSegment() {
        return userSegment;
    }

    @Nullable
    public String getUserTriggerType() {
        return userTriggerType;
    }

    @Nullable
    public String getPushDate() {
        return pushDate;
    }
}
