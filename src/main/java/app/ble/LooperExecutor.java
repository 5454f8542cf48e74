package app.ble;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Semaphore;

import strings.StringLookup;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LooperExecutor extends HandlerTaskQueue {
    private static final Logger logger = LoggerFactory.getLogger(LooperExecutor.class);
    private final Thread workerThread = new LooperThread();
    private final Semaphore startSignal = new Semaphore(0);

    private class LooperThread extends Thread {
        private LooperThread() {
        }

        @Override
        public void run() {
            Looper.prepare();
            LooperExecutor.this.handler = new Handler();
            LooperExecutor.this.startSignal.release();
            Looper.loop();
        }
    }

    private class StopLooperTask implements Runnable {
        private StopLooperTask() {
        }

        @Override
        public void run() {
            try {
                LooperExecutor.this.handler.getLooper().quit();
            } catch (Exception ignored) {
            }
        }
    }

    public LooperExecutor(String name) {
        this.workerThread.setName(name);
    }

    public static final TaskExecutor start(String name) {
        return new LooperExecutor(name).startAndAwait();
    }

    private TaskExecutor startAndAwait() {
        try {
            final Thread thread = this.workerThread;
            final Method method = Thread.class.getMethod(StringLookup.decodeWithKeyPair("", '\u00a7', '-', '\u0002'));
            try {
                method.invoke(thread);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            while (this.handler == null) {
                this.startSignal.tryAcquire();
            }
            return this;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public boolean isRunning() {
        return this.workerThread.isAlive();
    }

    @Override
    public void onFinished() {
        this.handler.post(new StopLooperTask());
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
