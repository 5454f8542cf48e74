/*
 * Reply resource with no fields of its own; its links, forms and scalar properties come from
 * TcResource's default parse.
 */
package se.ixtalin.capi.models;

import se.ixtalin.capi.halligan.TcResource;

public class CreateMemberResponseModel extends TcResource {

    // ------------------------------------------------------------------------
    // serialVersionUID
    // ------------------------------------------------------------------------

    private static final long serialVersionUID = -5318967488378906949L;

}
