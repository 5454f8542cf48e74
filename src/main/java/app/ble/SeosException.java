/*
 * Checked exception carrying a message and, optionally, the cause it wraps.
 */
package app.ble;

public class SeosException extends Exception {

        public SeosException(String message) {
            super(message);
        }

        public SeosException(String message, Throwable cause) {
            super(message, cause);
        }
    }
