/*
 * Models the push root response: Gson fills the "_links" object, and callers read the
 * device-registration link through the outer getter, which returns null when "_links" is absent.
 * Validity only needs "_links" to be present, so a valid entity can still return a null
 * registration link.
 */
package se.ixtalin.data.api.entity.response.push;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.api.entity.response.LinksWrapper;

public class PushRootEntity implements ConsistencyInterface {

    @SuppressWarnings("unused")
    private static class Links {

        @SerializedName("tc:register-device")
        private List<Link> registerLink;

        private Link getRegisterDeviceLink() {
            return LinksWrapper.getFirstItem(registerLink);
        }
    }

    @SuppressWarnings("unused")
    @SerializedName("_links")
    private Links link;

    @Nullable
    public Link getRegisterDeviceLink() {
        return link != null ? link.getRegisterDeviceLink() : null;
    }

    @Override
    public boolean isValid() {
        return link != null;
    }
}
