package se.ixtalin.capi.models.keys;

import se.ixtalin.capi.halligan.TcResource;

/**
 * Model to hold the response from the "UpdateDevice" service.
 * It contains no fields of its own.
 */
public class MobileKeysUpdateDeviceResponseModel extends TcResource {

}
