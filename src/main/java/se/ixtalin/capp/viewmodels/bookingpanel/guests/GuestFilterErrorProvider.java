/*
 * Produces the validation messages shown when a guest or room counter button cannot be used in the
 * booking panel. Settings resolves every limit from a features model, and uses a built-in default
 * wherever the model returns null. The constructor resolves each localized text once and fills its
 * placeholder token with the matching limit. Each get...Error method compares a counter's current
 * state with those limits. It returns an Error holding a title and an optional subtitle, or null
 * when the step is allowed. The first matching check wins, so the order of the checks decides
 * which message appears.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.guests;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.List;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capi.models.features.BookingPanelFeaturesModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.util.LocalizationUtil;

public class GuestFilterErrorProvider {

    /**
     * Holds the resolved limits that the error checks and the room view models read. The fields
     * are public and mutable, so any change after construction does not reach the texts already
     * built by GuestFilterErrorProvider.
     */
    public static class Settings {

        private static final int DEFAULT_CHILD_AGE = 9;
        private static final int DEFAULT_ADULTS_PER_ROOM = 2;
        private static final int MIN_ADULTS_PER_ROOM_COUNT = 1;
        private static final int MAX_CHILD_AGE = 17;
        private static final int MAX_ROOMS_COUNT = 3;
        private static final int MAX_GUESTS_COUNT = 9;
        private static final int MAX_ADULTS_PER_ROOM_COUNT = 9;
        private static final int MAX_CHILDREN_PER_ROOM = 6;

        //not from settings
        private static final int MIN_ALLOWED_VALUE = 0;
        private static final int MAX_INFANTS_PER_ADULT = 1;
        private static final int MAX_INFANT_AGE = 1;
        /**
         * These three values are not taken from the model. They start at the fixed constants
         * above, with 0 as the lowest allowed count or age, one infant per adult, and infants aged
         * up to 1.
         */
        public int minAllowedValue = MIN_ALLOWED_VALUE;
        public int maxInfantsPerAdult = MAX_INFANTS_PER_ADULT;
        public int maxInfantAge = MAX_INFANT_AGE;
        public int defaultChildAge;
        public int defaultAdultsPerRoom;
        public int minAdultsPerRoom;
        public int maxChildAge;
        public int maxRoomsCount;
        public int maxGuestsCount;
        public int maxAdultsPerRoom;
        public int maxChildrenPerRoom;

        public Settings(@NonNull BookingPanelFeaturesModel model) {
            // Each limit uses the model's value when it is non-null and otherwise the constant.
            // For example, a null max child age gives 17, and a null max rooms count gives 3.
            defaultChildAge = model.getDefaultChildAge() != null ? model.getDefaultChildAge() : DEFAULT_CHILD_AGE;
            defaultAdultsPerRoom = model.getDefaultAdultsPerRoom() != null ? model.getDefaultAdultsPerRoom() : DEFAULT_ADULTS_PER_ROOM;
            minAdultsPerRoom = model.getMinAdultsPerRoomCount() != null ? model.getMinAdultsPerRoomCount() : MIN_ADULTS_PER_ROOM_COUNT;
            maxChildAge = model.getMaxChildAge() != null ? model.getMaxChildAge() : MAX_CHILD_AGE;
            maxRoomsCount = model.getMaxRoomsPerBookingCount() != null ? model.getMaxRoomsPerBookingCount() : MAX_ROOMS_COUNT;
            maxGuestsCount = model.getMaxGuestsPerBookingCount() != null ? model.getMaxGuestsPerBookingCount() : MAX_GUESTS_COUNT;
            maxAdultsPerRoom = model.getMaxAdultsPerRoomCount() != null ? model.getMaxAdultsPerRoomCount() : MAX_ADULTS_PER_ROOM_COUNT;
            maxChildrenPerRoom = model.getMaxChildrenPerRoomCount() != null ? model.getMaxChildrenPerRoomCount() : MAX_CHILDREN_PER_ROOM;
        }
    }

    /**
     * These tokens are replaced inside the localized templates by the limit values from Settings.
     * For example, {{roomsCount}} becomes "3" when the default max rooms count is in effect.
     */
    private static final String ADULTS_COUNT = "{{adultsCount}}";
    private static final String GUESTS_COUNT = "{{peopleCount}}";
    private static final String ROOM_COUNT = "{{roomsCount}}";
    private static final String CHILDREN_COUNT = "{{childrenCount}}";
    private static final String CHILDREN_AGE = "{{maxAge}}";
    private static final String INFANTS_COUNT = "{{infantsCount}}";

    private String invalidValueText;
    private String minAdultsPerRoomPlaceholder;
    private String maxAdultsPerRoomPlaceholder;
    private String maxGuestsInBookingPlaceholder;
    private String maxGuestsInBookingSubtitle;
    private String maxRoomsCountText;
    private String maxInfantsPerAdultsPlaceholder;
    private String maxChildrenPerRoomPlaceholder;
    private String maxChildAgePlaceholder;
    private Settings settings;

    /**
     * Texts are resolved here once, so Settings must hold its final values before this runs. Any
     * text whose key is missing stays null and later becomes a null Error title.
     */
    public GuestFilterErrorProvider(List<Localization> localizations, Resources resources, Settings settings) {
        this.settings = settings;

        invalidValueText = getString(R.string.tc_localized_booking_panel_view_guests_validation_message_title_invalid_value, localizations, resources);
        maxRoomsCountText = getString(R.string.tc_localized_booking_panel_view_guests_validation_message_placeholder_max_rooms_per_booking, ROOM_COUNT, String.valueOf(settings.maxRoomsCount), localizations, resources);
        minAdultsPerRoomPlaceholder = getString(R.string.tc_localized_booking_panel_view_guests_validation_message_placeholder_min_adults_per_room, ADULTS_COUNT, String.valueOf(settings.minAdultsPerRoom), localizations, resources);
        maxAdultsPerRoomPlaceholder = getString(R.string.tc_localized_booking_panel_view_guests_validation_message_placeholder_max_adults_per_room, ADULTS_COUNT, String.valueOf(settings.maxAdultsPerRoom), localizations, resources);
        maxGuestsInBookingPlaceholder = getString(R.string.tc_localized_booking_panel_view_guests_validation_message_placeholder_max_people_per_booking, GUESTS_COUNT, String.valueOf(settings.maxGuestsCount), localizations, resources);
        maxGuestsInBookingSubtitle = getString(R.string.tc_localized_booking_panel_view_guests_validation_message_subtitle_max_people_per_booking, localizations, resources);
        maxInfantsPerAdultsPlaceholder = getString(R.string.tc_localized_booking_panel_view_guests_validation_message_placeholder_max_infants_per_adult, INFANTS_COUNT, String.valueOf(settings.maxInfantsPerAdult), localizations, resources);
        maxChildrenPerRoomPlaceholder = getString(R.string.tc_localized_booking_panel_view_guests_validation_message_placeholder_max_children_per_room, CHILDREN_COUNT, String.valueOf(settings.maxChildrenPerRoom), localizations, resources);
        maxChildAgePlaceholder = getString(R.string.tc_localized_booking_panel_view_guests_validation_message_placeholder_max_child_age, CHILDREN_AGE, String.valueOf(settings.maxChildAge), localizations, resources);
    }

    @Nullable
    public Error getAdultsCountPlusButtonError(int adultsCount, int guestsInRoomsCount) {
        // The booking-wide guest total is checked before the per-room adult limit. When both are
        // reached, the message with the subtitle is the one returned.
        if (guestsInRoomsCount >= settings.maxGuestsCount) {
            return new Error(maxGuestsInBookingPlaceholder, maxGuestsInBookingSubtitle);
        } else if (adultsCount >= settings.maxAdultsPerRoom) {
            return new Error(maxAdultsPerRoomPlaceholder);
        } else {
            return null;
        }
    }

    @Nullable
    public Error getAdultsCountMinusButtonError(int adultsCount, int infantsCount) {
        // With one infant allowed per adult, 2 adults and 2 infants gives 2 <= 2, so removing an
        // adult is refused. The infant rule comes before the minimum-adults rule, so its message
        // wins.
        if (adultsCount <= infantsCount * settings.maxInfantsPerAdult) {
            return new Error(maxInfantsPerAdultsPlaceholder);
        } else if (adultsCount <= settings.minAdultsPerRoom) {
            return new Error(minAdultsPerRoomPlaceholder);
        }
        return null;
    }

    @Nullable
    public Error getChildrenCountPlusButtonError(int guestsInRoomsCount, int childrenCount) {
        if (guestsInRoomsCount >= settings.maxGuestsCount) {
            return new Error(maxGuestsInBookingPlaceholder, maxGuestsInBookingSubtitle);
        } else if (childrenCount >= settings.maxChildrenPerRoom) {
            return new Error(maxChildrenPerRoomPlaceholder);
        }
        return null;
    }

    @Nullable
    public Error getChildrenCountMinusButtonError(int childrenCount) {
        if (childrenCount <= settings.minAllowedValue) {
            return new Error(invalidValueText);
        }
        return null;
    }

    @Nullable
    public Error getChildAgePlusButtonError(int childAge) {
        if (childAge >= settings.maxChildAge) {
            return new Error(maxChildAgePlaceholder);
        }
        return null;
    }

    @Nullable
    public Error getChildAgeMinusButtonError(int childAge, int adultsCount, int infantsCount) {
        // This blocks lowering a child's age only when the adults are already at infant capacity
        // and the age sits just above the infant age. With the defaults, 1 adult, 1 infant and a
        // child aged 2 give an error, because the child would then count as an infant. Otherwise
        // age 0 is the floor.
        if (adultsCount <= infantsCount * settings.maxInfantsPerAdult && childAge == settings.maxInfantAge + 1) {
            return new Error(maxInfantsPerAdultsPlaceholder);
        } else if (childAge <= settings.minAllowedValue) {
            return new Error(invalidValueText);
        }
        return null;
    }

    @Nullable
    public Error getRoomCountError(int roomsCount, int guestsInRoomsCount) {
        // The room limit is checked before the guest total. At 3 of 3 rooms, the rooms message is
        // shown even if the guest total is also full.
        if (roomsCount >= settings.maxRoomsCount) {
            return new Error(maxRoomsCountText);
        } else if (guestsInRoomsCount >= settings.maxGuestsCount) {
            return new Error(maxGuestsInBookingPlaceholder, maxGuestsInBookingSubtitle);
        } else {
            return null;
        }
    }

    public int getMinAdultsPerRoom() {
        return settings.minAdultsPerRoom;
    }

    public int getMaxGuestsCount() {
        return settings.maxGuestsCount;
    }

    public int getMaxInfantAge() {
        return settings.maxInfantAge;
    }

    public int getDefaultChildAge() {
        return settings.defaultChildAge;
    }

    public int getDefaultAdultsPerRoom() {
        return settings.defaultAdultsPerRoom;
    }


    /**
     * Returns null when the key is not found, instead of returning the template with its token
     * left in place.
     */
    protected String getString(@StringRes int id, String placeholder, String replacement, List<Localization> localizations, Resources resources) {
        String text = getString(id, localizations, resources);
        if (text == null) {
            return null;
        }
        return text.replace(placeholder, replacement);
    }

    /**
     * The Android string resource holds a lookup key, not display text. The key is then matched
     * against the localizations list.
     */
    protected String getString(@StringRes int id, List<Localization> localizations, Resources resources) {
        return getString(resources.getString(id), localizations);
    }

    /**
     * Message pair handed to the view. Only the booking-wide guest limit sets a subtitle, and the
     * single-argument constructor leaves it null.
     */
    public static class Error {

        @Nullable
        private String errorTitle;
        @Nullable
        private String errorSubtitle;

        public Error(String errorTitle) {
            this(errorTitle, null);
        }

        public Error(String errorTitle, String errorSubtitle) {
            this.errorTitle = errorTitle;
            this.errorSubtitle = errorSubtitle;
        }

        public String getErrorTitle() {
            return errorTitle;
        }

        public String getErrorSubtitle() {
            return errorSubtitle;
        }
    }


    /**
     * Returns null when the list is null or no entry matches the key, so callers must accept null
     * text.
     */
    public String getString(String key, List<Localization> localizations) {
        if (localizations == null) {
            return null;
        }
        Localization localization = LocalizationUtil.findLocalization(localizations, key);
        return localization != null ? localization.value : null;
    }

}
