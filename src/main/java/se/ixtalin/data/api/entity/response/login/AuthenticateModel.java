/*
 * Maps the authentication response: a _links block with reset-password and create-member link
 * arrays, plus a list of login providers. The public getters forward to the private links class
 * and return null when _links is missing, and getProviders substitutes an empty list for a missing
 * array. Validity rests on the links block alone; providers have their own isValid, but this model
 * does not call it.
 */
package se.ixtalin.data.api.entity.response.login;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.api.entity.response.LinksWrapper;

public class AuthenticateModel implements ConsistencyInterface {

    @SerializedName("_links")
    private AuthenticateLinks links;

    @SerializedName("providers")
    private List<Provider> providers;

    @Nullable
    public Link getResetPasswordLink() {
        return links != null ? links.getResetPasswordLink() : null;
    }

    @Nullable
    public Link getCreateMemberLink() {
        return links != null ? links.getCreateMemberLink() : null;
    }

    @NonNull
    public List<Provider> getProviders() {
        // Collections.emptyList is immutable, so callers cannot add to the result when the array
        // was absent; otherwise the parsed list itself is returned.
        return providers == null ? Collections.<Provider>emptyList() : providers;
    }

    @Override
    public boolean isValid() {
        return links != null && links.isValid();
    }

    private static class AuthenticateLinks implements ConsistencyInterface {

        @SerializedName("tc:resetpassword")
        private List<Link> resetPasswordLinks;

        @SerializedName("tc:createmember")
        private List<Link> createMemberLinks;

        @Nullable
        public Link getResetPasswordLink() {
            return LinksWrapper.getFirstItem(resetPasswordLinks);
        }

        @Nullable
        public Link getCreateMemberLink() {
            return LinksWrapper.getFirstItem(createMemberLinks);
        }

        @Override
        public boolean isValid() {
            // A null first reset-password link fails the whole block, so a response without that
            // link is invalid.
            return getResetPasswordLink() != null &&
                    getResetPasswordLink().isValid() &&
                    (getCreateMemberLink() == null || getCreateMemberLink().isValid()); // tc:createmember link is optional
        }
    }

    /**
     * Provider entry, valid only with a non-empty name and at least one permission string. id is
     * not checked and stays 0 when the JSON omits it.
     */
    public static class Provider implements ConsistencyInterface {

        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("permissions")
        private List<String> permissions;

        @Override
        public boolean isValid() {
            return !TextUtils.isEmpty(name) &&
                    permissions != null &&
                    permissions.size() > 0;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<String> getPermissions() {
            return permissions;
        }
    }
}
