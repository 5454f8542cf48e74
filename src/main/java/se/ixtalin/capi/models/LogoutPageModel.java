package se.ixtalin.capi.models;

import se.ixtalin.capi.halligan.TcResource;

/**
 * No fields of its own; TcResource parsing keeps its links and forms.
 */
public class LogoutPageModel extends TcResource {

    // ------------------------------------------------------------------------
    // serialVersionUID
    // ------------------------------------------------------------------------

    private static final long serialVersionUID = 8362328007424984540L;

}
