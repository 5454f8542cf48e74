/*
 * Reply parsed entirely by TcResource's default handling of links, forms and properties.
 */
package se.ixtalin.capi.models;

import se.ixtalin.capi.halligan.TcResource;

public class BookExcursionResponseModel extends TcResource {}
