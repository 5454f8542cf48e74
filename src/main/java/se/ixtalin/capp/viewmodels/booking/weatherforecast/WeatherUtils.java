/*
 * Static helpers that turn resort weather forecasts into what the booking screens show.
 * getCurrentDayParts flattens each day's morning, afternoon, evening and night parts into one list
 * sorted by start date. It then finds the first part whose range holds the visit time and returns
 * that part plus the ones after it. getCurrentDayPart and isCurrentDayPartExists just ask it for
 * one part. getDayName and isDateInDay work on DayWeatherModel days instead, and WeatherSymbolIcon
 * maps a symbol name to a day or night drawable, falling back to the sun icons.
 */
package se.ixtalin.capp.viewmodels.booking.weatherforecast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.booking.resort.ResortWeatherModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.models.business.weather.DayWeatherModel;
import se.ixtalin.capp.util.DateUtil;

public class WeatherUtils {

    /**
     * True when getCurrentDayParts finds a part containing visitTime; null or empty days give
     * false because no part is searched.
     */
    public static boolean isCurrentDayPartExists(Date visitTime, List<ResortWeatherModel.DayWeather> days) {
        ResortWeatherModel.DayPart currentDayPart = getCurrentDayPart(visitTime, days);
        return currentDayPart != null;
    }

    @Nullable
    public static ResortWeatherModel.DayPart getCurrentDayPart(Date visitTime, List<ResortWeatherModel.DayWeather> days) {
        // Asks for a single part, so the result is the part containing visitTime, or null when
        // none does.
        List<ResortWeatherModel.DayPart> onlyCurrentDay = getCurrentDayParts(visitTime, 1, days);
        return onlyCurrentDay.size() < 1 ? null : onlyCurrentDay.get(0);
    }

    @NonNull
    public static List<ResortWeatherModel.DayPart> getCurrentDayParts(Date visitTime, int count, List<ResortWeatherModel.DayWeather> days) {

        List<ResortWeatherModel.DayPart> result = new ArrayList<>();
        // A non-positive count, or null or empty days, give an empty list, never null, as @NonNull
        // promises.
        if (count <= 0 || days == null || days.size() == 0)
            return result;

        List<ResortWeatherModel.DayPart> dayParts = periodsFromDays(days);

        // Parts before the first one containing visitTime are skipped. Once one matches, it and
        // each following part are added without checking their dates until count is reached.
        // Example: with parts 08-12, 12-18 and 18-24, a visit at 13:00 and count 2, the result is
        // the 12-18 and 18-24 parts. If no part contains visitTime, the list stays empty.
        for (ResortWeatherModel.DayPart part : dayParts) {
            int resultSize = result.size();
            // Stops as soon as count parts are collected, so later parts are never looked at.
            if(resultSize >= count)
                return result;

            if(resultSize == 0) {
                if(isCurrentPeriod(visitTime, part)) {
                    result.add(part);
                }
            } else {
                result.add(part);
            }
        }
        return result;
    }

    /**
     * Collects every non-null part of every day in morning, afternoon, evening, night order, then
     * sorts the whole list by fromDate. This way the walk in getCurrentDayParts meets parts in
     * time order even if days arrive unsorted.
     */
    private static List<ResortWeatherModel.DayPart> periodsFromDays(List<ResortWeatherModel.DayWeather> days) {
        List<ResortWeatherModel.DayPart> dayParts = new ArrayList<>();
        for (ResortWeatherModel.DayWeather day : days) {
            addDayPart(dayParts, day.getMorning());
            addDayPart(dayParts, day.getAfternoon());
            addDayPart(dayParts, day.getEvening());
            addDayPart(dayParts, day.getNight());
        }
        //sort by dates, so we may to add it from 0 elem and we enough
        Collections.sort(dayParts, (o1, o2) -> o1.getFromDate().compareTo(o2.getFromDate()));
        return dayParts;
    }

    private static <T> void addDayPart(List<ResortWeatherModel.DayPart> dayParts, ResortWeatherModel.DayPart dayPart) {
        if (dayPart != null) {
            dayParts.add(dayPart);
        }
    }

    /**
     * A null part never counts as current; otherwise the range check is left to
     * DateUtil.isDateInRange.
     */
    private static boolean isCurrentPeriod(Date visitTime, ResortWeatherModel.DayPart part) {
        if (part == null) {
            return false;
        }
        return DateUtil.isDateInRange(visitTime, part.getFromDate(), part.getToDate());
    }

    /**
     * Takes the weekday label from the first non-null part, checked in night, morning, afternoon,
     * evening order, and returns defaultDayName only when all four are null.
     */
    public static String getDayName(DayWeatherModel day, String defaultDayName) {
        if (day.getNight() != null) {
            return day.getNight().getDayOfWeek();
        } else if (day.getMorning() != null) {
            return day.getMorning().getDayOfWeek();
        } else if (day.getAfternoon() != null) {
            return day.getAfternoon().getDayOfWeek();
        } else if (day.getEvening() != null) {
            return day.getEvening().getDayOfWeek();
        }
        return defaultDayName;
    }

    public static boolean isDateInDay(DayWeatherModel day, Date date) {
        // The range always ends at the evening part's toDate, or at null when there is no evening
        // part. The start comes from the first non-null part in night, morning, afternoon, evening
        // order. With no parts at all, the date is never in the day.
        Date endTime = day.getEvening() != null ? day.getEvening().getToDate() : null;

        if (day.getNight() != null) {
            return DateUtil.isDateInRange(date, day.getNight().getFromDate(), endTime);
        } else if (day.getMorning() != null) {
            return DateUtil.isDateInRange(date, day.getMorning().getFromDate(), endTime);
        } else if (day.getAfternoon() != null) {
            return DateUtil.isDateInRange(date, day.getAfternoon().getFromDate(), endTime);
        } else if (day.getEvening() != null) {
            return DateUtil.isDateInRange(date, day.getEvening().getFromDate(), endTime);
        }
        return false;
    }

    /**
     * Each constant pairs a day drawable with a night drawable. Constants with no night variant
     * reuse the day drawable for both, and several constants share the same pair.
     */
    public enum WeatherSymbolIcon {
        Sun(R.drawable.tc_ic_weather_sun, R.drawable.tc_ic_weather_moon),
        LightCloud(R.drawable.tc_ic_weather_light_cloud, R.drawable.tc_ic_weather_light_cloud_night),
        PartlyCloud(R.drawable.tc_ic_weather_mostly_cloudy, R.drawable.tc_ic_weather_mostly_cloudy_night),
        Cloud(R.drawable.tc_ic_weather_cloudy, R.drawable.tc_ic_weather_cloudy),
        LightRainSun(R.drawable.tc_ic_weather_sun_drizzle, R.drawable.tc_ic_weather_moon_drizzle),
        LightRainThunderSun(R.drawable.tc_ic_weather_sun_thunder_drizzle, R.drawable.tc_ic_weather_moon_thunder_drizzle),
        SleetSun(R.drawable.tc_ic_weather_sun_snow_rain, R.drawable.tc_ic_weather_moon_snow_rain),
        SnowSun(R.drawable.tc_ic_weather_sun_snow, R.drawable.tc_ic_weather_moon_snow),
        LightRain(R.drawable.tc_ic_weather_drizzle, R.drawable.tc_ic_weather_drizzle),
        Rain(R.drawable.tc_ic_weather_rainy, R.drawable.tc_ic_weather_rainy),
        RainThunder(R.drawable.tc_ic_weather_thunderstorm, R.drawable.tc_ic_weather_thunderstorm),
        Sleet(R.drawable.tc_ic_weather_snow_rain, R.drawable.tc_ic_weather_snow_rain),
        Snow(R.drawable.tc_ic_weather_snowy, R.drawable.tc_ic_weather_snowy),
        SnowThunder(R.drawable.tc_ic_weather_snow_thunder, R.drawable.tc_ic_weather_snow_thunder),
        Fog(R.drawable.tc_ic_weather_fog, R.drawable.tc_ic_weather_fog),
        SleetSunThunder(R.drawable.tc_ic_weather_sun_snow_thunder_rain, R.drawable.tc_ic_weather_moon_snow_thunder_rain),
        SnowSunThunder(R.drawable.tc_ic_weather_sun_snow_thunder, R.drawable.tc_ic_weather_moon_snow_thunder),
        LightRainThunder(R.drawable.tc_ic_weather_thundershower, R.drawable.tc_ic_weather_thundershower),
        SleetThunder(R.drawable.tc_ic_weather_snow_thunder_rain, R.drawable.tc_ic_weather_snow_thunder_rain),

        DrizzleThunderSun(R.drawable.tc_ic_weather_sun_thunder_drizzle, R.drawable.tc_ic_weather_moon_thunder_drizzle),
        RainThunderSun(R.drawable.tc_ic_weather_sunny_thunderstorm, R.drawable.tc_ic_weather_thunderstorm_night),
        LightSleetThunderSun(R.drawable.tc_ic_weather_sun_snow_thunder_rain, R.drawable.tc_ic_weather_moon_snow_thunder_rain),
        HeavySleetThunderSun(R.drawable.tc_ic_weather_sun_snow_thunder_rain, R.drawable.tc_ic_weather_moon_snow_thunder_rain),
        LightSnowThunderSun(R.drawable.tc_ic_weather_sun_snow_thunder, R.drawable.tc_ic_weather_moon_snow_thunder),
        HeavySnowThunderSun(R.drawable.tc_ic_weather_sun_snow_thunder, R.drawable.tc_ic_weather_moon_snow_thunder),
        DrizzleThunder(R.drawable.tc_ic_weather_thundershower, R.drawable.tc_ic_weather_thundershower),
        LightSleetThunder(R.drawable.tc_ic_weather_snow_thunder_rain, R.drawable.tc_ic_weather_snow_thunder_rain),
        HeavySleetThunder(R.drawable.tc_ic_weather_snow_thunder_rain, R.drawable.tc_ic_weather_snow_thunder_rain),
        LightSnowThunder(R.drawable.tc_ic_weather_snow_thunder, R.drawable.tc_ic_weather_snow_thunder),
        HeavySnowThunder(R.drawable.tc_ic_weather_snow_thunder, R.drawable.tc_ic_weather_snow_thunder),
        DrizzleSun(R.drawable.tc_ic_weather_sun_drizzle, R.drawable.tc_ic_weather_moon_drizzle),
        RainSun(R.drawable.tc_ic_weather_sun_rain, R.drawable.tc_ic_weather_moon_rain),
        LightSleetSun(R.drawable.tc_ic_weather_sun_snow_rain, R.drawable.tc_ic_weather_moon_snow_rain),
        HeavySleetSun(R.drawable.tc_ic_weather_sun_snow_rain, R.drawable.tc_ic_weather_moon_snow_rain),
        LightSnowSun(R.drawable.tc_ic_weather_sun_snow, R.drawable.tc_ic_weather_moon_snow),
        HeavysnowSun(R.drawable.tc_ic_weather_sun_snow, R.drawable.tc_ic_weather_moon_snow),
        Drizzle(R.drawable.tc_ic_weather_drizzle, R.drawable.tc_ic_weather_drizzle),
        LightSleet(R.drawable.tc_ic_weather_snow_rain, R.drawable.tc_ic_weather_snow_rain),
        HeavySleet(R.drawable.tc_ic_weather_snow_rain, R.drawable.tc_ic_weather_snow_rain),
        LightSnow(R.drawable.tc_ic_weather_snowy, R.drawable.tc_ic_weather_snowy),
        HeavySnow(R.drawable.tc_ic_weather_snowy, R.drawable.tc_ic_weather_snowy);

        @DrawableRes
        public final int resIdDay;
        @DrawableRes
        public final int resIdNight;

        WeatherSymbolIcon(@DrawableRes int resIdDay, @DrawableRes int resIdNight) {
            this.resIdDay = resIdDay;
            this.resIdNight = resIdNight;
        }

        /**
         * Looks the constant up by its exact, case-sensitive name through valueOf. An unknown name
         * throws IllegalArgumentException and a null one throws NullPointerException; both are
         * caught and give Sun's icons, so a drawable is always returned. Example: "Rain" at night
         * gives tc_ic_weather_rainy, while "rain" gives Sun's night icon, tc_ic_weather_moon.
         */
        @DrawableRes
        public static int getIcon(String symbolVerbose, boolean isNight) {
            try {
                return isNight ? valueOf(symbolVerbose).resIdNight : valueOf(symbolVerbose).resIdDay;
            } catch (Exception e) {
                //not found such weather type
                return isNight ? WeatherSymbolIcon.Sun.resIdNight : WeatherSymbolIcon.Sun.resIdDay;
            }
        }
    }
}
