/*
 * Converts an API login provider into the business Provider with its id, name and permissions; a
 * null entry, or one whose own isValid check fails, maps to null.
 */
package se.ixtalin.capp.models.business.mapper.login;

import se.ixtalin.capp.models.business.login.Provider;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.api.entity.response.login.AuthenticateModel;

public class ProviderMapper implements Mapper<AuthenticateModel.Provider, Provider> {

    @Override
    public Provider map(AuthenticateModel.Provider source) {
        if (source != null && source.isValid()) {
            return new Provider(source.getId(), source.getName(), source.getPermissions());
        }
        return null;
    }
}
