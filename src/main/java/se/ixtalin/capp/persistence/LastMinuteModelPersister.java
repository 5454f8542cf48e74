/*
 * Persists a LastMinuteRootEntity wrapped in LastMinutePersisterManager to its own file through
 * the base persister.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.data.api.entity.response.lms.LastMinuteRootEntity;

public class LastMinuteModelPersister extends ObjectPersister<LastMinuteModelPersister.LastMinutePersisterManager>
{

    private static final String LAST_MINUTE_FILE_NAME = "se.ixtalin.last_minute_entity";

    public LastMinuteModelPersister(Context context)
    {
        super(context, LastMinutePersisterManager.class);
    }

    @Override
    protected String getFilename()
    {
        return LAST_MINUTE_FILE_NAME;
    }

    /**
     * Wrapper that makes the entity Persistable; the entity stays null until it is set, and the
     * wrapper is valid only when the entity is non-null and itself valid.
     */
    public static class LastMinutePersisterManager implements Persistable
    {

        /**
         * Gson reads and writes this key exactly as spelled here, not the field name, so saved
         * files map back to this field only while the annotation stays unchanged.
         */
        @SerializedName("lastMinutEntity")
        private LastMinuteRootEntity lastMinuteRootEntity;

        public LastMinuteRootEntity getLastMinuteRootEntity()
        {
            return lastMinuteRootEntity;
        }

        public void setLastMinuteRootEntity(LastMinuteRootEntity lastMinuteRootEntity)
        {
            this.lastMinuteRootEntity = lastMinuteRootEntity;
        }

        @Override
        public boolean isValid()
        {
            return lastMinuteRootEntity != null && lastMinuteRootEntity.isValid();
        }
    }

}
