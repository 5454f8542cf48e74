/*
 * Declares Retrofit GET endpoints for booking data; each returns an unexecuted Call that sends
 * nothing until execute or enqueue is called, then parses the body into its entity type.
 */
package se.ixtalin.capp.data.api.booking

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

import se.ixtalin.capp.data.api.booking.entity.response.booking.BookingEntity
import se.ixtalin.capp.data.api.booking.entity.response.booking.ResortEntity
import se.ixtalin.capp.data.api.booking.entity.response.booking.SummaryEntity
import se.ixtalin.capp.data.api.booking.entity.response.booking.WeatherEntity
import se.ixtalin.capp.data.api.booking.entity.response.trip.TripEntity

interface BookingApi {

    @GET
    fun getSummary(@Url url: String): Call<SummaryEntity>

    @GET
    fun getBooking(@Url url: String): Call<BookingEntity>

    @GET
    fun getResort(@Url url: String): Call<ResortEntity>

    @GET
    fun getTrip(@Url url: String): Call<TripEntity>

    @GET
    fun getWeather(@Url url: String): Call<WeatherEntity>
}
