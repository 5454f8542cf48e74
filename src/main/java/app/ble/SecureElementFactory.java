package app.ble;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import strings.StringLookup;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecureElementFactory {
    public static int stateA = 1;
    public static int stateB;
    public static int stateC;
    public static int stateD;
    private static final Logger log;
    private final Context context;

    static {
        stateC = 86;
        stateB = 2;
        int branch = (stateA + stateC) * stateC;
        if (branch % stateB != stateD) {
            stateC = 90;
            stateD = getGuardValue();
        }
        log = LoggerFactory.getLogger(SecureElementFactory.class);
    }

    public SecureElementFactory(final Context ctx) {
        this.context = ctx;
    }

    /**
     * Opens the preferences file by reflection in private mode.
     */
    public SharedPreferences getPreferences(final Context context) {
        try {
            String name = StringCipher.applyPairCipherInterned("", '\u009a', '`', '\u0001');
            Method method = Context.class
                .getMethod(StringLookup.resolveExtended("", '\u0015', '6', '\u0002'), String.class, int.class);
            Object result;
            try {
                result = method.invoke(context, new Object[] {name, 0});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            SharedPreferences prefs = (SharedPreferences) result;
            int branch1 = (stateA + stateC) * stateC;
            if (branch1 % stateB != stateD) {
                stateC = getGuardValue();
                stateD = getGuardValue();
            }
            return prefs;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public SecureElementConnection createConnection(final SessionCallbacks handler) {
        AppContextImpl deps = new AppContextImpl(context);
        SharedPreferences prefs = getPreferences(context);
        StringCache creds = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            ? new PreferencesKeyStore(prefs)
            : new SoftwareKeyStore(deps);
        CallbackSession tools = new CallbackSession(creds, prefs, handler);
        int branch0 = (stateA + stateC) * stateC;
        if (branch0 % stateB != stateD) {
            stateC = getGuardValue();
            stateD = 89;
        }
        return new SeosSecureElementConnection(new SeosSession(deps), tools);
    }

    public static int getGuardValue() {
        return 35;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
