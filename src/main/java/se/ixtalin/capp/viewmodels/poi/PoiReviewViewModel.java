/*
 * Serializable display model for one point-of-interest review. It copies the title, text and
 * rating and formats the publish date.
 */
package se.ixtalin.capp.viewmodels.poi;

import java.io.Serializable;
import java.util.TimeZone;

import se.ixtalin.capi.models.booking.resort.PoiReviewModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.DateFormatManager;

public class PoiReviewViewModel implements Serializable {
    private static final long serialVersionUID = -8166132766357087701L;

    public String date;
    public String title;
    public String text;
    public float rating;

    public static PoiReviewViewModel getFrom(PoiReviewModel poiReviewModel, DateFormatManager dateFormatManager) {
        PoiReviewViewModel model = new PoiReviewViewModel();
        // Formats the publish date with the long date format in UTC rather than the device time
        // zone, so the shown day is the same wherever the device is.
        model.date = dateFormatManager.getFormattedDate(R.string.tc_dateformat_date_long, poiReviewModel.getPublishedDate(), TimeZone.getTimeZone("UTC"));
        model.title = poiReviewModel.getTitle();
        model.text = poiReviewModel.getText();
        model.rating = poiReviewModel.getRating();

        return model;
    }
}
