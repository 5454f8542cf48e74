/*
 * Parses one bookable extra from JSON and checks whether it counts as valid.
 */
package se.ixtalin.capi.models.booking;

import static org.junit.Assert.assertFalse;

import com.google.gson.stream.JsonReader;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BookableExtraModelTest {

    @Test
    public void extraWithoutHideDateIsInvalid() throws Exception {
        BookableExtraModel extra = new BookableExtraModel();
        // The extra has an id, a title, and image and website links but no hide date, and isValid
        // must reject it for that alone.
        extra.parse(new JsonReader(new StringReader("{\"id\":\"lounge\",\"title\":\"Airport lounge\",\"_links\":{"
                + "\"stackedImage\":{\"href\":\"http://localhost/lounge.png\",\"type\":\"image/png\"},"
                + "\"website\":{\"href\":\"http://localhost/web/lounge\",\"type\":\"text/html\"}}}")));
        assertFalse(extra.isValid());
    }
}
