/*
 * Parses a reader's reply to an opening request: the first byte is a status code mapped to an
 * OpeningStatus, and any remaining bytes are kept as payload. For example, {1, 0xAA, 0xBB} gives
 * code 1, SUCCESS and data {0xAA, 0xBB}.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.common.tools.HexUtils;

public class OpeningResponse
{
  private final byte code;
  private final byte[] data;
  private final OpeningStatus status;
  
  public OpeningResponse(byte code)
  {
    this.code = code;
    // Unlike the array constructor, which always produces a non-null array, this constructor
    // leaves data null.
    this.data = null;
    this.status = toStatus(code);
  }
  
  public OpeningResponse(byte[] response)
  {
    this.code = firstByte(response);
    this.data = payloadOf(response);
    this.status = toStatus(code);
  }
  
  private byte firstByte(byte[] response)
  {
    if ((response != null) && (response.length > 0)) {
      return response[0];
    }
    // A null or empty response gives code -1, which toStatus maps to READER_FAILURE.
    return -1;
  }
  
  private byte[] payloadOf(byte[] response)
  {
    // A one-byte response keeps this empty payload rather than null.
    byte[] payload = new byte[0];
    if ((response != null) && (response.length > 1))
    {
      payload = new byte[response.length - 1];
      System.arraycopy(response, 1, payload, 0, payload.length);
    }
    return payload;
  }
  
  private OpeningStatus toStatus(byte value)
  {
    // Codes 4, 5 and 6 all map to TIMED_OUT; any other value, including 0 and negatives, maps to
    // READER_FAILURE.
    switch (value)
    {
    default: 
      return OpeningStatus.READER_FAILURE;
    case 1: 
      return OpeningStatus.SUCCESS;
    case 2: 
      return OpeningStatus.REJECTED;
    case 3: 
      return OpeningStatus.READER_ANTI_PASSBACK;
    case 4: 
    case 5: 
    case 6: 
      return OpeningStatus.TIMED_OUT;
    }
  }
  
  public byte[] getData()
  {
    return data;
  }
  
  public boolean isTimeout()
  {
    // Uses the same 4 to 6 range as toStatus, so this is true exactly when the status is
    // TIMED_OUT.
    return (code <= 6) && (code >= 4);
  }
  
  public OpeningStatus getStatus()
  {
    return status;
  }
  
  public byte getCode()
  {
    return code;
  }
  
  @Override
  public String toString()
  {
    // Builds fixed label text around the hex forms of code and data.
    StringBuilder builder = new StringBuilder(StringCipher.applyCharCipherInterned("", 'µ', '\002'));
    builder.append(HexUtils.toHex(code));
    builder.append(StringCipher.applyPairCipherInterned("", 'Ç', 'C', '\001'));
    builder.append(HexUtils.toHex(data));
    return builder.toString();
  }
}
