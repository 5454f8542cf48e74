/*
 * Wraps the last-minute sales entry point: three links looked up by relation name, and an optional
 * departures model that is set through setDepartures or by Gson. The airport helpers reach into
 * the departures, so callers need no null checks of their own.
 */
package se.ixtalin.capi.models.lms;

import com.github.kevinsawicki.halligan.Link;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.models.AirportModel;

public class LastMinuteSalesModel extends TcResource {

    private static final long serialVersionUID = 2157823000919458227L;

    @SerializedName(alternate = "mDepartures", value = "departures")
    private LastMinuteSalesDeparturesModel mDepartures;

    public Link getLastMinuteWebsiteLink() {
        return getLink("tc:website");
    }

    public Link getLastMinuteSalesDeparturesLink() {
        return getLink("tc:lmsDeparture");
    }

    public Link getlastMinuteBackgroundLink() {
        return getLink("tc:image");
    }

    public LastMinuteSalesDeparturesModel getDepartures() {
        return mDepartures;
    }

    public List<AirportModel> getAirports() {
        // With no departures this returns a new empty list on each call, so items added to it are
        // not kept.
        return mDepartures != null && mDepartures.getAirports() != null ? mDepartures.getAirports() : new ArrayList<AirportModel>();
    }

    public AirportModel getFirstAirport() {
        return mDepartures != null && mDepartures.getAirports() != null && mDepartures.getAirports().size() > 0 ? mDepartures.getAirports().get(0) : null;
    }

    public void setDepartures(final LastMinuteSalesDeparturesModel departures) {
        this.mDepartures = departures;
    }

    @Override
    public boolean isValid() {
        // Valid only when both links pass isValidLink and departures is set and valid too. A model
        // whose departures were never set is therefore invalid.
        return isValidLink(getLastMinuteWebsiteLink()) && isValidLink(getLastMinuteSalesDeparturesLink())
                && (mDepartures != null && mDepartures.isValid());
    }
}
