/*
 * Parses promotion sections through the app's Gson setup and lists the type of each item kept in a
 * section. The tests expect items that are not objects, of an unknown type, or missing what their
 * type needs to be dropped. They expect isValid to be false when no section keeps an item.
 */
package se.ixtalin.data.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.data.api.entity.response.promotions.AbstractPersonalizedPromotionModel;
import se.ixtalin.data.api.entity.response.promotions.PersonalizedPromotionResponse;

/** Which personalized promotions the app keeps from the backend's sections. */
@RunWith(RobolectricTestRunner.class)
public class PersonalizedPromotionListDeserializerTest {

    private static PersonalizedPromotionResponse parse(String sections) {
        // Single quotes in the given text become double quotes, and the array is wrapped as the
        // sections field of one response object.
        return new GsonFactory().createGson().fromJson("{\"sections\":" + sections.replace('\'', '"') + "}", PersonalizedPromotionResponse.class);
    }

    private static List<String> types(PersonalizedPromotionResponse.PromotionSection section) {
        List<String> types = new ArrayList<>();
        for (AbstractPersonalizedPromotionModel item : section.getItems()) {
            types.add(item.getType());
        }
        return types;
    }

    @Test
    public void unknownAndIncompleteItemsAreDropped() {
        // Of the seven entries, five are dropped: the video-push, the simple-push without a link,
        // the message box with "sky blue", the empty headline and the plain string.
        PersonalizedPromotionResponse response = parse("[{'items':["
                + "{'type':'video-push','link':{'href':'http://x/v','type':'text/html'}},"
                + "{'type':'simple-push','background':{'color':'#1E5C8A'}},"
                + "{'type':'message-box','iconGlyph':'i','textColor':'sky blue','backgroundColor':'#2A7F62','accentColor':'#F2C14E','header':'h','text':'t'},"
                + "{'type':'section-headline','heading':''},"
                + "'not an item',"
                + "{'type':'custom-image','image':{'href':'http://x/i.png','width':640,'height':320}},"
                + "{'type':'simple-push','background':{'color':'#1E5C8A'},'link':{'href':'http://x/o','type':'text/html'}}"
                + "]}]");
        // Valid because the one section still keeps two items.
        assertTrue(response.isValid());
        // A custom image needs no link; a simple push does; a message box needs colours Android knows; a headline its text.
        assertEquals(List.of("custom-image", "simple-push"), types(response.getSections().get(0)));
    }

    @Test
    public void sectionsWithoutAValidItemLeaveNothingToShow() {
        // The first section's only item has no link, and the second section has no items, so
        // neither section keeps an item.
        PersonalizedPromotionResponse response = parse("[{'items':[{'type':'simple-push'}]},{'items':[]}]");
        assertEquals(List.of(), types(response.getSections().get(0)));
        assertFalse(response.isValid());
        // An empty sections array is invalid as well.
        assertFalse(parse("[]").isValid());
    }
}
