package app.ble;

import com.assaabloy.mobilekeys.api.ble.Device;
import com.assaabloy.mobilekeys.api.ble.Movement;
import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;
import com.assaabloy.mobilekeys.api.ble.filter.AmnesiacArmaSignalFilter;
import com.assaabloy.mobilekeys.api.ble.filter.SignalFilter;

/**
 * Extends {@link Device} with an {@link RssiTracker} that smooths the signal strength
 * and tracks movement, and with the {@link ReaderDescriptor} taken from an advertisement.
 */
public class BleDevice extends Device {

    private final static int MOVEMENT_THRESHOLD = 15;
    private boolean stale = false;
    private Movement movement = Movement.STATIC;
    private int lastRssi = Integer.MIN_VALUE;
    public ReaderDescriptor config;
    private final RssiTracker rssiTracker;


    public BleDevice(String address, String name, ReaderDescriptor config){
        this(address, name, config,
                new AmnesiacArmaSignalFilter(0.6, 2000L));
    }

    public BleDevice(String address, String name, ReaderDescriptor config, SignalFilter filter){

        super(address, name);
        this.config = config;
        rssiTracker = new RssiTracker(filter);
    }

    private void updateMovement(int smoothedRssi) {
        int diff = smoothedRssi - lastRssi;
        if(diff > MOVEMENT_THRESHOLD){
            movement = Movement.TOWARDS;
            lastRssi = smoothedRssi;
        }
        else if(diff < -MOVEMENT_THRESHOLD){
            movement = Movement.AWAY;
            lastRssi = smoothedRssi;
        }
        else
            movement = Movement.STATIC;
    }

    public void applyAdvertisement(ScanResult2 result, ReaderDescriptor advert, RssiSensitivity sensitivity){
        int rssi = result.getRssi();
        long instant = result.getTimestamp();
        config = advert;
        setName(advert.getName());
        addRssiSample(rssi, instant, sensitivity);
    }

    public Movement getMovement(){
        return movement;
    }

    public boolean isStale(){
        return stale;
    }

    public void addRssiSample(int r, long instant, RssiSensitivity sensitivity){
        if(r < 0){
            rssiTracker.addSample(r, instant, sensitivity);
            updateMovement(rssiTracker.getSmoothedRssi());
        }
    }

    public void markStale(){
        stale = true;
    }

    public ReaderDescriptor getConfig() {
        return config;
    }

    public RssiTracker getRssiTracker() {
        return rssiTracker;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        if(!(obj instanceof BleDevice))
            return false;
        BleDevice other = (BleDevice)obj;
        return super.address().equals(other.address());
    }

    @Override
    public int hashCode() {
        return address().hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder(StringDecoder.decode("", '\u00c7', '\u0002'))
                .append(address()).append(StringDecoder.decode("37*witkB+", '\u00fa', '\u0003')).append(getName())
                .append(StringDecoder.decode("", '\u009a', '\u0002')).toString();
    }
}
