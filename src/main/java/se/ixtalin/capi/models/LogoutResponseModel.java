package se.ixtalin.capi.models;

import se.ixtalin.capi.halligan.TcResource;

/**
 * No fields of its own; TcResource parsing keeps its links and forms.
 */
public class LogoutResponseModel extends TcResource {

    // ------------------------------------------------------------------------
    // serialVersionUID
    // ------------------------------------------------------------------------

    private static final long serialVersionUID = -1052981730319958676L;

}
