/*
 * Parses a promotions response through the model's own JsonReader parsing and checks how many
 * promotions it kept.
 */
package se.ixtalin.capi.models;

import static org.junit.Assert.assertEquals;

import com.google.gson.stream.JsonReader;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PromotionsModelTest {

    @Test
    public void otherEmbeddedKeysDoNotStopThePromotions() throws Exception {
        PromotionsModel model = new PromotionsModel();
        // The _embedded object holds a count key before the promotions array; the parser must step
        // over it and still read the one promotion with its image and website links.
        model.parse(new JsonReader(new StringReader("{\"_embedded\":{\"count\":1,\"promotions\":[{\"promotion-id\":\"p1\",\"_links\":{"
                + "\"tc:image\":{\"href\":\"http://localhost/p1.png\",\"type\":\"image/png\"},"
                + "\"tc:website\":{\"href\":\"http://localhost/web/p1\",\"type\":\"text/html\"}}}]}}")));
        assertEquals(1, model.getPromotions().size());
    }
}
