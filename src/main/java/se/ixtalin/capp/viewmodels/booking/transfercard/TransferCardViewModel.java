/*
 * Builds, once in getFrom, the strings and flags a transfer card shows: localized titles, SMS and
 * phone contact items, destination text and icon, help message, pickup time, bus number and trip
 * duration. Most getters then just return these cached fields. Departure and bus texts are built
 * per call because their bold span needs a Context, and the last-updated subtitle compares the
 * current time with the booking's saved date. The hide methods test cached values for null or
 * emptiness, and the composite ones combine them so whole containers and the divider can drop out.
 */
package se.ixtalin.capp.viewmodels.booking.transfercard;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.TimeZone;

import org.joda.time.Period;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.TransferModel;
import se.ixtalin.capi.models.booking.contact.ContactInformationPlaceModel;
import se.ixtalin.capi.models.booking.contact.ContactModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.helpers.LastUpdatedHelper;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.util.CustomTypefaceSpan;
import se.ixtalin.capp.viewmodels.booking.contactcard.ContactInformationSectionViewModel;
import se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel;

public class TransferCardViewModel extends TitleHeaderCardViewModel
{
    private TransferModel mTransferModel;
    private BookingModel mBookingModel;
    private LastUpdatedHelper mLastUpdatedHelper;

    /**
     * Chosen by the caller in getFrom and read only by getLastUpdatedVisibility.
     */
    private boolean mLastUpdatedVisible;

    private String mLastUpdatedTitle;

    private String mDestinationAirportTitle;
    private String mDestinationHotelTitle;
    private String mDestinationResortTitle;
    private String mOpenHoursText;

    private String mContactSmsTitle;
    private String mContactPhoneTitle;

    /**
     * Null when the transfer has no contact of that type; the hide methods and the card's binding
     * both rely on that null.
     */
    private ContactInformationSectionViewModel.ContactInformationItemViewModel mSMSContactItem;
    private ContactInformationSectionViewModel.ContactInformationItemViewModel mPhoneContactItem;
    private String mDestinationText;
    private int mDestinationImage;
    private SpannableString mHelpText;
    private String mDepartureLocalizedWord;
    private String mDepartureLocalTimeText;
    private String mBusLocalizedWord;
    /**
     * Pickup time already formatted for display; hideDeparture treats null or empty as no pickup
     * time.
     */
    private String mPickupTime;
    private String mBusNumber;

    private String mBusNumberAbbreviation;
    private String mDurationText;

    /**
     * Static factory that fills every field. Localized strings are fetched once here, so the
     * cached texts stay as they were at build time until a new view model is made.
     */
    public static TransferCardViewModel getFrom(@NonNull BookingModel bookingModel, @NonNull TransferModel transferModel, @NonNull LocalizationManager moduleLocalization, @NonNull DateFormatManager dateFormatManager, boolean lastUpdatedVisible)
    {
        TransferCardViewModel result = new TransferCardViewModel();
        result.mBookingModel = bookingModel;
        result.mTransferModel = transferModel;
        result.mLastUpdatedHelper = new LastUpdatedHelper(moduleLocalization, dateFormatManager);

        result.mLastUpdatedVisible = lastUpdatedVisible;

        result.mLastUpdatedTitle = moduleLocalization.getStringForKey(R.string.tc_localized_booking_last_updated_header);

        result.mDestinationAirportTitle = moduleLocalization.getStringForKey(R.string.tc_localized_booking_card_transfer_title_to_airport);
        result.mDestinationHotelTitle = moduleLocalization.getStringForKey(R.string.tc_localized_booking_card_transfer_title_to_hotel);
        result.mDestinationResortTitle = moduleLocalization.getStringForKey(R.string.tc_localized_booking_card_transfer_title_to_resort);
        result.mOpenHoursText = moduleLocalization.getStringForKey(R.string.tc_localized_booking_card_contact_open_hours_format);

        result.mContactSmsTitle = moduleLocalization.getStringForKey(R.string.tc_localized_booking_card_contact_sms);
        result.mContactPhoneTitle = moduleLocalization.getStringForKey(R.string.tc_localized_booking_card_contact_phone);
        // The same open-hours format is passed for both items, and its placeholder is filled per
        // contact.
        result.mSMSContactItem = getContactInfo(transferModel, "sms", result.mContactSmsTitle, result.mOpenHoursText);
        result.mPhoneContactItem = getContactInfo(transferModel, "phone", result.mContactPhoneTitle, result.mOpenHoursText);

        result.mDestinationText = transferModel.destination;
        // Airport gets the flight-tower icon; every other type, including Unknown, gets the
        // office-building icon.
        result.mDestinationImage = transferModel.destinationType == TransferModel.DestinationType.Airport ? R.drawable.tc_ic_travel_flight_tower : R.drawable.tc_ic_building_office;
        // A null message stays null and an empty one becomes an empty span, and hideHelpMessage
        // treats both as hidden.
        result.mHelpText = transferModel.messageToShow != null ? new SpannableString(transferModel.messageToShow) : null;
        
        result.mDurationText = getDurationText(moduleLocalization, transferModel.duration);

        // Formatted in the UTC zone, so the device's own zone does not shift the displayed clock
        // time; the departure text then labels it as local time.
        result.mPickupTime = dateFormatManager.getFormattedDate(R.string.tc_dateformat_time_long, transferModel.pickupTime, TimeZone.getTimeZone("UTC"));
        result.mDepartureLocalizedWord = moduleLocalization.getStringForKey(R.string.tc_localized_booking_card_transfer_departs);
        result.mDepartureLocalTimeText = moduleLocalization.getStringForKey(R.string.tc_localized_booking_card_transfer_local_time);

        result.mBusNumber = transferModel.busNumber;
        result.mBusLocalizedWord = moduleLocalization.getStringForKey(R.string.tc_localized_booking_card_transfer_bus);
        result.mBusNumberAbbreviation = moduleLocalization.getStringForKey(R.string.tc_localized_booking_card_transfer_bus_number);

        return result;
    }

    @Override
    public String getLastUpdatedTitle()
    {
        return mLastUpdatedTitle;
    }

    @Override
    public String getLastUpdatedSubtitle()
    {
        // Without a booking there is no saved date to compare, so the subtitle is blank.
        if (mBookingModel == null)
        {
            return "";
        }
        return mLastUpdatedHelper.lastUpdatedString(new Date(), mBookingModel.getSavedDate());
    }

    @Override
    public int getLastUpdatedVisibility()
    {
        return mLastUpdatedVisible ? View.VISIBLE : View.GONE;
    }

    /**
     * Transfer cards always report offline and show no header subtitle and no refresh icon.
     */
    @Override
    public boolean isOnline()
    {
        return false;
    }

    @Override
    public String getHeaderSubtitle()
    {
        return null;
    }

    @Override
    public int getLastUpdatedRefreshIconVisibility()
    {
        return View.GONE;
    }

    @Override
    public String getHeaderTitle()
    {
        // A missing transfer falls back to Unknown, which yields no title.
        TransferModel.DestinationType destinationType =  mTransferModel != null ? mTransferModel.destinationType : TransferModel.DestinationType.Unknown;
        switch (destinationType)
        {
            case Airport:
                return mDestinationAirportTitle;
            case Hotel:
                return mDestinationHotelTitle;
            case Resort:
                return mDestinationResortTitle;
            case Unknown:
                return null;
        }
        return null;
    }

    public ContactInformationSectionViewModel.ContactInformationItemViewModel getSMSContactItem()
    {
        return mSMSContactItem;
    }

    public ContactInformationSectionViewModel.ContactInformationItemViewModel getPhoneContactItem()
    {
        return mPhoneContactItem;
    }

    /**
     * Scans every contact of the transfer's contact place and matches type case-insensitively, so
     * "sms" matches a contact typed "SMS". When several match, each builds a fresh item and the
     * last match is returned. The result is null when the place, its list or any match is missing.
     */
    private static ContactInformationSectionViewModel.ContactInformationItemViewModel getContactInfo(TransferModel transferModel, String type, String title, String openHoursText)
    {
        ContactInformationPlaceModel contactInformation = transferModel.ixtaLinContactInformation;
        ContactInformationSectionViewModel.ContactInformationItemViewModel item = null;
        if (contactInformation != null && contactInformation.contactModels != null)
        {
            for (ContactModel contactInfo : contactInformation.contactModels)
            {
                if (contactInfo.type != null && type.equalsIgnoreCase(contactInfo.type))
                {
                    item = new ContactInformationSectionViewModel.ContactInformationItemViewModel();
                    // Values in both SMS and phone items are linkified as phone numbers.
                    item.linkifyMask = Linkify.PHONE_NUMBERS;
                    item.type = contactInfo.type;
                    item.title = title;

                    ContactInformationSectionViewModel.ContactInformationItemInformationViewModel itemInfo = new ContactInformationSectionViewModel.ContactInformationItemInformationViewModel();
                    itemInfo.value = contactInfo.value;

                    // Open hours appear only when both the format and non-empty hours exist. For
                    // example, the format "Open {{Hours}}" with hours "8-17" gives "Open 8-17".
                    if (openHoursText != null && contactInfo.hours != null && !contactInfo.hours.isEmpty())
                    {
                        itemInfo.openHoursText = openHoursText.replace("{{Hours}}", contactInfo.hours);
                    }

                    item.itemInformations.add(itemInfo);
                }
            }
        }
        return item;
    }
    
    public boolean hideSMSInfo()
    {
        return mSMSContactItem == null;
    }

    public boolean hideContactInfo() {
        return hideSMSInfo() && hidePhoneInfo();
    }

    public boolean hidePhoneInfo()
    {
        return mPhoneContactItem == null;
    }

    public String getDestinationText()
    {
        return mDestinationText;
    }

    public int getDestinationImage()
    {
        return mDestinationImage;
    }

    public boolean hideDestination()
    {
        // A null or empty destination hides the whole destination row on the card.
        return TextUtils.isEmpty(mDestinationText);
    }
    
    public boolean hideHelpMessage()
    {
        return TextUtils.isEmpty(mHelpText);
    }
    
    public SpannableString getHelpText()
    {
        return mHelpText;
    }

    /**
     * Normalizes first so minutes overflow into hours: 90 minutes becomes 1 hour 30 minutes and
     * renders as "1 <hour plural> 30 <minute plural>". Only the hours and minutes fields are read.
     * With hours alone the text ends in a space. A null, zero or seconds-only period gives an
     * empty string, which hides the duration row.
     */
    private static String getDurationText(LocalizationManager moduleLocalization, Period duration)
    {
        String durationText = "";
        if (duration != null)
        {
            Period period = duration.normalizedStandard();
            int minutes = period.getMinutes();
            int hours = period.getHours();

            if (hours > 0)
            {
                String hourString = moduleLocalization.getPluralizedStringForKey(R.plurals.tc_pluralized_transfer_hour, hours);
                durationText += String.format("%d %s ", hours, hourString);
            }

            if (minutes > 0)
            {
                String minuteString = moduleLocalization.getPluralizedStringForKey(R.plurals.tc_pluralized_transfer_minute, minutes);
                durationText += String.format("%d %s", minutes, minuteString);
            }
        }
        return durationText;
    }
    
    public String getDurationText()
    {
        return mDurationText;
    }
    
    public boolean hideDuration()
    {
        return TextUtils.isEmpty(mDurationText);
    }
    
    public SpannableString getDepartureText(Context context)
    {
        SpannableString departureString = null;
        if (mPickupTime != null && context != null)
        {
            // Example: if the departure word has 7 characters, the bold span runs from 0 up to 8
            // exclusive. That covers the word and its colon and leaves the time plain. A null
            // context or pickup time returns null.
            departureString = new SpannableString(String.format("%s: %s %s", mDepartureLocalizedWord, mPickupTime, mDepartureLocalTimeText));
            departureString.setSpan(CustomTypefaceSpan.newBoldTypeFaceSpan(context), 0, mDepartureLocalizedWord.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return departureString;
    }
        
    public boolean hideDeparture()
    {
        return TextUtils.isEmpty(mPickupTime);
    }
    
    public SpannableString getBusText(Context context)
    {
        SpannableString busNumberString = null;
        if (!TextUtils.isEmpty(mBusNumber) && context != null)
        {
            // Builds word, colon, abbreviation and number, with the bold span over the word and
            // colon as in getDepartureText.
            busNumberString = new SpannableString(String.format("%s: %s %s", mBusLocalizedWord, mBusNumberAbbreviation, mBusNumber));
            busNumberString.setSpan(CustomTypefaceSpan.newBoldTypeFaceSpan(context), 0, mBusLocalizedWord.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return busNumberString;
    }
    
    public boolean hideBus()
    {
        return TextUtils.isEmpty(mBusNumber);
    }
    
    /**
     * The bus container holds the departure, bus and duration rows, so it hides only when all
     * three are empty.
     */
    public boolean hideBusContainer()
    {
        return hideBus() && hideDeparture() && hideDuration();
    }
    
    public boolean hideDivider()
    {
        // The divider stays visible whenever a contact item exists. Without contacts it hides if
        // any one of destination, help, bus or duration is missing, and shows only when all four
        // are present.
        return hideContactInfo() && (hideDestination() || hideHelpMessage() || hideBus() || hideDuration());
    }
}
