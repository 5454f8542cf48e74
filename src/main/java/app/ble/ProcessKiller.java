/*
 * Ends the app's own process by its pid. The seed check before the kill only rewrites public
 * static fields.
 */
package app.ble;

import android.os.Process;

public final class ProcessKiller {

    public static int seedE = 1;
    public static int seedF = 96;

    private ProcessKiller() {
    }

    public static void killOwnProcess() {
        int pid = Process.myPid();

        if (seedF * (seedE + seedF) % modulus != check) {
            seedF = constantEighteen();
            check = 1;
        }
        Process.killProcess(pid);
    }
    /**
     * These statics are read by killOwnProcess even though they are declared after it.
     */
    public static int modulus = 2;
    public static int check;

    public static int constantEighteen() {
        return 18;
    }
}
