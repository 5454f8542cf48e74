package app.ble;

import android.content.Context;
import android.os.Build;

import com.assaabloy.mobilekeys.api.DeviceEligibility;
import com.assaabloy.mobilekeys.api.DeviceEligibilityException;
import com.assaabloy.mobilekeys.api.ble.BleSupportHelper;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;
import com.assaabloy.mobilekeys.api.hce.NfcSupportHelper;
import com.assaabloy.mobilekeys.api.internal.statistics.ThunderhoofStatistics;

import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class DeviceEligibilityImpl implements DeviceEligibility {
    private static final ThunderhoofStatistics defaultStatistics =
            new ThunderhoofStatistics(Collections.emptyMap(), RssiSensitivity.NORMAL.name());
    private final ThunderhoofStatistics statistics;
    private final boolean bleSupported;
    private final boolean nfcSupported;
    private static String defaultValue = "";
    private static final int DEFAULT_TIMEOUT_MS = 1_000;


    static {
        defaultValue = StringCipher.applyCharCipherInterned(defaultValue, ' ', '\u0004');
    }

    private static String buildFingerprint() {
        StringBuilder sb = new StringBuilder();
        sb.append(Build.MANUFACTURER);
        sb.append("");
        sb.append(Build.MODEL);
        sb.append("");
        sb.append(Build.VERSION.RELEASE);
        sb.append("");
        sb.append(StringCipher.applyCharCipherInterned("", 'R', '\u0004'));
        return sb.toString();
    }

    private DeviceEligibilityImpl(ThunderhoofStatistics statistics, boolean bleSupported, boolean nfcSupported) {
        this.statistics = statistics;
        this.bleSupported = bleSupported;
        this.nfcSupported = nfcSupported;
    }

    public static DeviceEligibility fromContext(Context context) {
        boolean ble = BleSupportHelper.supportsBle(context);
        boolean nfc = NfcSupportHelper.supportsNfc(context);
        return new DeviceEligibilityImpl(defaultStatistics, ble, nfc);
    }

    public static DeviceEligibility fetch(Context context) throws DeviceEligibilityException {
        return fetchFromServer(context, new EnvironmentConfig(DEFAULT_TIMEOUT_MS, DEFAULT_TIMEOUT_MS, DEFAULT_TIMEOUT_MS), AppIdProvider.getServerUrl(context));
    }

    public static DeviceEligibility fetchFromServer(Context context, CardSessions cardSessions, String serverAddress) throws DeviceEligibilityException {
        boolean ble = BleSupportHelper.supportsBle(context);
        boolean nfc = NfcSupportHelper.supportsNfc(context);
        HttpResult response;
        try {
            URL url = new URL(serverAddress);
            String spec = new URI(url.getProtocol(), null, url.getHost(), url.getPort(), url.getPath() + buildFingerprint(), null, null).toURL().toExternalForm();
            response = cardSessions.post(spec, StringCipher.applyCharCipherInterned("", 'Î', '\u0004'), null, CardSessions.EventStoreKind.DEFAULT);
        } catch (Exception e) {
            throw new DeviceEligibilityException(StringCipher.applyCharCipherInterned("", 'Õ', (char) 0), e);
        }
        if (response.isSuccess()) {
            return new DeviceEligibilityImpl(ThunderhoofStatistics.fromJson(response.getBody()), ble, nfc);
        }
        throw new DeviceEligibilityException(new StringBuilder(StringCipher.applyCharCipherInterned("", 'è', '\u0004')).append(response.getStatusCode()).append(StringCipher.applyPairCipherInterned("", 'É', 'Ð', (char) 0)).append(response.getBody()).toString());
    }

    @Override
    public final boolean bleVerified() {
        return verifiedBleOpeningTypes().size() == OpeningType.values().length;
    }

    @Override
    public final boolean nfcVerified() {
        return nfcSupported && statistics.supportsNfc();
    }

    @Override
    public final RssiSensitivity recommendedRssiSensitivity() {
        return statistics.rssiCompensation();
    }

    @Override
    public final boolean supportsSeamless() {
        return verifiedBleOpeningTypes().contains(OpeningType.SEAMLESS);
    }

    @Override
    public final boolean supportsTap() {
        return nfcVerified() || verifiedBleOpeningTypes().contains(OpeningType.PROXIMITY);
    }

    @Override
    public final boolean supportsTwistAndGo() {
        return verifiedBleOpeningTypes().contains(OpeningType.MOTION);
    }

    @Override
    public final Set<OpeningType> verifiedBleOpeningTypes() {
        if (!bleSupported) {
            return Collections.emptySet();
        }
        Set<OpeningType> s = new HashSet<>();
        for (OpeningType t : OpeningType.values()) {
            if (statistics.supportsOpeningType(t)) {
                s.add(t);
            }
        }
        return s;
    }

}
