/*
 * Holds the localized local-time notice for the holiday planner activity list and identifies
 * itself to HolidayPlannerActivityAdapter as LOCAL_TIME_HEADER_ITEM.
 */
package se.ixtalin.capp.viewmodels.booking.holidayplanner;

import androidx.annotation.Nullable;

import se.ixtalin.capp.R;
import se.ixtalin.capp.localization.LocalizationManager;

public class LocalTimeHeaderViewModel implements HolidayPlannerActivityAdapter.HolidayPlannerAdapterItem {

    private String text;

    public LocalTimeHeaderViewModel(@Nullable LocalizationManager localizationManager) {
        // With no localization manager, the text is null.
        text = localizationManager != null ?
                localizationManager.getStringForKey(R.string.tc_localized_holiday_planner_page_alert_local_time_text)
                : null;
    }

    @Override
    public HolidayPlannerActivityAdapter.HolidayPlannerItemType getType() {
        return HolidayPlannerActivityAdapter.HolidayPlannerItemType.LOCAL_TIME_HEADER_ITEM;
    }

    public String getLocalTimeText() {
        return text;
    }
}
