package app.ble;

import com.assaabloy.mobilekeys.api.secureelement.SecureElementException;
import com.assaabloy.seos.access.commands.CommandResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CommandResultChecker {

    private static final Logger LOG = LoggerFactory.getLogger(CommandResultChecker.class);

    private CommandResultChecker() {
    }

    public static void checkResult(CommandResult result, String errorMessage) {
        if (result.status() == CommandResult.Status.FAILED) {
            String message = errorMessage + StringCipher.applyPairCipherInterned("", '\u009e', '\u00e8', '\u0001') + result.statusWord();
            throw new SecureElementException(message, result.statusWord());
        }
    }

}
