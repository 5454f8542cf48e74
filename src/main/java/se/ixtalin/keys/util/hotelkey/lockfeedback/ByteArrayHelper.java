package se.ixtalin.keys.util.hotelkey.lockfeedback;

/**
 * Reads the lock feedback in the status payload of an opening. The first byte tells whether the
 * lock unlocked (1) or not (0), the second gives the reason as a code of DetailedUnlockReason or
 * DetailedDidNotUnlockReason respectively. A payload without both bytes tells neither.
 */
public final class ByteArrayHelper {

  private static final int UNLOCKED = 0x01;
  private static final int NOT_UNLOCKED = 0x00;

  private ByteArrayHelper() {
  }

  public static DetailedUnlockReason DetailedUnlockReason(byte[] statusPayload) {
    if (isFeedback(statusPayload) && statusPayload[0] == UNLOCKED) {
      return DetailedUnlockReason.fromCode(statusPayload[1] & 0xFF);
    }
    return DetailedUnlockReason.NotApplicable;
  }

  public static DetailedDidNotUnlockReason DetailedDidNotUnlockReason(byte[] statusPayload) {
    if (isFeedback(statusPayload) && statusPayload[0] == NOT_UNLOCKED) {
      return DetailedDidNotUnlockReason.fromCode(statusPayload[1] & 0xFF);
    }
    return DetailedDidNotUnlockReason.NotApplicable;
  }

  private static boolean isFeedback(byte[] statusPayload) {
    return statusPayload != null && statusPayload.length >= 2;
  }
}
