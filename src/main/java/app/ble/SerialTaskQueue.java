package app.ble;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Executes tasks one after another on a single background thread.
 * It also makes sure that another task is not started while the current one is active.
 */
public class SerialTaskQueue implements CommandTransport {

    private static final Logger log = LoggerFactory.getLogger(SerialTaskQueue.class);

    private final ScheduledExecutorService scheduler
            = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory());
    private final Executor callbackExecutor;
    private QueuedTask currentTask;

    public SerialTaskQueue(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override public void enqueue(CommandHandler commandHandler) {
        // Fails fast on a null handler.
        commandHandler.getClass().getSimpleName();
        scheduler.execute(new ScheduledTask(scheduler, new ReadbackTask(this, commandHandler), TaskPolicy.defaultPolicy()));
    }

    @Override public synchronized void submit(CommandHandler commandHandler) {
        commandHandler.getClass().getSimpleName();
        scheduler.execute(new QueuedTask(commandHandler, callbackExecutor));
    }

    @Override public synchronized boolean isBusy() {
        return currentTask != null && !currentTask.isDone();
    }

    @Override public synchronized void start(CommandHandler commandHandler) {
        commandHandler.getClass().getSimpleName();
        if (isBusy()) {
            throw new ApiException(InternalErrorCode.SDK_BUSY);
        }
        currentTask = new QueuedTask(commandHandler, callbackExecutor);
        scheduler.execute(currentTask);
    }

    public class NamedThreadFactory implements ThreadFactory {

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, EncodedStrings.decodeWithKey("#ABIDNJOG<", '\u00af', '\u0011', '\u0001'));
        }
    }
}
