/*
 * Immutable provider record: numeric id, name and a list of permission strings. The field holds
 * the list reference it was given, so getPermissions returns that same list.
 */
package se.ixtalin.capp.models.business.login;

import java.util.List;

public class Provider {

    private final int id;
    private final String name;
    private final List<String> permissions;

    public Provider(int id, String name, List<String> permissions) {
        this.id = id;
        this.name = name;
        this.permissions = permissions;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getPermissions() {
        return permissions;
    }
}
