/*
 * A single forecast row that inflates its item layout in init and fills an icon, temperature label
 * and period header from a Daytime. A null Daytime leaves the row unchanged, so the values from an
 * earlier call stay visible.
 */
package se.ixtalin.capp.presentation.ui.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import se.ixtalin.capp.R
import se.ixtalin.capp.presentation.common.extensions.show
import se.ixtalin.capp.presentation.model.booking.weather.Daytime
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Each lookup runs findViewById on this row's own inflated children.
 */
private val View.forecast_weather_icon get() = findViewById<ImageView>(R.id.forecast_weather_icon)
private val View.forecast_temperature get() = findViewById<TextView>(R.id.forecast_temperature)
private val View.forecast_period get() = findViewById<TextView>(R.id.forecast_period)

internal class WeatherForecastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.tc_card_weather_forecast_item, this, true)
    }

    // show(true) is applied before the fields are filled, using the icon resource, the temperature
    // label and the header from the Daytime.
    fun setDaytime(daytime: Daytime?) {
        daytime?.let {
            show(true)
            forecast_weather_icon.setImageResource(it.weatherIconRes)
            forecast_temperature.text = it.temperature.label
            forecast_period.text = it.header
        }
    }
}
