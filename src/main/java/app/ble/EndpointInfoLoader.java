package app.ble;

import com.assaabloy.mobilekeys.api.EndpointInfo;
import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementException;
import com.assaabloy.mobilekeys.api.tsm.Environment;
import com.assaabloy.seos.access.Select;
import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionException;
import com.assaabloy.seos.access.SessionParameters;
import com.assaabloy.seos.access.auth.GenesisPrivacyKeyset;
import com.assaabloy.seos.access.commands.CommandResult;
import com.assaabloy.seos.access.commands.Commands;
import com.assaabloy.seos.access.commands.SeosObjects;
import com.assaabloy.seos.access.domain.DataObject;
import com.assaabloy.seos.access.domain.EndpointParameters;

/**
 * Retrieves information about the SEOS endpoint using a SecureElementSession.
 * <p>
 * Verifies the environment code of the applet against the configured environment. Returns an
 * EndpointInfo object with the parameters from the endpoint.
 */
public class EndpointInfoLoader {

    private final SeosSecureElement sessionFactory;
    private final SettingsStore settings;
    private final Environment environment;

    public EndpointInfoLoader(SeosSecureElement sessionFactory, SettingsStore settings,
                              Environment environment) {
        this.sessionFactory = sessionFactory;
        this.settings = settings;
        this.environment = environment;
    }

    private Environment resolveEnvironment(AppletInfo appletInfo) {

        int environmentCode = appletInfo.getCode();

        if (environment != null && environment.code() != environmentCode) {
            throw new ApiException(InternalErrorCode.ENDPOINT_ERROR,
                    EncodedStrings.decode("", '\u00f6', '\u0003'));
        } else if (environment == null && environmentCode == 4) {
            throw new ApiException(InternalErrorCode.ENDPOINT_ERROR,
                    EncodedStrings.decode("", '`', '\0'));
        } else if (environmentCode == 4) {
            return environment;
        } else {
            return EnvironmentCodes.fromCode(appletInfo.getCode());
        }

    }

    private EndpointInfo readEndpointInfo(Session session) {
        final CommandResult parametersRes = session.execute(
                Commands.getSeosObject(SeosObjects.ENDPOINT_PARAMETERS));
        ResultChecker.checkResult(parametersRes, EncodedStrings.decode("", '\u00dc', '\u0003'));

        final CommandResult appletInfoRes = session.execute(
                Commands.getSeosObject(SeosObjects.dataObject(AppletInfo.ENDPOINT_TAG)));
        ResultChecker.checkResult(appletInfoRes, EncodedStrings.decodeWithKey("", 'k', '\u00aa', '\0'));

        final AppletInfo appletInfo;
        final Environment environment;
        if (appletInfoRes.hasResponseData()) {
            final DataObject dataObject = appletInfoRes.responseData();
            appletInfo = AppletInfo.parse(dataObject.seosData());
            environment = resolveEnvironment(appletInfo);

        } else {
            appletInfo = AppletInfo.NONE;
            environment = null;
        }

        if (!parametersRes.hasResponseData()) {
            throw new SecureElementException(EncodedStrings.decode("", '[', '\u0002'));
        }

        final EndpointParameters endpointParameters = parametersRes.responseData();

        return new EndpointInfo(appletInfo, environment, endpointParameters, session.selectionResult(),
                settings.getRegion(), settings);
    }

    public EndpointInfo loadEndpointInfo() throws SessionException {
        Session session = null;
        try {
            try {
                session = sessionFactory.openSession(MobileKeys.ADMIN_SESSION_PARAMS);
            } catch (SessionException e) {
                // Open the generic session if admin fails.
                final SessionParameters params = new SessionParameters.Builder()
                        .setSelection(Select.selectEmptySeos())
                        .setPrivacyKeyset(new GenesisPrivacyKeyset())
                        .build();

                session = sessionFactory.openSession(params);
            }

            return readEndpointInfo(session);
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }
}
