/*
 * Device registration response; adds nothing to the TcResource it extends.
 */
package se.ixtalin.capi.models.push;

import se.ixtalin.capi.halligan.TcResource;

public class PushRegisterDeviceResponseModel extends TcResource {}
