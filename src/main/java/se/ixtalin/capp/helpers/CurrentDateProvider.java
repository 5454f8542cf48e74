/*
 * Wraps the system clock, returning the current time as a Date or as epoch milliseconds.
 */
package se.ixtalin.capp.helpers;

import java.util.Date;

public class CurrentDateProvider {
    public Date getCurrentDate() {
        return new Date();
    }

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
