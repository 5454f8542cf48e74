/*
 * Persists a map from string keys to lists of LocalBookingNotificationsEntity, wrapped in
 * PresentedNotificationsManager, under one fixed file name. The wrapper class is passed as the
 * Gson type, and the field's declared generic type lets Gson rebuild the map's lists.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.data.dao.entity.LocalBookingNotificationsEntity;

public class PresentedNotificationsPersister extends ObjectPersister<PresentedNotificationsPersister.PresentedNotificationsManager> {

    private static final String NOTIFICATIONS_PRESENTED_FILENAME = "se.ixtalin.notifications.presented";

    public PresentedNotificationsPersister(Context context) {
        super(context, PresentedNotificationsManager.class);
    }

    @Override
    protected String getFilename() {
        return NOTIFICATIONS_PRESENTED_FILENAME;
    }

    public static class PresentedNotificationsManager implements Persistable {

        /**
         * A fixed value keeps Java-serialized files readable after compatible changes to this
         * class.
         */
        private static final long serialVersionUID = -1067481789824023070L;

        /**
         * Pins the JSON key, so renaming the field does not break reading files saved earlier.
         */
        @SerializedName("entity")
        private Map<String, List<LocalBookingNotificationsEntity>> entity;

        public PresentedNotificationsManager(Map<String, List<LocalBookingNotificationsEntity>> entity) {
            this.entity = entity;
        }

        public Map<String, List<LocalBookingNotificationsEntity>> getEntity() {
            return entity;
        }

        @Override
        public boolean isValid() {
            // Valid whenever the map is present, even when it is empty.
            return entity != null;
        }
    }

}
