/*
 * Plain serializable holders for one contact item: a title, a linkify mask and a type, plus its
 * list of entries, each with a description, a value and opening-hours text.
 */
package se.ixtalin.capp.viewmodels.booking.contactcard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactInformationSectionViewModel {

    public static class ContactInformationItemViewModel implements Serializable {
        public String title;
        public int linkifyMask;
        public String type;
        /**
         * The list starts empty rather than null, so callers can add entries at once.
         */
        public List<ContactInformationItemInformationViewModel> itemInformations = new ArrayList<>();
    }

    public static class ContactInformationItemInformationViewModel implements Serializable {
        public String description;
        public String value;
        public String openHoursText;
    }
}
