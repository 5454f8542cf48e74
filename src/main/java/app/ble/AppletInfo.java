package app.ble;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.seos.access.domain.SeosTag;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;

/**
 * Applet information data object read from the Seos endpoint.
 */
public class AppletInfo {

    public static final SeosTag ENDPOINT_TAG = new SeosTag(0xFF01);
    public static final AppletInfo NONE = new AppletInfo(1, null, -1);

    private final int version;
    private final String serial;
    private final int code;

    public AppletInfo(int version, String serial, int environmentCode) {
        this.version = version;
        this.serial = serial;
        this.code = environmentCode;
    }

    public static AppletInfo parse(byte[] encoded) {
        try {
            final ASN1InputStream asn1InputStream = new ASN1InputStream(encoded);
            final ASN1Sequence asn1Sequence = (ASN1Sequence) asn1InputStream.readObject();
            final Enumeration<?> enumeration = asn1Sequence.getObjects();

            final int version = ((ASN1Integer) enumeration.nextElement()).getValue().intValue();

            switch (version) {
                case 1:
                    final ASN1Integer serial = ((ASN1Integer) enumeration.nextElement());
                    final ASN1Integer code = ((ASN1Integer) enumeration.nextElement());
                    return new AppletInfo(version, String.valueOf(serial.getPositiveValue()),
                            code.getPositiveValue().intValue());
                default: {
                    throw new ApiException(InternalErrorCode.INTERNAL_ERROR,
                            EncodedStrings.decode("", '\n', '\u0001') + version);
                }
            }
        } catch (IOException e) {
            throw new ApiException(InternalErrorCode.INTERNAL_ERROR, e,
                    EncodedStrings.decode("", '\u00ae', '\u0004'));
        }
    }

    public boolean isValid() {
        return this != NONE;
    }

    public String getSerial() {
        return serial;
    }

    public int getVersion() {
        return version;
    }

    public int getCode() {
        return code;
    }
}
