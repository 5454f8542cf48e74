/*
 * Checks DateUtil.parseDate on ISO 8601 strings and on text it cannot read.
 */
package se.ixtalin.capi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateUtilTest {

    @Test
    public void offsetsAndMillisGiveTheSameInstant() {
        // 08:00 UTC and 10:00 at +02:00 name the same instant, so both parses must give equal
        // dates.
        assertEquals(DateUtil.parseDate("2017-05-01T08:00:00.000Z"), DateUtil.parseDate("2017-05-01T10:00:00+02:00"));
    }

    @Test
    public void unparseableDateIsNull() {
        assertNull(DateUtil.parseDate("1 May 2017"));
    }
}
