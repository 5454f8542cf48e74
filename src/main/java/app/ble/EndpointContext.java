/*
 * Bundles four collaborators into one object with final fields so they can be handed around as a
 * unit. Values are set once in the constructor and never replaced, and each getter returns the
 * stored reference.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.ApiConfiguration;
import com.assaabloy.mobilekeys.api.EndpointInfo;

/**
 * Holds the endpoint info, settings store, API configuration and secure element connection.
 */
public class EndpointContext {

    private final EndpointInfo endpointInfo;
    private final SettingsStore settingsStore;
    private final ApiConfiguration apiConfiguration;
    private final SeosSecureElement connection;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public EndpointContext(EndpointInfo endpointInfo,
                           SettingsStore settingsStore,
                           ApiConfiguration apiConfiguration,
                           SeosSecureElement connection) {
        this.endpointInfo = endpointInfo;
        this.settingsStore = settingsStore;
        this.apiConfiguration = apiConfiguration;
        this.connection = connection;
    }

    public ApiConfiguration getApiConfiguration() {
        return apiConfiguration;
    }

    /**
     * The getter name differs from the field: getStorage returns settingsStore.
     */
    public SettingsStore getStorage() {
        return settingsStore;
    }

    public EndpointInfo getEndpointInfo() {
        return endpointInfo;
    }

    public SeosSecureElement getConnection() {
        return connection;
    }
}
