/*
 * Reads extras switches by key from a parsed resource: isEnabled needs getString for that key to
 * be exactly "true", case-sensitive, unlike AbstractFeaturesModel.
 */
package se.ixtalin.capi.models.features;

import se.ixtalin.capi.halligan.TcResource;

public class BookableExtrasFeaturesModel extends TcResource {

    private static final String KEY_TRUE = "true";
    private static final long serialVersionUID = -589807713178860515L;

    public boolean isEnabled(String key) {
        return key != null && getString(key) != null && KEY_TRUE.equals(getString(key));
    }

}
