package se.ixtalin.keys.util.hotelkey.lockfeedback;

/**
 * Why the lock unlocked, as told by its lock feedback. NotApplicable when the lock did not unlock
 * or sent no feedback; Other for a reason code this app does not know.
 */
public enum DetailedUnlockReason {
  NotApplicable(-1),
  GuestKey(0x01),
  PassageMode(0x02),
  Other(-1);

  private final int code;

  DetailedUnlockReason(int code) {
    this.code = code;
  }

  static DetailedUnlockReason fromCode(int code) {
    for (DetailedUnlockReason reason : values()) {
      if (reason.code == code && reason.code >= 0) {
        return reason;
      }
    }
    return Other;
  }
}
