/*
 * Push entry-point resource exposing the "tc:register-device" link; it counts as valid only when
 * TcResource's isValidLink accepts that link.
 */
package se.ixtalin.capi.models.push;

import com.github.kevinsawicki.halligan.Link;

import se.ixtalin.capi.halligan.TcResource;

public class PushRootModel extends TcResource {
    private static final long serialVersionUID = -7545507546919514444L;

    private static final String KEY_REGISTER_DEVICE_LINK = "tc:register-device";

    public Link getRegisterDeviceLink() {
        return getLink(KEY_REGISTER_DEVICE_LINK);
    }

    @Override
    public boolean isValid() {
        return isValidLink(getRegisterDeviceLink());
    }
}
