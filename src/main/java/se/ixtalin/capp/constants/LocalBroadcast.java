/*
 * Defines shared string constants for broadcasts: action names at the top level and in the nested
 * Actions class, plus two key names. Every value here is distinct, including those inside Actions,
 * so no two constants compare equal as strings. A new constant needs a value not already used
 * anywhere in this class, or it could not be told apart from an existing one.
 */
package se.ixtalin.capp.constants;

public class LocalBroadcast {

    public static final String ACTION_UA_OPEN_EXTERNAL_URL = "action_ua_open_external_url";

    public static final String ACTION_PENDING_NOTIFICATION_ADDED = "action_pending_notification_added";

    public static final String ACTION_FIREBASE_TOKEN_UPDATED = "action_firebase_token_updated";

    public static final String ACTION_BOARDINGPASS_RECEIVING_SUCCESS = "action_boardingpass_receiving_success";
    public static final String ACTION_BOARDINGPASS_RECEIVING_STARTED = "action_boardingpass_receiving_started";

    public static final String ACTION_BOARDINGPASS_RECEIVING_FAIL = "action_boardingpass_receiving_fail";

    public static final String ACTION_ASSA_ENDPOINT_UPDATED = "action_assa_endpoint_updated";

    public static final String ACTION_APP_STATE_UPDATED = "action_app_state_updated";

    public static final String ACTION_BOOKING_DOWNLOAD_STATE = "action_booking_download";

    public static final String ACTION_FILE_DOWNLOAD_STATE = "action_file_download_state";

    public static final String ACTION_BOOKING_CONTENTS_UPDATED = "action_booking_contents_updated";

    public static final String ACTION_KILL_SWITCH = "action_kill_switch";

    public static final String ACTION_BOOKING_REMOVED = "action_booking_removed";

    public static final String ACTION_DATA_MIGRATION_ERROR = "action_data_migration_error";

    public static final String ACTION_ONBOARDING_DOWNLOAD_FINISHED = "action_onboarding_download_finished";

    public static final String ACTION_BOOKINGS_REFRESH_COMPLETED = "action_bookings_refresh_completed";

    public static final String ACTION_LOAD_ESSENTIAL_DATA_COMPLETED = "action_load_essential_data_competed";

    public static final String ACTION_START_APP_DATA_LOAD_COMPLETED = "action_start_app_data_load_competed";

    public static final String ACTION_LOAD_ROOT_MODEL_ERROR = "action_load_root_model_error";

    public static final String ACTION_PUSH_EVENT_TYPE_ASSA_RECEIVED = "action_push_event_assa_keys_updated";

    public static final String ACTION_ASSA_DEVICE_RESET = "action_assa_device_reset";

    /**
     * Groups four booking-download action values, referenced as LocalBroadcast.Actions.NAME. Each
     * has its own string, distinct from the top-level ACTION_BOOKING_DOWNLOAD_STATE value, so the
     * two are separate actions even though their names overlap.
     */
    public static class Actions {

        public static final String ACTION_BOOKING_DOWNLOAD_UPDATE = "action_booking_download_update";
        public static final String ACTION_BOOKING_DOWNLOAD_CANCEL = "action_booking_download_cancel";
        public static final String ACTION_BOOKING_DOWNLOAD_CANCEL_ALL = "action_booking_download_cancel_all";
        public static final String ACTION_BOOKING_DOWNLOAD_COMPLETION = "action_booking_download_completion";
    }

    /**
     * These two are key names rather than action names, and they sit at the top level beside the
     * actions, not inside Actions.
     */
    public static final String EXTRA_DATA = "extra_data";
    public static final String KEY_RESERVATION_CODE = "reservation_code_key";
}
