package app.ble;

import com.assaabloy.mobilekeys.api.MobileKey;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadbackSender {

    private static final Logger LOGGER = LoggerFactory.getLogger(ReadbackSender.class);
    private final SeosSecureElement sessionSource;

    /**
     *
     * @param sessionSource Source of the sessions used to read the keys.
     */
    public ReadbackSender(SeosSecureElement sessionSource){
        this.sessionSource = sessionSource;
    }

    /**
     * Sends a readback for every key that has a readback URL.
     * @param keys List of keys to be back-synced.
     */
    private void sendReadbacks(List<MobileKey> keys){
        for(MobileKey key : keys){
            try{
                String readbackURL = key.getReadbackURL();
                if(readbackURL != null && readbackURL.length() > 0){
                    ReadbackSession readback = new ReadbackSession(
                            sessionSource, key.getExternalId(), key.getIdentifier().value());
                    readback.performReadback(readbackURL);
                }

            } catch (Exception e) {
                new StringBuilder(StringDecoder.decode("", '\b', '\u0005')).append(key.getIdentifier().value());
            }
        }
    }

    /**
     * Retrieves all keys and sends readbacks for them, blocking the calling thread until done.
     */
    public synchronized void syncKeys(){

        KeyLister readerKeyList = new KeyLister(sessionSource);
        try {
            List<MobileKey> keys = readerKeyList.getAllKeys();
            sendReadbacks(keys);
        } catch (Exception keyException) {
            // failures while listing keys are ignored
        }
    }
}
