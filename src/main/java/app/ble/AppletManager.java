/*
 * Declares applet lifecycle operations keyed by AID: install, create, look up and delete applets,
 * open channels or secure channels that yield a DataHolder, select an index, and reset or close
 * everything.
 */
package app.ble;

import javacard.framework.AID;
import javacard.framework.Applet;
import javacard.framework.SystemException;

public interface AppletManager {

    void setIndex(byte index);

    void closeAll();

    AID installApplet(byte[] aid, short offset, byte length);

    AID deleteApplet(AID aid, PacketSink caps) throws SystemException;

    DataHolder openSecureChannel (ValueSource source) throws SystemException;

    Applet getApplet(AID aid);

    void resetState();

    DataHolder getChannel(AID aid) throws SystemException;

    AID createApplet(AID aid, PacketSink caps, byte[] data, short offset, byte length) throws SystemException;

    DataHolder openChannel(ValueSource source);
}
