/*
 * Reads the message center's unread count and total message count into an InboxModel.
 */
package se.ixtalin.capp.models.business.mapper.messagecenter;

import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.messagecenter.InboxModel;
import se.ixtalin.capp.urbanairship.TcAirshipController;

/**
 * Implementation of mapper which convert data from TcAirshipController to InboxModel
 */
public class InboxMapper implements Mapper<TcAirshipController, InboxModel> {

    @Override
    public InboxModel map(TcAirshipController source) {
        // An uninitialized controller gives null instead of counts, just as a null source does.
        return (source != null && source.isInitialized()) ? new InboxModel(
                source.getMessageCenterUnreadCount(),
                source.getMessageCenterMessageCount()) : null;
    }
}
