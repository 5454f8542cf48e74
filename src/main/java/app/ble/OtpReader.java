package app.ble;

import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementException;
import com.assaabloy.seos.access.Select;
import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionException;
import com.assaabloy.seos.access.SessionParameters;
import com.assaabloy.seos.access.auth.DisabledPrivacyKeyset;
import com.assaabloy.seos.access.commands.CommandResult;
import com.assaabloy.seos.access.commands.Commands;
import com.assaabloy.seos.access.commands.SeosObjects;
import com.assaabloy.seos.access.domain.KeyNumber;
import com.assaabloy.seos.access.domain.OtpCounter;
import com.assaabloy.seos.access.domain.OtpValue;

/*
  The OTP reader.

  Exceptions are left to be handled by the caller.
 */
public class OtpReader {

    private final SeosSecureElement sessionFactory;
    private final MobileKey mobileKey;

    public OtpReader(SeosSecureElement sessionFactory, MobileKey mobileKey) {
        this.sessionFactory = sessionFactory;
        this.mobileKey = mobileKey;
    }

    public String readOtpValue() throws SessionException {
        Session session = null;
        try {
            // Setup the session parameters.
            final SessionParameters.Builder parameters = new SessionParameters.Builder()
                    .setSelection(Select.extendedSelectAdf(mobileKey.getIdentifier().oid()))
                    .setPrivacyKeyset(
                            new DisabledPrivacyKeyset(KeyNumber.KEY_0));

            session = sessionFactory.openSession(parameters.build());

            final CommandResult result = session.execute(
                    Commands.getSeosObject(SeosObjects.OTP_VALUE));
            ResultChecker.checkResult(result, EncodedStrings.decodeWithKey("", '\u00be', 'H', '\u0001'));

            if (!result.hasResponseData()) {
                throw new SecureElementException(
                        EncodedStrings.decode("", 't', '\u0001') + mobileKey);
            }

            final OtpValue otpValue = result.responseData();
            return otpValue.formatted();

        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    public long readOtpCounter() throws SessionException {
        Session session = null;
        try {
            // Setup the session parameters.
            final SessionParameters.Builder parameters = new SessionParameters.Builder()
                    .setSelection(Select.extendedSelectAdf(mobileKey.getIdentifier().oid()))
                    .setPrivacyKeyset(
                            new DisabledPrivacyKeyset(KeyNumber.KEY_0));

            session = sessionFactory.openSession(parameters.build());

            final CommandResult result = session.execute(
                    Commands.getSeosObject(SeosObjects.OTP_COUNTER_VALUE));
            ResultChecker.checkResult(result, EncodedStrings.decode("", 'o', '\0'));

            if (!result.hasResponseData()) {
                throw new SecureElementException(
                        EncodedStrings.decodeWithKey("", '\u0094', 'L', '\0') + mobileKey);
            }

            final OtpCounter otpCounter = result.responseData();
            return otpCounter.counter();

        } finally {
            if (session != null) {
                session.close();
            }
        }
    }
}
