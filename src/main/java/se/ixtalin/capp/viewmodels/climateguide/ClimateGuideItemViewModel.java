/*
 * Turns one destination's climate record into display values for a climate guide list row. All
 * formatting runs once, in the constructor: the max and min temperatures get a degree sign when
 * they are numeric, while hours of sun and water temperature become styled text that shows the
 * value in bold, in a resource color, before a localized label. The getters return these stored
 * results, except name and link, which are read from the model on each call.
 */
package se.ixtalin.capp.viewmodels.climateguide;

import android.content.res.Resources;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.climateguide.ClimateGuideRecyclerViewAdapter;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.util.SpannableUtil;
import se.ixtalin.data.api.entity.response.climateguide.ClimateDestinationInfo;

/**
 * Climate guide item view model.
 */
public class ClimateGuideItemViewModel implements ClimateGuideRecyclerViewAdapter.ClimateGuideListItemInterface {

    public static final String WATER_TEMPERATURE_HTML_FORMAT =
            "<font color=\"%s\"><B>%s</B></font> %s";

    public static final String HOURSE_OF_SUN_PER_DAY_HTML_FORMAT =
            "<font color=\"%s\"><B>%s</B></font> %s";

    public static final String DEGREE_SYMBOL = "\u00B0";

    private final ClimateDestinationInfo mModel;
    private final Spanned mHoursOfSunPerDay;
    private final Spanned mTemperatureWater;
    private final String mTemperatureMax;
    private final String mTemperatureMin;

    public ClimateGuideItemViewModel(final ClimateDestinationInfo model,
                                     LocalizationManager localizationManager, Resources resources) {
        mModel = model;
        // The color is resolved once and shared by both styled texts.
        final int textColor = ResourcesCompat.getColor(resources, R.color.tc_djuret_color_black_l1, null);
        mHoursOfSunPerDay = getSpannedHoursOfSunPerDay(model.getHoursOfSunPerDay(), localizationManager, textColor);
        mTemperatureWater = getSpannedTemperatureWater(model.getTemperatureWater(), localizationManager, textColor);
        mTemperatureMax = formatCelsiusValue(model.getTemperatureMax());
        mTemperatureMin = formatCelsiusValue(model.getTemperatureMin());
    }

    private Spanned getSpannedHoursOfSunPerDay(final String rawValue, final LocalizationManager localizationManager,
                                               final int textColor) {
        // A null or empty raw value yields an empty Spanned rather than null, so the row can bind
        // it directly. The value is used as given, with no degree sign.
        if (!TextUtils.isEmpty(rawValue)) {
            String html = String.format(HOURSE_OF_SUN_PER_DAY_HTML_FORMAT, textColor, rawValue,
                    localizationManager.getStringForKey(R.string.tc_climate_guide_view_cell_label_sunshine));
            return SpannableUtil.fromHtml(html);
        }

        return new SpannedString("");
    }

    private Spanned getSpannedTemperatureWater(final String rawValue, final LocalizationManager localizationManager,
                                               final int textColor) {
        if (!TextUtils.isEmpty(rawValue)) {
            // Unlike hours of sun, the water value goes through formatCelsiusValue first, so "20"
            // is shown as "20°" before the label.
            String html = String.format(WATER_TEMPERATURE_HTML_FORMAT, textColor, formatCelsiusValue(rawValue),
                    localizationManager.getStringForKey(R.string.tc_climate_guide_view_cell_label_water_temperature));
            return SpannableUtil.fromHtml(html);
        }

        return new SpannedString("");
    }

    /**
     * Null or empty input gives ""; a value that Float.parseFloat accepts gets the degree sign, so
     * "24" or "-3.5" becomes "24°" or "-3.5°", while a non-numeric value such as "10-15" is
     * returned unchanged.
     */
    private String formatCelsiusValue(final String rawValue) {
        if (TextUtils.isEmpty(rawValue)) {
            return "";
        }

        return isNumeric(rawValue) ? rawValue + DEGREE_SYMBOL : rawValue;
    }

    private boolean isNumeric(String string) {
        try {
            Float.parseFloat(string);
        } catch (NumberFormatException e) {
            return false;
        }

        return true;
    }

    @Override
    public String getName() {
        return mModel.getName();
    }

    @Override
    public String getLink() {
        // Returns null when the model has no link or its link is not valid, otherwise the link's
        // href.
        return mModel.getLink() == null || !mModel.getLink().isValid() ? null : mModel.getLink().getHref();
    }

    @Override
    public String getTemperatureMax() {
        return mTemperatureMax;
    }

    @Override
    public String getTemperatureMin() {
        return mTemperatureMin;
    }

    @Override
    public Spanned getHoursOfSunPerDay() {
        return mHoursOfSunPerDay;
    }

    @Override
    public Spanned getTemperatureWater() {
        return mTemperatureWater;
    }
}
