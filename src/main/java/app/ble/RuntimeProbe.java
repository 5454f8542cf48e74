package app.ble;

import android.os.Debug;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import strings.StringLookup;

/**
 * Integrity checks. The helper methods below are resolved reflectively by encoded
 * name, so their names must stay as they are.
 */
public class RuntimeProbe {
    public static int modulus = 2;
    public static int phase;
    private static int seed;
    public static int state;
    public static int threshold;

    static {
        try {
            state = 66;
            phase = 1;
            Method method = RuntimeProbe.class
                    .getMethod(StringLookup.decodeWithKey("", '{', ':', '\u0001'));
            Object[] noArguments = new Object[0];
            Object result;
            try {
                result = method.invoke(null, noArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int value = (Integer) result;
            if (value * (phase + value) % modulus != 0) {
                state = 26;
                Method nextMethod = RuntimeProbe.class
                        .getMethod(StringLookup.decode("",
                        '\u0087', '\u0003'));
                Object[] nextArguments = new Object[0];
                Object nextResult;
                try {
                    nextResult = nextMethod.invoke(null, nextArguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                threshold = (Integer) nextResult;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void runChecks() {
        try {
            Method method = Debug.class
                    .getMethod(StringLookup.decode("", '\u00fa', '\u0003'));
            Object[] noArguments = new Object[0];
            Object result;
            Exception failure;
            try {
                try {
                    result = method.invoke(null, noArguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                failure = e;
                throw failure;
            }
            boolean debuggerConnected = (Boolean) result;
            check: {
                try {
                    if ((RuntimeProbe.state + phase) * RuntimeProbe.state % modulus
                            == threshold) {
                        break check;
                    }
                } catch (Exception e) {
                    failure = e;
                    throw failure;
                }
                int current = RuntimeProbe.state;
                if (current * (phase + current) % modulus != 0) {
                    RuntimeProbe.state = 52;
                    threshold = 5;
                }
                Method nextMethod = RuntimeProbe.class
                        .getMethod(StringLookup.decode("",
                        '\u00c6', '\u0002'));
                Object[] nextArguments = new Object[0];
                Object nextResult;
                Exception nextFailure;
                try {
                    try {
                        nextResult = nextMethod.invoke(null, nextArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    nextFailure = e;
                    throw nextFailure;
                }
                int value = (Integer) nextResult;
                try {
                    RuntimeProbe.state = value;
                    threshold = 34;
                    break check;
                } catch (Exception e) {
                    nextFailure = e;
                }
                throw nextFailure;
            }
            if (debuggerConnected) {
                Method hook = RuntimeProbe.class
                        .getDeclaredMethod(StringLookup.decode("",
                        '\u00db', '\0'));
                Object[] hookArguments = new Object[0];
                try {
                    try {
                        hook.invoke(null, hookArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    try {
                        // The first allocation fails; the handler records the state.
                        while (true) {
                            int[] array = new int[-1];
                        }
                    } catch (Exception e) {
                        RuntimeProbe.state = 32;
                    }
                } catch (Exception e) {
                    failure = e;
                    throw failure;
                }
            } else {
                Method hook = RuntimeProbe.class
                        .getDeclaredMethod(StringLookup.decode("", '\u00fa',
                        '\u0003'));
                Object[] hookArguments = new Object[0];
                try {
                    try {
                        hook.invoke(null, hookArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    failure = e;
                    throw failure;
                }
            }
            try {
                return;
            } catch (Exception e) {
                failure = e;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static int b043A043Aкк043A043A() {
        return 1;
    }

    public static int b043Aк043Aк043A043A() {
        return 80;
    }

    private static void b043Aкк043A043A043A() {
        try {
            Exception failure;
            check: {
                try {
                    int current = RuntimeProbe.state;
                    if (current * (phase + current) % modulus == 0) {
                        break check;
                    }
                } catch (Exception e) {
                    failure = e;
                    throw failure;
                }
                try {
                    RuntimeProbe.state = 47;
                    phase = 60;
                } catch (Exception e) {
                    throw e;
                }
                int current = RuntimeProbe.state;
                if (current * (phase + current) % modulus != 0) {
                    Method method = RuntimeProbe.class
                            .getMethod(StringLookup.decodeWithKey("",
                            '<', 'r', '\u0002'));
                    Object[] noArguments = new Object[0];
                    Object result;
                    try {
                        result = method.invoke(null, noArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    RuntimeProbe.state = (Integer) result;
                    Method nextMethod = RuntimeProbe.class
                            .getMethod(StringLookup.decode("", 'H', '\u0001'));
                    Object[] nextArguments = new Object[0];
                    Object nextResult;
                    try {
                        nextResult = nextMethod.invoke(null, nextArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    phase = (Integer) nextResult;
                }
            }
            try {
                IntegrityProbe.runChecks();
            } catch (Exception e) {
                failure = e;
                throw failure;
            }
            int current = RuntimeProbe.state;
            int expected = (phase + current) * current % modulus;
            Method method = RuntimeProbe.class
                    .getMethod(StringLookup.decodeWithKey("",
                    '\u00ce', '\u00d1', '\u0002'));
            Object[] noArguments = new Object[0];
            Object result;
            try {
                result = method.invoke(null, noArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (expected != ((Integer) result).intValue()) {
                Method nextMethod = RuntimeProbe.class
                        .getMethod(StringLookup.decode("",
                        '\u00de', '\u0003'));
                Object[] nextArguments = new Object[0];
                Object nextResult;
                try {
                    nextResult = nextMethod.invoke(null, nextArguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                RuntimeProbe.state = (Integer) nextResult;
                phase = 62;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void bк043A043Aк043A043A() {}

    public static int bкк043Aк043A043A() {
        return 0;
    }

    private static void bккк043A043A043A() {}

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
