/*
 * Wraps a command handler as a Callable that executes it only while the task queue reports idle.
 * On success, the result is marked due and carries the connection control the handler returned.
 */
package app.ble;

import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Spustí úlohu jen tehdy, když fronta úloh není zaneprázdněná.
 */
public class ReadbackTask implements Callable<ScheduledTask.Result> {

    private static final Logger logger = LoggerFactory.getLogger(ReadbackTask.class);

    private final TaskQueue sdkBusyChecker;
    private final CommandHandler task;

    public ReadbackTask(TaskQueue sdkBusyChecker, CommandHandler task) {
        this.sdkBusyChecker = sdkBusyChecker;
        this.task = task;
    }

    @Override
    public ScheduledTask.Result call() throws Exception {
        if (!sdkBusyChecker.isBusy()) {
            task.getClass().getSimpleName();
            // Exceptions from execute are not caught here and escape from call.
            ConnectionControl control = task.execute();
            return new ScheduledTask.Result(true, control);
        } else {
            // A busy queue skips the handler entirely and returns the shared NOT_DUE result.
            return ScheduledTask.NOT_DUE;
        }
    }
}
