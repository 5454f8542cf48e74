/*
 * Gson maps a push notification payload into an analytics block and separate foreground and
 * background content blocks, any of which may be absent. Callers read the blocks through getters,
 * and isValid checks only the content blocks; the analytics block has its own isValid.
 */
package se.ixtalin.capi.models.push;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushNotificationMessageModel implements Serializable {
    private static final long serialVersionUID = 9177672536119113873L;

    @SerializedName("analytics")
    private PushNotificationAnalyticsModel mAnalytics;
    @SerializedName("foreground")
    private PushNotificationContentModel mForeground;
    @SerializedName("background")
    private PushNotificationContentModel mBackground;

    public PushNotificationAnalyticsModel getAnalytics() {
        return mAnalytics;
    }

    public PushNotificationContentModel getForeground() {
        return mForeground;
    }

    public PushNotificationContentModel getBackground() {
        return mBackground;
    }

    /**
     * Starts at true and ANDs in each block that exists, so a message with neither block is valid,
     * while one present block lacking both title and text makes it invalid.
     */
    public boolean isValid() {
        boolean isValid = true;

        if (mForeground != null) {
            isValid = isValid && mForeground.isValid();
        }

        if (mBackground != null) {
            isValid = isValid && mBackground.isValid();
        }

        return isValid;
    }

    public static class PushNotificationAnalyticsModel implements Serializable {
        private static final long serialVersionUID = -7553609888423930182L;

        @SerializedName("pcUserSegment")
        private String mPCUserSegment;
        @SerializedName("pcUserTriggerType")
        private String mPCUserTriggerType;
        @SerializedName("pcPushDate")
        private String mPCPushDate;

        public String getPCUserSegment() {
            return mPCUserSegment;
        }

        public String getPCUserTriggerType() {
            return mPCUserTriggerType;
        }

        public String getPCPushDate() {
            return mPCPushDate;
        }

        /**
         * Requires a non-empty trigger type and segment, with null and "" both counting as empty;
         * the push date is not checked.
         */
        public boolean isValid() {
            return !TextUtils.isEmpty(getPCUserTriggerType()) && !TextUtils.isEmpty(getPCUserSegment());
        }
    }

    public static class PushNotificationContentModel implements Serializable {
        private static final long serialVersionUID = -568783497680585890L;

        /**
         * Defaults to false when the key is missing from the JSON.
         */
        @SerializedName("show")
        private boolean mShow;
        @SerializedName("title")
        private String mTitle;
        @SerializedName("text")
        private String mText;

        public boolean shouldShow() {
            return mShow;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getText() {
            return mText;
        }

        /**
         * One non-empty field is enough: a null title with text "Hi" passes, while both empty
         * fails.
         */
        public boolean isValid() {
            return !TextUtils.isEmpty(getTitle()) || !TextUtils.isEmpty(getText());
        }
    }
}
