/*
 * Runs a SafeTask inline, then drains the main looper so that callbacks queued there have run
 * before the check.
 */
package app.ble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/** The background task that hands its block's result, or the block's error, to its callbacks. */
@RunWith(RobolectricTestRunner.class)
public class SafeTaskTest {

    @Test
    public void aSucceedingBlockReportsNoErrorWhenItsCallbackYieldsNothing() {
        List<Object> seen = new ArrayList<>();
        // Runnable::run as the executor runs the block on the test thread; the success callback
        // returns null, and only the result, no error, may be recorded.
        new SafeTask(() -> "result", result -> { seen.add(result); return null; },
                error -> { seen.add(error); return Unit.INSTANCE; }).executeOnExecutor(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("result"), seen);
    }
}
