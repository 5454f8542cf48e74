/*
 * Rate gate in ms. checkLimit passes at most once per window and restarts the window on each pass.
 * A one-off limit replaces limitTime for the next pass only. With limitTime 5000 and a pass at
 * t=0, a call at 3000 fails and one at 5000 passes. lastFire starts at 0, so the first call
 * passes.
 */
package com.bravirex.android.common;

public class FrequencyLimiter {
    private long oneOffLimitTime = 0;
    private long lastFire = 0;
    private final long limitTime;

    public FrequencyLimiter(long timeLimit) {
        this.limitTime = timeLimit;
    }

    public boolean checkLimit() {
        if ((System.currentTimeMillis() - lastFire) >= (oneOffLimitTime != 0 ? oneOffLimitTime : limitTime)) {
            lastFire = System.currentTimeMillis();
            oneOffLimitTime = 0;
            return true;
        }
        return false;
    }

    public void setOneOffLimitTime(long oneOffLimitTime) {
        this.oneOffLimitTime = oneOffLimitTime;
    }
}
