/*
 * Maps forecast symbol names to pairs of drawable resource ids, one for daytime parts and one for
 * night. Daytime.weatherIconRes resolves a symbol with valueOf on this enum, then picks a member
 * of the pair by DayPart, so the enum itself holds no logic. The order of constants does not
 * affect lookup, because valueOf matches by name. Many constants reuse the same drawables, so
 * different symbols can render the same icon.
 */
package se.ixtalin.capp.presentation.model.booking.weather

import androidx.annotation.DrawableRes
import se.ixtalin.capp.R

/**
 * Each constant's name is the lookup key for Daytime.weatherSymbol through valueOf, so a name must
 * match the incoming symbol exactly, including case. Renaming a constant, HeavysnowSun included,
 * makes that symbol show the Sun icons instead. The first drawable is used for every day part
 * except NIGHT, the second only for NIGHT.
 */
enum class WeatherIcon(@DrawableRes val day: Int, @DrawableRes val night: Int) {
    /**
     * Besides its own symbol, this entry is what any unmatched symbol renders as, so changing its
     * drawables also changes the fallback icon.
     */
    Sun(R.drawable.ic_weather_sun, R.drawable.ic_weather_moon_night),
    LightCloud(R.drawable.ic_weather_partly_cloudy, R.drawable.ic_weather_partly_cloudy_moon),
    PartlyCloud(R.drawable.ic_weather_mostly_cloudy, R.drawable.ic_weather_mostly_cloudy_moon),
    /**
     * The same drawable serves day and night, so as with every entry that repeats one drawable,
     * NIGHT gets no moon variant.
     */
    Cloud(R.drawable.ic_weather_cloudy, R.drawable.ic_weather_cloudy),
    /**
     * LightRainSun and DrizzleSun share both drawables, so those two symbols look identical.
     */
    LightRainSun(R.drawable.ic_weather_sun_drizzle, R.drawable.ic_weather_moon_drizzle),
    /**
     * DrizzleThunderSun reuses this exact pair of drawables.
     */
    LightRainThunderSun(R.drawable.ic_weather_sun_thunder_drizzle, R.drawable.ic_weather_moon_thunder_drizzle),
    /**
     * LightSleetSun and HeavySleetSun map to this same pair.
     */
    SleetSun(R.drawable.ic_weather_sun_snow_rain, R.drawable.ic_weather_moon_snow_rain),
    /**
     * LightSnowSun and HeavysnowSun map to this same pair.
     */
    SnowSun(R.drawable.ic_weather_sun_snow, R.drawable.ic_weather_moon_snow),
    LightRain(R.drawable.ic_weather_drizzle, R.drawable.ic_weather_drizzle),
    Rain(R.drawable.ic_weather_rain, R.drawable.ic_weather_rain),
    RainThunder(R.drawable.ic_weather_thunderstorm, R.drawable.ic_weather_thunderstorm),
    Sleet(R.drawable.ic_weather_snow_rain, R.drawable.ic_weather_snow_rain),
    Snow(R.drawable.ic_weather_snowy, R.drawable.ic_weather_snowy),
    SnowThunder(R.drawable.ic_weather_snow_thunder, R.drawable.ic_weather_snow_thunder),
    Fog(R.drawable.ic_weather_fog, R.drawable.ic_weather_fog),
    /**
     * Word order in the name matters to valueOf: the constant is SleetSunThunder, so a symbol
     * spelled SleetThunderSun would fall back to Sun.
     */
    SleetSunThunder(R.drawable.ic_weather_sun_snow_thunder_rain, R.drawable.ic_weather_moon_snow_thunder_rain),
    SnowSunThunder(R.drawable.ic_weather_sun_snow_thunder, R.drawable.ic_weather_moon_snow_thunder),
    LightRainThunder(R.drawable.ic_weather_thundershower, R.drawable.ic_weather_thundershower),
    SleetThunder(R.drawable.ic_weather_snow_thunder_rain, R.drawable.ic_weather_snow_thunder_rain),
    DrizzleThunderSun(R.drawable.ic_weather_sun_thunder_drizzle, R.drawable.ic_weather_moon_thunder_drizzle),
    RainThunderSun(R.drawable.ic_weather_sun_thunderstorm, R.drawable.ic_weather_moon_thunderstorm),
    /**
     * From here on, each Light and Heavy pair maps to identical drawables, so intensity never
     * changes the icon.
     */
    LightSleetThunderSun(R.drawable.ic_weather_sun_snow_thunder_rain, R.drawable.ic_weather_sun_snow_thunder_rain),
    HeavySleetThunderSun(R.drawable.ic_weather_sun_snow_thunder_rain, R.drawable.ic_weather_sun_snow_thunder_rain),
    LightSnowThunderSun(R.drawable.ic_weather_sun_snow_thunder, R.drawable.ic_weather_moon_snow_thunder),
    HeavySnowThunderSun(R.drawable.ic_weather_sun_snow_thunder, R.drawable.ic_weather_moon_snow_thunder),
    /**
     * Shares the thundershower drawable with LightRainThunder.
     */
    DrizzleThunder(R.drawable.ic_weather_thundershower, R.drawable.ic_weather_thundershower),
    LightSleetThunder(R.drawable.ic_weather_snow_thunder_rain, R.drawable.ic_weather_snow_thunder_rain),
    HeavySleetThunder(R.drawable.ic_weather_snow_thunder_rain, R.drawable.ic_weather_snow_thunder_rain),
    LightSnowThunder(R.drawable.ic_weather_snow_thunder, R.drawable.ic_weather_snow_thunder),
    HeavySnowThunder(R.drawable.ic_weather_snow_thunder, R.drawable.ic_weather_snow_thunder),
    DrizzleSun(R.drawable.ic_weather_sun_drizzle, R.drawable.ic_weather_moon_drizzle),
    RainSun(R.drawable.ic_weather_sun_rain, R.drawable.ic_weather_moon_rain),
    LightSleetSun(R.drawable.ic_weather_sun_snow_rain, R.drawable.ic_weather_moon_snow_rain),
    HeavySleetSun(R.drawable.ic_weather_sun_snow_rain, R.drawable.ic_weather_moon_snow_rain),
    LightSnowSun(R.drawable.ic_weather_sun_snow, R.drawable.ic_weather_moon_snow),
    HeavysnowSun(R.drawable.ic_weather_sun_snow, R.drawable.ic_weather_moon_snow),
    /**
     * Shares the drizzle drawable with LightRain.
     */
    Drizzle(R.drawable.ic_weather_drizzle, R.drawable.ic_weather_drizzle),
    /**
     * LightSleet and HeavySleet both reuse Sleet's drawable.
     */
    LightSleet(R.drawable.ic_weather_snow_rain, R.drawable.ic_weather_snow_rain),
    HeavySleet(R.drawable.ic_weather_snow_rain, R.drawable.ic_weather_snow_rain),
    /**
     * LightSnow and HeavySnow both reuse Snow's drawable.
     */
    LightSnow(R.drawable.ic_weather_snowy, R.drawable.ic_weather_snowy),
    /**
     * If members are added to the enum body, this last entry will need a semicolon after it.
     */
    HeavySnow(R.drawable.ic_weather_snowy, R.drawable.ic_weather_snowy)
}
