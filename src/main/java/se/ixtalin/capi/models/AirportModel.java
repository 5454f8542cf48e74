package se.ixtalin.capi.models;

import se.ixtalin.capi.halligan.TcResource;

/**
 * A departure airport of the last-minute sales, read through TcResource properties: "code" and
 * "name".
 */
public class AirportModel extends TcResource {

    private static final long serialVersionUID = 4630813092546718411L;

    public AirportModel() {
    }

    public String getCode() {
        return getString("code");
    }

    public String getName() {
        return getString("name");
    }
}
