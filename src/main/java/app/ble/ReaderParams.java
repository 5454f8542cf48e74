/*
 * Read-only settings a scanner is built with, such as batch and cache sizes, opening types, scan
 * timing, connection limits and flags. BleScannerFactory passes them to LollipopBleScanner.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningType;

import java.util.Set;

public interface ReaderParams {
    int getBatchSize();

    int getCacheSize();

    String getDeviceName();

    String getSerial();

    String getKeyId();

    Set<OpeningType> getOpeningTypes();

    int getPriority();

    String getAddress();

    String getServiceName();

    int getMaxConnections();

    int getConnectTimeout();

    boolean isConnectable();

    boolean isBackgroundScan();

    int getScanInterval();

    int getScanWindow();

    boolean isSecure();

    int getTxPower();

    long getTimestamp();

    boolean isEnabled();

    int getLimit();

    String getLabel();

    boolean isVerified();

    int getRetryDelay();
}
