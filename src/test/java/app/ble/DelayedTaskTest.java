/*
 * Checks how often a DelayedTask fires its callback over two runs, once set up as one-shot and
 * once as repeating.
 */
package app.ble;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class DelayedTaskTest {

    /**
     * The proxy answers each call with true and runs nothing itself, so the task only runs when
     * the test calls run().
     */
    private final TaskExecutor executor = (TaskExecutor) Proxy.newProxyInstance(TaskExecutor.class.getClassLoader(),
            new Class<?>[]{TaskExecutor.class}, (proxy, method, args) -> true);

    private int firingsOfTwoRuns(boolean repeating) {
        AtomicInteger fired = new AtomicInteger();
        // The callback counts each firing in fired.
        DelayedTask<Object> task = new DelayedTask<>(executor, result -> fired.incrementAndGet(), 10, repeating);
        task.reschedule();
        task.run();
        task.run();
        return fired.get();
    }

    @Test
    public void oneShotTaskFiresOnceAndRepeatingTaskKeepsFiring() {
        assertEquals(1, firingsOfTwoRuns(false));
        assertEquals(2, firingsOfTwoRuns(true));
    }
}
