/*
 * Builds a message center entry from an Airship rich push message, showing its push-date extra as
 * the title and falling back to the message's own title.
 */
package se.ixtalin.capp.models.business.mapper.messagecenter;

import com.urbanairship.richpush.RichPushMessage;

import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.messagecenter.MessageCenterMessage;

public class MessageMapper implements Mapper<RichPushMessage, MessageCenterMessage>{

    /**
     * Extras key whose string value, when present, takes precedence over the message title.
     */
    private static final String EXTRA_DATA_PUSH_DATE = "uaPushDate";

    @Override
    public MessageCenterMessage map(RichPushMessage source) {
        if (source == null) {
            return null;
        }

        String title = null;
        if (source.getExtras() != null) {
            title = source.getExtras().getString(EXTRA_DATA_PUSH_DATE);
        }
        if (title == null) {
            title = source.getTitle();
        }
        return new MessageCenterMessage(title);
    }
}
