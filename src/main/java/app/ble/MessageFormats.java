package app.ble;

/**
 * Format helpers.
 */
public class MessageFormats {

    private MessageFormats() { }


    public static String formatThreeParts(String first, String second, String third) {
        return String.format(StringCipher.applyCharCipherInterned("", 'C', '\u0002'), first, second, third);
    }

    public static String formatTwoParts(String first, String second) {
        return String.format(StringCipher.applyExtendedCharCipher("", '\u0005', '\u00ea', '\u0003'), first, second);
    }

    public static String formatTwoPartsAlternate(String first, String second) {
        return String.format(StringCipher.applyExtendedCharCipher("", '\u00f7', '\u00b9', '\0'), first, second);
    }

    public static String formatCommandReference(String endpointId, String sessionId, String commandId, String token) {
        return String.format(StringCipher.applyCharCipherInterned("", '7', '\0'), endpointId, sessionId, (commandId != null ? StringCipher.applyExtendedCharCipher("", '\u0092', 'W', '\0') + commandId : ""), token);
    }

    public static String formatKey(String sessionId, String applicationId, String version) {
        return String.format(StringCipher.applyCharCipherInterned("", '\u00a2', '\0'), sessionId, applicationId, version);
    }

    public static String formatSignature(String endpointId, String sessionId, String deviceIdentifier) {
        return String.format(StringCipher.applyExtendedCharCipher("", '\u0093', '\u00ee', '\0'), endpointId, sessionId, deviceIdentifier);
    }

    public static String formatWithOptionalPart(String first, String second, String optional, String last) {
        return String.format(StringCipher.applyExtendedCharCipher("", 'a', '\u00ca', '\u0003'), first, second, (optional != null ? StringCipher.applyExtendedCharCipher("", 'T', 'R', '\u0002') + optional : ""), last);
    }
}
