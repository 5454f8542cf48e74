/*
 * Adds no members; all parsing and link access come from the base resource.
 */
package se.ixtalin.capi.models;

import se.ixtalin.capi.halligan.TcResource;

public class ResetPasswordResponseModel extends TcResource
{

}
