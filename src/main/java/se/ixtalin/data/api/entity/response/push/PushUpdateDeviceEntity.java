/*
 * Empty response type; Gson reading a body into it keeps no fields.
 */
package se.ixtalin.data.api.entity.response.push;

@SuppressWarnings("EmptyClass")
public class PushUpdateDeviceEntity {
}
