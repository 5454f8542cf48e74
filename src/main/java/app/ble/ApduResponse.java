package app.ble;

import com.assaabloy.mobilekeys.common.tools.HexUtils;

import java.util.Arrays;

/* ------------------------------------------------------------------------------------------------
  Utility class holding the response data
  ------------------------------------------------------------------------------------------------ */
public class ApduResponse {

    public static final byte TYPE_OK = 0x01;
    public static final byte TYPE_ERROR = 0x02;
    public static final byte TYPE_PENDING = 0x03;
    public static final byte TYPE_CONTINUE_LOW = 0x04;
    public static final byte TYPE_CONTINUE_MID = 0x05;
    public static final byte TYPE_CONTINUE_HIGH = 0x06;
    public static final byte TYPE_FINAL = 0x07;
    public static final byte TYPE_UNKNOWN = -1;

    private final byte status;
    private byte[] data;

    /* --------------------------------------------------------------------------------------------
      Constructor(s)
      -------------------------------------------------------------------------------------------- */
    public ApduResponse(byte status) {
        this.status = status;
        this.data = null;
    }

    public ApduResponse(byte status, byte[] data) {
        this.status = status;
        this.data = data;
    }

    public ApduResponse(byte[] data) {
        this.status = extractStatus(data);
        this.data = extractData(data);
    }


    public static ApduResponse fromStatusWord(int statusWord) {
        ApduResponse rsp;
        if (statusWord == 0x9000) {
            rsp = new ApduResponse(ApduResponse.TYPE_OK);
        } else {
            rsp = new ApduResponse(ApduResponse.TYPE_ERROR);
        }
        return rsp;
    }


    /* --------------------------------------------------------------------------------------------
      Extract the applet status from an APDU payload
      -------------------------------------------------------------------------------------------- */

    private byte extractStatus(byte[] data) {
        return (data != null && data.length > 0) ? data[0] : TYPE_UNKNOWN;
    }



    /* --------------------------------------------------------------------------------------------
      Extract the data from an APDU payload
      -------------------------------------------------------------------------------------------- */
    private byte[] extractData(byte[] data) {
        byte[] cont = new byte[0];
        if (data != null && data.length > 1) {
            cont = new byte[data.length - 1];
            System.arraycopy(data, 1, cont, 0, cont.length);
        }
        return cont;
    }

    public boolean isContinuation() {
        return this.status <= TYPE_CONTINUE_HIGH && this.status >= TYPE_CONTINUE_LOW;
    }

    public byte[] getData() {
        return data;
    }

    public byte getStatus() {
        return status;
    }

    public void setData(byte[] data) {
        this.data = data;
    }



    /* ------------------------------------------------------------------------------------------------
      Misc
      ------------------------------------------------------------------------------------------------ */

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ApduResponse that = (ApduResponse) o;

        if (status != that.status) return false;
        return Arrays.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        int result = (int) status;
        result = 31 * result + Arrays.hashCode(data);
        return result;
    }


    @Override
    public String toString() {
        return String.format(EncodedStrings.decode("", '\u0016', '\u0002'), HexUtils.toHex(this.status), HexUtils.toHex(this.data));
    }

}
