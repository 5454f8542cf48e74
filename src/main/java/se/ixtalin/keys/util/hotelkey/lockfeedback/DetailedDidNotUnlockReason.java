package se.ixtalin.keys.util.hotelkey.lockfeedback;

/**
 * Why the lock did not unlock, as told by its lock feedback. NotApplicable when the lock unlocked
 * or sent no feedback; Other for a reason code this app does not know.
 */
public enum DetailedDidNotUnlockReason {
  NotApplicable(-1),
  KeyNotYetValid(0x01),
  KeyExpired(0x02),
  WrongRoom(0x03),
  DoubleLocked(0x04),
  LowBattery(0x05),
  Other(-1);

  private final int code;

  DetailedDidNotUnlockReason(int code) {
    this.code = code;
  }

  static DetailedDidNotUnlockReason fromCode(int code) {
    for (DetailedDidNotUnlockReason reason : values()) {
      if (reason.code == code && reason.code >= 0) {
        return reason;
      }
    }
    return Other;
  }
}
