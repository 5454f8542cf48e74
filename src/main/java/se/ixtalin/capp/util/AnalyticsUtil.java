/*
 * Builds the screen-path strings and code sets used for analytics, and tags intents with a screen
 * id. Screen ids nest by joining a parent prefix and a child with " > ". The code collectors walk
 * accommodation models and return de-duplicated codes in first-seen order.
 */
package se.ixtalin.capp.util;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import se.ixtalin.capi.models.booking.AccommodationModel;

public class AnalyticsUtil
{
    public final static String SEPARATOR = " > ";
    public final static String EXTRA_ANALYTICS_SCREEN_ID = "analytics_screen_id";

    @NonNull
    public static String createPrefixScreenId(@Nullable String screenId)
    {
        StringBuilder sb = new StringBuilder();

        // A null or empty id gives "", so no lone separator is produced. Otherwise "Home" becomes
        // "Home > ", and "Home > " is kept as it is so the separator is not doubled.
        if (TextUtils.isEmpty(screenId)) return sb.toString();

        sb.append(screenId);

        if (!screenId.endsWith(SEPARATOR)) sb.append(SEPARATOR);

        return sb.toString();
    }

    @NonNull
    public static String combineScreenIds(@Nullable String parentScreenId, @Nullable String screenId)
    {
        StringBuilder sb = new StringBuilder();

        // An empty child id yields "" even when a parent is given. Otherwise ("Home", "Detail")
        // gives "Home > Detail", and (null, "Detail") gives "Detail" because the prefix is empty.
        if (TextUtils.isEmpty(screenId)) return sb.toString();

        return sb
                .append(createPrefixScreenId(parentScreenId))
                .append(screenId)
                .toString();
    }

    @NonNull
    public static Set<String> getResortCodes(@Nullable List<AccommodationModel> models)
    {
        // LinkedHashSet drops repeated codes but keeps the order in which they were first met,
        // e.g. resorts A, B, A give [A, B].
        Set<String> codes = new LinkedHashSet<>();

        if (models == null) return codes;

        for (AccommodationModel model : models)
        {
            if (model.getResort() == null || TextUtils.isEmpty(model.getResort().getCode())) continue;

            codes.add(model.getResort().getCode());
        }

        return codes;
    }

    @NonNull
    public static Set<String> getHotelCodes(@Nullable List<AccommodationModel> models)
    {
        Set<String> codes = new LinkedHashSet<>();

        if (models == null) return codes;

        for (AccommodationModel model : models)
        {
            if (model.getHotel() == null || TextUtils.isEmpty(model.getHotel().getCode())) continue;

            codes.add(model.getHotel().getCode());
        }

        return codes;
    }

    @NonNull
    public static Set<String> getCountryCodes(@Nullable List<AccommodationModel> models)
    {
        Set<String> countryIds = new LinkedHashSet<>();

        if (models == null) return countryIds;

        for (AccommodationModel model : models)
        {
            String country = null;

            // The hotel's country is preferred. The resort's country is used only when the hotel
            // gives none, and models with neither add nothing.
            if (model.getHotel() != null &&
                model.getHotel().getHierarchy() != null &&
                !TextUtils.isEmpty(model.getHotel().getHierarchy().country))
            {
                country = model.getHotel().getHierarchy().country;
            }

            if (TextUtils.isEmpty(country) &&
                model.getResort() != null &&
                model.getResort().getHierarchy() != null &&
                !TextUtils.isEmpty(model.getResort().getHierarchy().country))
            {
                country = model.getResort().getHierarchy().country;
            }

            if (!TextUtils.isEmpty(country)) countryIds.add(country);
        }

        return countryIds;
    }

    public static Intent wrapIntentWithAnalytics(final Intent intent, final String analyticsId)
    {
        // Puts the id on the given intent itself and returns that same instance, so callers can
        // chain it into a start call.
        intent.putExtra(AnalyticsUtil.EXTRA_ANALYTICS_SCREEN_ID, analyticsId);
        return intent;
    }
}
