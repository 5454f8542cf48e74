/*
 * Plain Gson-mapped data for airshop offers: a start and end date plus image and order URLs.
 * TaxFreeModel keeps its own endDateReturnFlight and reports it from getEndDate in place of the
 * inherited endDate. SeatingModel adds only its serial version.
 */
package se.ixtalin.capi.models.booking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class AirshopModel implements Serializable {

    private static final long serialVersionUID = -4250262858762717163L;

    @SerializedName("endDate")
    private Date endDate;

    @SerializedName("startDate")
    private Date startDate;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("orderUrl")
    private String orderUrl;

    public Date getEndDate() {
        return endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public static class TaxFreeModel extends AirshopModel {

        private static final long serialVersionUID = -3173619289060887583L;

        @SerializedName("endDateReturnFlight")
        private Date endDateReturnFlight;

        /**
         * On a tax-free offer the return-flight date is returned, so the inherited endDate is not
         * reachable through this getter.
         */
        @Override
        public Date getEndDate() {
            return endDateReturnFlight;
        }
    }

    public static class SeatingModel extends AirshopModel {

        private static final long serialVersionUID = -8665068677575527850L;
    }
}
