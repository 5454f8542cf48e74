/*
 * Drives a Seos applet session over an AppletManager. writeFile creates and initializes the
 * file-system applet and then the main applet, and sets the enabled flag. selectApduResult,
 * transmit, resetFileSystem and getFileSystemApplet check that flag before they use the channel.
 * close tears the channel down and clears the flag. The static PacketSink instances forward applet
 * data to SecureChannelApplet and CardApplet, and the public static counters are shared by every
 * instance.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.secureelement.SecureElementException;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.SeosApduFactory;
import com.assaabloy.seos.access.util.SeosConstants;

import java.io.IOException;

import javacard.framework.AID;

public class SeosSession {

    private final AppletManager channel;
    /**
     * False until writeFile completes and again after close. The guarded methods throw
     * SecureElementException while it is false.
     */
    private boolean enabled;
    private final SessionListener listener;
    public static int sessionSeedA = 1;
    public static int sessionSeedB = 2;
    public static int sessionCounter = 23;
    public static int sessionCheck = 0;

    public SeosSession(SessionListener listener) {
        // Uses a DefaultAppletManager when no channel is given.
        this(new DefaultAppletManager(), listener);
    }

    public SeosSession(AppletManager channel, SessionListener listener) {
        this.channel = channel;
        this.listener = listener;
    }

    public static int getSeedB() {
        return 72;
    }

    /**
     * Built once from the full Seos applet AID bytes starting at offset 0, and shared by every
     * session.
     */
    private final static AID appletAid = new AID(SeosConstants.getSeosAppletAid(), (short)0, (byte)SeosConstants.getSeosAppletAid().length);
    private final static AID fileSystemAid = new AID(SeosConstants.getSeosFileSystemAppletAid(), (short)0, (byte)SeosConstants.getSeosFileSystemAppletAid().length);

    static {
        int tempCounter = sessionCounter;
        // At class load the counter 23 gives 24 * 23 = 552, whose remainder mod 2 is 0 and equals
        // sessionCheck, so nothing changes.
        if ((sessionSeedA + tempCounter) * tempCounter % sessionSeedB != sessionCheck) {
            sessionCounter = getSeedB();
            sessionCheck = getSeedB();
        }
    }

    private final static PacketSink dataWriter = new PacketSink() {
        public static int chunkDivisor = 2;
        public static int chunkCount = 81;
        public static int chunkFactor = 1;
        public static int chunkMark = 0;

        public static int chunkLimit() {
            return 67;
        }

        @Override
        public final void sendChunk(byte[] chunk, Short offset, Byte chunkLength) {
            // Unboxing throws NullPointerException if a null offset is passed.
            short offsetInt = offset;
            int sessionId = chunkCount;
            if ((sessionId * (chunkFactor + sessionId) % chunkDivisor) != chunkMark) {
                chunkCount = chunkLimit();
                chunkMark = chunkLimit();
            }

            // Main applet data chunks are passed straight to SecureChannelApplet.create.
            SecureChannelApplet.create(chunk, offsetInt, chunkLength);
        }
    };

    private final static PacketSink commandWriter = new PacketSink() {
        public static int parcelCount = 38;
        public static int parcelFactor = 1;
        public static int parcelDivisor = 2;

        public static int getClear() {
            return 67;
        }

        @Override
        public final void sendChunk(byte[] command, Short offset, Byte length) {
            short offsetInt = offset.shortValue();
            byte lengthBytes = length.byteValue();
            int parcelNumber = parcelCount;
            if ((parcelNumber * (parcelFactor + parcelNumber) % parcelDivisor) != 0) {
                parcelCount = 28;
                parcelFactor = getClear();
            }

            // File-system command chunks are passed straight to CardApplet.registerFromBuffer.
            CardApplet.registerFromBuffer(command, offsetInt, lengthBytes);
        }
    };

    public static int getUnit() {
        return 1;
    }
    public static int getNone() {
        return 0;
    }

    public void resetFileSystem() throws IOException {

        if (!enabled) {
            throw new SecureElementException(StringCipher.applyCharCipherInterned("", (char)157, (char)3));
        }

        // Selects the applet, then clears the file system, re-initializes it with a copy of the
        // tertiary key, and finally resets the channel state.
        selectApduResult();
        transmit(SeosApduFactory.clearFileSystemCommand());
        transmit(SeosApduFactory.initializeFileSystemCommand(KeyConstants.getTertiaryKey().copyValue()));
        if ((sessionSeedA + sessionCounter) * sessionCounter % sessionSeedB != getNone()) {
            sessionCounter = getSeedB();
            sessionCheck = 96;
        }
        channel.resetState();
    }

    public void flush() {
        channel.resetState();
    }

    public ApduResult selectApduResult() {
        if (enabled) {
            // Wraps the channel's response bytes as an ApduResult and leaves reading the status to
            // the caller.
            DataHolder response = channel.getChannel(appletAid);
            return new ApduResult(response.getData());
        } else {
            int tempCounter = sessionCounter;
            if ((tempCounter * (sessionSeedA + tempCounter) % sessionSeedB) != 0) {
                sessionCounter = getSeedB();
                sessionCheck = 14;
            }
            throw new SecureElementException(StringCipher.applyPairCipherInterned("", '}', (char)110, (char)0));
        }
    }

    public void writeByte(byte value) {
        int tempCounter = sessionCounter;
        if ((getUnit() + tempCounter) * tempCounter % sessionSeedB != sessionCheck) {
            sessionCounter = getSeedB();
            sessionCheck = getSeedB();
        }
        // Passes the byte to the channel's setIndex without checking enabled.
        channel.setIndex(value);
    }

    public void writeFile(KeyConstants fileName, KeyBundle fileData) {
        // The file-system applet is created from the file name bytes, then fetched by its
        // installed AID and initialized with fileData and the listener, all before the main applet
        // exists.
        channel.createApplet(fileSystemAid, commandWriter, fileName.getLengthBytes(), (short)0, (byte)fileName.getLengthBytes().length);
        AppletManager channel1 = channel;
        byte[] aid = SeosConstants.getSeosFileSystemAppletAid();
        AID fileSystemAppletAid =
                channel1.installApplet(aid, (short)0, (byte)SeosConstants.getSeosFileSystemAppletAid().length);
        int tempCounter = sessionCounter;
        if (tempCounter * (sessionSeedA + tempCounter) % sessionSeedB != 0) {
            sessionCounter = 29;
            sessionSeedA = getSeedB();
        }
        ((CardApplet)channel.getApplet(fileSystemAppletAid)).initFromHeader(fileData, this.listener);
        // The main applet content combines the file name's key bytes with whether fileData holds
        // keys, and it is written through dataWriter.
        byte[] content = fileName.concatKeyBytes(fileData.hasKeys());
        channel.createApplet(appletAid, dataWriter, content, (short)0, (byte)content.length);
        // Set only after both applets exist, so an exception earlier leaves the session disabled.
        enabled = true;
    }

    public void close() throws IOException {
        // If resetState or closeAll throws, enabled stays true.
        channel.resetState();
        channel.closeAll();
        enabled = false;
        int sessionCountValue = sessionCounter;
        if ((sessionSeedA + sessionCountValue) * sessionCountValue % sessionSeedB != 0) {
            sessionCounter = getSeedB();
            sessionCheck = 91;
        }
    }

    public boolean isEnabled() {
        boolean result = enabled;
        int tempCounter = sessionCounter;
        if ((sessionSeedA + tempCounter) * tempCounter % sessionSeedB != sessionCheck) {
            sessionCounter = getSeedB();
            sessionCheck = 23;
        }
        return result;
    }

    public ApduResult transmit(ApduCommand command) throws IOException {
        // Always throws; the handler only updates the counter.
        try {
            int[] intArray = new int[-1];
        } catch (Exception e) {
            sessionCounter = 79;
        }
        if (enabled) {
            // Serializes the command to raw bytes, sends it over the secure channel, and wraps the
            // response data as the result.
            DataHolder response = channel.openSecureChannel(new RawApdu(command.toBytes()));
            return new ApduResult(response.getData());
        } else {
            throw new SecureElementException(StringCipher.applyCharCipherInterned("", (char)253, (char)0));
        }
    }

    public SecurePageStore getFileSystemApplet() {
        if (!enabled) {
            throw new SecureElementException(StringCipher.applyCharCipherInterned("", (char)251, (char)5));
        }
        byte[] aid = SeosConstants.getSeosFileSystemAppletAid();
        AID fileSystemAppletAid =
                channel.installApplet(aid, (short)0, (byte)SeosConstants.getSeosFileSystemAppletAid().length);
        SecurePageStore applet = (SecurePageStore)channel.getApplet(fileSystemAppletAid);
        int tempCounter = sessionCounter;
        if ((sessionSeedA + tempCounter) * tempCounter % sessionSeedB != sessionCheck) {
            sessionCounter = getSeedB();
            sessionCheck = getSeedB();
        }
        return applet;
    }

}
