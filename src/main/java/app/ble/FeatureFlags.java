/*
 * Process-wide flag, false until enable is called; the class has no instances.
 */
package app.ble;

public class FeatureFlags {
    public static boolean enabled = false;

    private FeatureFlags() {}

    public static void enable() {
        enabled = true;
    }
}
