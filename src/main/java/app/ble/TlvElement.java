package app.ble;

import com.assaabloy.mobilekeys.common.tools.ArrayUtils;
import com.assaabloy.mobilekeys.common.tools.HexUtils;

public class TlvElement {

    private final byte type;
    private final byte[] value;

    public TlvElement(byte type, byte[] value) {
        this.type = type;
        this.value = ArrayUtils.copy(value);
    }

    public byte[] getValue() {
        return ArrayUtils.copy(value);
    }

    public byte getType() {
        return type;
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append(gggggn.bЪЪЪ042AЪ042AЪ("", '\u008a', '\u0005'));
        buf.append(HexUtils.toHex(type));
        buf.append(gggggn.bЪ042AЪ042AЪ042AЪ("", 'z', ']', '\u0002'));
        buf.append(HexUtils.toHex(this.value));
        buf.append('}');
        return buf.toString();
    }
}
