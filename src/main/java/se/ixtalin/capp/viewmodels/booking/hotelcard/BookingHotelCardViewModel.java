/*
 * Turns one accommodation from a booking into the display values for the hotel card: name, rating,
 * stay dates, rooms, meals, descriptions, facts, contact info, map and links. getFrom copies the
 * models and managers in and builds the nested footer, facts, contact and map view models up
 * front. The getters then compute text from those fields on demand. Click handlers and the
 * expansion listener forward events, tagged with the accommodation index, to the HotelCardListener
 * passed in.
 */
package se.ixtalin.capp.viewmodels.booking.hotelcard;

import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import se.ixtalin.capi.models.booking.AccommodationModel;
import se.ixtalin.capi.models.booking.HotelModel;
import se.ixtalin.capi.models.booking.common.Description;
import se.ixtalin.capi.models.booking.common.HotelDescription;
import se.ixtalin.capp.R;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.helpers.HotelDescriptionHelper;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.util.SpannableUtil;
import se.ixtalin.capp.viewmodels.map.SimpleMapViewModel;
import se.ixtalin.capp.widget.expandable.ExpandableView;
import se.ixtalin.capp.widget.expandable.ExpandableViewListener;

public class BookingHotelCardViewModel {

    /**
     * String resource id used as the analytics screen id for gallery clicks.
     */
    private static final int ANALYTICS_GALLERY_SCREEN_ID = R.string.tc_screen_my_trips_trip_view_hotel_image_viewer;

    private LocalizationManager localizationManager;
    private DateFormatManager dateFormatManager;

    private FactsViewModel factsViewModel;
    private HotelContactInfoViewModel contactInfoViewModel;

    private BookingHotelCard.HotelCardListener listener;
    private HotelModel hotelModel;
    private AccommodationModel accommodationModel;
    private FeaturesManager featuresManager;
    private FooterModel footerModel;

    private SimpleMapViewModel mapViewModel;

    /**
     * Position of this accommodation in the booking; it is sent with listener callbacks so the
     * host knows which card fired.
     */
    private int accommodationIndex;

    public static BookingHotelCardViewModel getFrom(final AccommodationModel accommodationModel,
                                                    int accommodationIndex,
                                                    LocalizationManager localizationManager,
                                                    DateFormatManager dateFormatManager,
                                                    FeaturesManager featuresManager,
                                                    BookingHotelCard.HotelCardListener listener) {
        final BookingHotelCardViewModel cardModel = new BookingHotelCardViewModel();

        cardModel.accommodationIndex = accommodationIndex;
        cardModel.localizationManager = localizationManager;
        cardModel.dateFormatManager = dateFormatManager;

        cardModel.hotelModel = accommodationModel.getHotel();
        cardModel.accommodationModel = accommodationModel;

        cardModel.featuresManager = featuresManager;
        // featuresManager and accommodationModel.getHotel() are used here without a null check, so
        // getFrom needs both to be non-null.
        cardModel.footerModel = FooterModel.getFrom(accommodationModel.getHotel(), localizationManager, featuresManager.showHotelLinkSharing());

        cardModel.factsViewModel = FactsViewModel.getFrom(accommodationModel.getHotel().getFacts(), featuresManager.showOneLineFacts());
        cardModel.contactInfoViewModel = HotelContactInfoViewModel.getFrom(accommodationModel.getHotel(), localizationManager);
        // May be null; hasMap treats that as no map.
        cardModel.mapViewModel = SimpleMapViewModel.getFrom(accommodationModel.getResort(), accommodationModel.getHotel());

        cardModel.listener = listener;


        return cardModel;
    }

    public int getAccommodationIndex() {
        return accommodationIndex;
    }

    public String getName() {
        return this.hotelModel.getName();
    }

    public String getDisplayAreaAndCountry() {
        return hotelModel.getDisplayAreaAndCountry();
    }

    public float getRating() {
        return (float) hotelModel.getRating();
    }

    /**
     * Both dates must be present, because getCheckinCheckoutDates formats them without checking.
     */
    public boolean showCheckinCheckoutDates() {
        return accommodationModel.getCheckInDate() != null &&
                accommodationModel.getCheckOutDate() != null;
    }

    public String getCheckinCheckoutDates() {
        // Both dates use the short date format in UTC and are joined as "in - out".
        return dateFormatManager.getFormattedDate(R.string.tc_dateformat_date_short, accommodationModel.getCheckInDate(), TimeZone.getTimeZone("UTC")) +
                " - " +
                dateFormatManager.getFormattedDate(R.string.tc_dateformat_date_short, accommodationModel.getCheckOutDate(), TimeZone.getTimeZone("UTC"));
    }

    /**
     * Requires the feature flag and a non-empty room list; getRooms iterates the list without a
     * null check and relies on this test.
     */
    public boolean showRooms() {
        return featuresManager.showHotelCardRooms() &&
               accommodationModel.getRooms() != null &&
               accommodationModel.getRooms().size() > 0;
    }

    /**
     * Builds one line per room. With several rooms, any room with units gets a count prefix: units
     * 1 and 3 give "1x A" and "3x B". A room with 0 units shows only its description.
     */
    private List<String> getRooms() {
        final List<AccommodationModel.RoomModel> rooms = accommodationModel.getRooms();
        final List<String> roomsList = new ArrayList<>();

        for (AccommodationModel.RoomModel room : rooms) {
            // A single room only shows its unit count when it has more than one unit.
            if ((rooms.size()  > 1 && room.getUnits() > 0) || (rooms.size() == 1 && room.getUnits() > 1)) {
                roomsList.add(String.format(Locale.getDefault(), "%dx %s", room.getUnits(), room.getDescription()));
            } else {
                roomsList.add(room.getDescription());
            }
        }

        return roomsList;
    }

    public String getRoomsText() {
        return TextUtils.join("\n", getRooms());
    }

    public String getRoomsLabel() {
        return localizationManager.getStringForKey(R.string.tc_localized_booking_hotel_card_rooms_header);
    }

    public boolean showMeals() {
        return accommodationModel.getMeals() != null &&
                accommodationModel.getMeals().size() > 0;
    }

    /**
     * Like getRooms, expects showMeals to have passed, since the meal list is not null-checked.
     */
    public List<String> getMeals() {
        final List<AccommodationModel.MealModel> meals = accommodationModel.getMeals();
        final List<String> mealsList = new ArrayList<>();

        for (AccommodationModel.MealModel meal : meals) {
            mealsList.add(meal.getDescription());
        }

        return mealsList;
    }

    public CharSequence getMealsText() {
        return TextUtils.join("\n", getMeals());
    }

    public CharSequence getMealsLabel() {
        return localizationManager.getStringForKey(R.string.tc_localized_booking_hotel_card_meals_header);
    }

    public String getShowMoreText() {
        return localizationManager.getStringForKey(R.string.tc_localized_booking_hotel_card_more_information);
    }

    public String getShowLessText() {
        return localizationManager.getStringForKey(R.string.tc_localized_booking_hotel_card_less_information);
    }

    public String getReadMoreText() {
        return localizationManager.getStringForKey(R.string.tc_localized_booking_hotel_card_read_more);
    }

    public String getReadLessText() {
        return localizationManager.getStringForKey(R.string.tc_localized_booking_hotel_card_read_less);
    }

    /**
     * Prefers the structured hotelDescriptions: each entry contributes its html, paragraph or
     * section content, whichever is first non-null in that order. Only when that list is empty is
     * the first plain description rendered as HTML. Both lists are read with size() and so must be
     * non-null.
     */
    public String getHotelDescriptionText() {
        final List<HotelDescription> hotelDescriptionModels = hotelModel.getHotelDescriptions();
        final List<Description> descriptions = hotelModel.getDescriptions();
        List<Spanned> spannedDescriptions = new ArrayList<>();
        if(hotelDescriptionModels.size() > 0) {
            for (HotelDescription model : hotelDescriptionModels) {
                if(model.html != null) {
                    spannedDescriptions.add(SpannableUtil.fromHtml(model.html));
                } else if(model.paragraph != null) {
                    spannedDescriptions.add(HotelDescriptionHelper.formatHotelDescriptionParagraph(model.paragraph));
                } else if(model.section != null) {
                    spannedDescriptions.addAll(HotelDescriptionHelper.formatHotelDescriptionContent(model.section.content));
                }
                // Added even when the entry had none of the three fields, so each entry adds at
                // least a newline.
                spannedDescriptions.add(new SpannedString("\n"));
            }

        } else if(descriptions.size() > 0) {
            spannedDescriptions = new ArrayList<>(0);
            spannedDescriptions.add(SpannableUtil.fromHtml(descriptions.get(0).text));
        }

        // toString on the concatenation drops span styling, and trim removes the trailing newline,
        // so the result is plain text.
        CharSequence result = "";
        for(Spanned textItem : spannedDescriptions) {
            result = TextUtils.concat(result, textItem);
        }
        return result.toString().trim();
    }

    public CharSequence getFactsTitle() {
        return localizationManager.getStringForKey(R.string.tc_localized_booking_hotel_card_facts);
    }

    /**
     * getFrom always sets factsViewModel, so this only checks for an empty list.
     */
    public boolean hasFacts() {
        return factsViewModel.factViewModels.size() > 0;
    }

    public FactsViewModel getFactsViewModel() {
        return factsViewModel;
    }

    public HotelContactInfoViewModel getContactInfoViewModel() {
        return contactInfoViewModel;
    }

    public boolean showHotelImageLink() {
        return hotelModel.getHotelImageLinks() != null && hotelModel.getHotelImageLinks().size() > 0;
    }

    /**
     * Checks only the first hysw entry, which must exist, have a website link, and have an href
     * that passes URLUtil.isValidUrl.
     */
    private boolean isHyswUrlValid() {
        return hotelModel.getHysw() != null
                && hotelModel.getHysw().size() > 0
                && hotelModel.getHysw().get(0).getWebsiteLink() != null
                && URLUtil.isValidUrl(hotelModel.getHysw().get(0).getWebsiteLink().href);
    }

    public boolean showHyswLink() {
        return isHyswUrlValid();
    }

    public CharSequence getHyswLinkText() {
        return localizationManager.getStringForKey(R.string.tc_localized_booking_hotel_card_holiday_planner);
    }

    /**
     * Null whenever showHyswLink is false, in which case onHyswLinkClicked passes null to the
     * listener.
     */
    public String getHyswUrl() {
        return isHyswUrlValid() ? hotelModel.getHysw().get(0).getWebsiteLink().href : null;
    }

    public String getViewImagesText() {
        return footerModel.getViewImagesText();
    }

    public String getShareHotelText() {
        return footerModel.getShareHotelText();
    }

    public boolean isShowHotelShareLink() {
        return footerModel.isShowHotelShareLink();
    }

    @Nullable
    public SimpleMapViewModel getMapViewModel() {
        return mapViewModel;
    }

    public boolean hasMap() {
        return mapViewModel != null;
    }

    /**
     * Click handlers do nothing when no listener was given.
     */
    public void onMapClicked(View v) {
        if(listener != null) {
            listener.onMapClicked(getAccommodationIndex());
        }
    }

    public void onHyswLinkClicked(View view) {
        if(listener != null) {
            listener.onHyswLinkClicked(getHyswUrl());
        }
    }

    public void onGalleryClicked(View view) {
        if(listener != null) {
            listener.onGalleryClicked(getAccommodationIndex(), ANALYTICS_GALLERY_SCREEN_ID);
        }
    }

    public void onShareClicked(View view) {
        if(listener != null) {
            listener.shareHotel(footerModel.getHotelShareLink(), getName());
        }
    }

    /**
     * When expansion starts, reports the height change it will cause: positive when expanding,
     * negative when collapsing. E.g. expanded 400 and collapsed 150 give +250 or -250. The
     * listener must be non-null here, as it is called without a check.
     */
    private ExpandableViewListener expandableViewListener = new ExpandableViewListener() {
        @Override
        public void onExpansionStarted(View view, boolean isExpanding) {
            final ExpandableView expandableView = (ExpandableView) view;
            final int heightDiff = expandableView.getExpandedHeight() - expandableView.getCollapsedHeight();
            final int detailsHeightChange = isExpanding ? heightDiff : -heightDiff;

            listener.onCardExpandedChanged(getAccommodationIndex(), isExpanding, getReadMoreText(), detailsHeightChange);
        }

        @Override
        public void onExpansionChange(View view, boolean animatedIn, float scrollFraction) {

        }

        @Override
        public void onExpansionCompleted(View view, boolean didExpand) {

        }
    };

    public ExpandableViewListener getExpandableViewListener() {
        return expandableViewListener;
    }


}
