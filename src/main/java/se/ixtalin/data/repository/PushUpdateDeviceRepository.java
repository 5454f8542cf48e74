/*
 * Declares one operation that takes a push device-update request body, returns a
 * PushUpdateDeviceEntity and lets an IOException propagate to the caller.
 */
package se.ixtalin.data.repository;

import java.io.IOException;

import se.ixtalin.data.api.entity.request.push.PushUpdateDeviceRequest;
import se.ixtalin.data.api.entity.response.push.PushUpdateDeviceEntity;

public interface PushUpdateDeviceRepository {

  PushUpdateDeviceEntity updateDevice(PushUpdateDeviceRequest requestBody) throws IOException;
}
