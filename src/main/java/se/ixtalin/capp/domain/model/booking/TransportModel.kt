/*
 * Groups outbound and homebound transport as an optional FlightInfoModel plus a list of
 * FlightModel for each direction.
 */
package se.ixtalin.capp.domain.model.booking

data class TransportModel(val out: FlightInfoModel?,
                          val home: FlightInfoModel?,
                          val outFlight: List<FlightModel>,
                          val homeFlight: List<FlightModel>)
