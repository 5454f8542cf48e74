/*
 * Contract for sending a mobile keys device update request and returning the resulting entity; the
 * call may throw IOException.
 */
package se.ixtalin.data.repository;

import java.io.IOException;

import se.ixtalin.data.api.entity.request.mobilekeys.MobileKeysUpdateDeviceRequest;
import se.ixtalin.data.api.entity.response.keys.MobileKeysUpdateDeviceEntity;

public interface MobileKeysUpdateDeviceRepository {

    MobileKeysUpdateDeviceEntity updateDevice(MobileKeysUpdateDeviceRequest updateDeviceModel) throws IOException;
}
