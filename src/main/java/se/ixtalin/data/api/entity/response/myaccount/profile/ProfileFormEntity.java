package se.ixtalin.data.api.entity.response.myaccount.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.api.entity.response.myaccount.profile.form.CountryItem;
import se.ixtalin.data.api.entity.response.myaccount.profile.form.Fields;
import se.ixtalin.data.api.entity.response.myaccount.profile.form.ProfileFormItem;

/**
 * Profile form description read from JSON. Countries and genders may be absent; isValid checks
 * only the links and fields.
 */
public class ProfileFormEntity implements ConsistencyInterface {

    // Data
    @Expose
    @SerializedName("_links")
    private Links links;
    @Expose
    @SerializedName("fields")
    private Fields fields;
    @Expose
    @SerializedName("countries")
    private List<CountryItem> countries;
    @Expose
    @SerializedName("genders")
    private List<ProfileFormItem> genders;

    /**
     * Get "self" link.
     *
     * @return Self link or null if not available
     */
    public Link getSelfLink() {
        // Returns null when either the "_links" object or its "self" entry is missing.
        return links != null ? links.selfLink : null;
    }

    /**
     * Get "tc:submit" link.
     *
     * @return Submit link or null if not available
     */
    public Link getSubmitLink() {
        return links != null ? links.submitLink : null;
    }

    /**
     * Get fields.
     *
     * @return Fields or null if not available
     */
    public Fields getFields() {
        return fields;
    }

    /**
     * Get countries.
     *
     * @return Countries or empty list if not available
     */
    public List<CountryItem> getCountries() {
        // When absent, a new list is made on each call, so items added to it are not kept.
        return countries == null ? new ArrayList<CountryItem>() : countries;
    }

    /**
     * Get genders.
     *
     * @return Genders or empty list if not available
     */
    public List<ProfileFormItem> getGenders() {
        return genders == null ? new ArrayList<ProfileFormItem>() : genders;
    }

    @Override
    public boolean isValid() {
        // Countries and genders are not checked, so a valid form can still give empty lists.
        return links != null && links.isValid()
                && fields != null && fields.isValid();
    }

    /**
     * The "_links" object. It is valid only when both links are present and each is valid itself.
     */
    private static class Links implements ConsistencyInterface {

        // Data
        @Expose
        @SerializedName("self")
        private Link selfLink;
        @Expose
        @SerializedName("tc:submit")
        private Link submitLink;

        @Override
        public boolean isValid() {
            return selfLink != null && selfLink.isValid()
                    && submitLink != null && submitLink.isValid();
        }
    }
}
