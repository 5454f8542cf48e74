package app.ble;

import com.assaabloy.mobilekeys.api.EndpointInfo;
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.api.tsm.Environment;
import com.assaabloy.mobilekeys.common.invitation.InvitationCode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ExtendedEnvironment extends Environment {

    private static final int MAX_CODE = 15;

    private static final ExtendedEnvironment DEVELOPMENT =
	new ExtendedEnvironment(StringCipher.applyPairCipherInterned("", '?', '\u0014', '\u0000'),
		   StringCipher.applyCharCipherInterned("", '*', '\u0005'),
		   1,
		   StringCipher.applyCharCipherInterned("", 'd', '\u0001'));
    private static final ExtendedEnvironment PRE_PRODUCTION =
	new ExtendedEnvironment(StringCipher.applyPairCipherInterned("", '8', 'T', '\u0002'),
		   StringCipher.applyPairCipherInterned("", '\u00a5', '\u00d1', '\u0002'),
		   2,
		   StringCipher.applyPairCipherInterned("", '<', '\u00e1', '\u0001'));
    private static final ExtendedEnvironment STAGING =
	new ExtendedEnvironment(StringCipher.applyPairCipherInterned("", '\u0005', 'K', '\u0000'),
		   StringCipher.applyCharCipherInterned("", '~', '\u0004'),
		   3,
		   StringCipher.applyPairCipherInterned("", '\u00a0', 'J', '\u0003'));
    private static final ExtendedEnvironment LOCAL =
	new ExtendedEnvironment(StringCipher.applyPairCipherInterned("", 'O', '\u00c3', '\u0002'),
		   StringCipher.applyCharCipherInterned("", '\u0013', '\u0002'),
		   6,
		   StringCipher.applyCharCipherInterned("", '?', '\u0001'));

    public static final List<Environment> ENVIRONMENTS =
	Collections.unmodifiableList(Arrays.asList(PROD, INTEGRATION, LOCAL, DEVELOPMENT, PRE_PRODUCTION, STAGING));

    private ExtendedEnvironment
	(String name, String displayName, int code, String domain) {
	super(name, displayName, code, domain);
    }

    public ExtendedEnvironment
	(String name, String displayName, String domain) {
	super(name, displayName, domain);
    }

    public static Environment fromCode(int code) {
	if (code == 4) {
	    throw new IllegalArgumentException(StringCipher.applyPairCipherInterned("", '\u00e1', '\u0093', '\u0001'));
	} else if (code < 0 || code > MAX_CODE) {
	    throw new IllegalArgumentException(StringCipher.applyCharCipherInterned("",
										    '\u00d8',
										    '\u0003'));
	}
	Environment result = null;
	for (Environment env : ENVIRONMENTS) {
	    if (env.code() == code) {
		result = env;
	    }
	}
	if (result == null) {
	    throw new IllegalArgumentException(StringCipher.applyCharCipherInterned("", 'I', '\u0002') + code);
	}
	return result;
    }

    public static void checkCode(int environmentCode, Environment environment) throws ApiException {
	if (environmentCode != environment.code()) {
	    throw new ApiException(InternalErrorCode.UNKNOWN_INVITATION_CODE);
	}
    }

    public static Environment fromDisplayName(String displayName) {
	Environment result = NONE;
	for (Environment env : ENVIRONMENTS) {
	    if (env.displayName().equals(displayName)) {
		result = env;
	    }
	}
	return result;
    }

    public static void checkPersonalized(Environment environment, EndpointInfo endpointInfo) throws ApiException {
	if (endpointInfo.isPersonalized() && (endpointInfo.bь044Cьь044C044C() != environment.code())) {
	    throw new ApiException(InternalErrorCode.UNKNOWN_INVITATION_CODE);
	}
    }

    public static void checkInvitationCode(Environment environment, String invitationCode) throws ApiException {
	int environmentCode = InvitationCode.environmentFromCode(invitationCode);
	checkCode(environmentCode, environment);
    }

    public static Environment environmentFromInvitationCode(String invitationCode) throws ApiException {
	Environment result;
	try {
	    int environmentCode = InvitationCode.environmentFromCode(invitationCode);
	    result = fromCode(environmentCode);
	} catch (IllegalArgumentException e) {
	    throw new ApiException(InternalErrorCode.UNKNOWN_INVITATION_CODE);
	}
	return result;
    }

}
